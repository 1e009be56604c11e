/*
 * When an article request fails, hides the hosting activity's progress indicator. The null check
 * skips this once the fragment is no longer attached to an activity.
 */
package com.apps.technicalmaps;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ArticleErrorListener implements Response.ErrorListener {
	
	final TechnicalMapsFragment fragment;

	ArticleErrorListener(TechnicalMapsFragment fragment) {

		this.fragment = fragment;
		
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		if (fragment.getActivity() != null)
			fragment.getActivity().setProgressBarIndeterminateVisibility(false);

	}
}
