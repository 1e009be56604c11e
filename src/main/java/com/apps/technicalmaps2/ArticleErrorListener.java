package com.apps.technicalmaps2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * On a request failure, only stops the progress spinner, leaving the titles and images as they
 * are.
 */
class ArticleErrorListener implements Response.ErrorListener {
    final TechnicalMapsFragment fragment;
    ArticleErrorListener(TechnicalMapsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The fragment has no activity when the error arrives after it was detached.
        if (fragment.getActivity() != null)
            fragment.getActivity().setProgressBarIndeterminateVisibility(false);
    }
}
