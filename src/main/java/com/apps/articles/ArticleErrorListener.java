/*
 * On any failed article request, replaces the article text with the problem_with_article string
 * and hides the spinner, leaving the other fields unchanged.
 */
package com.apps.articles;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.seltevex.paysbasweather.R;

class ArticleErrorListener implements Response.ErrorListener {

	final ArticleActivity activity;

	ArticleErrorListener(final ArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.articleText.setText(activity.getResources().getString(
				R.string.problem_with_article));
		activity.setProgressBarIndeterminateVisibility(false);
	}
}
