/*
 * Handles taps on the like badge. Nothing happens until the article has loaded; after that it
 * starts a LikeArticleTask when liking is allowed, or shows the not_allowed_like toast.
 */
package com.apps.articles;

import android.view.View;
import android.widget.Toast;

import com.seltevex.paysbasweather.R;

class LikeClickListener implements View.OnClickListener {

	final ArticleActivity activity;

	LikeClickListener(final ArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (activity.article != null) {
			if (activity.article.isLikeAllowed()) {
				new LikeArticleTask(activity.article)	.execute();
			} else {
				Toast.makeText(
						activity.getBaseContext(),
						activity.getResources().getString(R.string.not_allowed_like), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
