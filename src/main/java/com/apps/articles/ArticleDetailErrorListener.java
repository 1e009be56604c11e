package com.apps.articles;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.seltevex.paysbasweather.R;

/**
 * Replaces the article text with an error string when the detail request fails.
 */
class ArticleDetailErrorListener implements Response.ErrorListener {

	final ArticleDetailFragment fragment;

	ArticleDetailErrorListener(ArticleDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		// The text view reads the string through its own context, since the fragment may be
		// detached by now.
		fragment.articleText.setText(R.string.error_article);
		if(fragment.getActivity()!= null)
			fragment.getActivity().setProgressBarIndeterminateVisibility(false);

	}
}
