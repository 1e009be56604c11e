/*
 * Handles taps on the comments badge. It first passes the comments item to onOptionsItemSelected,
 * then opens the comment form when the count is zero and the comment list otherwise. Both screens
 * get the article id, and the list also gets whether commenting is allowed.
 */
package com.apps.articles;

import android.content.Intent;
import android.view.View;

import com.apps.comments.CommentsActivity;
import com.apps.comments.CommentsFormActivity;
import com.seltevex.paysbasweather.R;

class CommentsClickListener implements View.OnClickListener {

	final ArticleActivity activity;

	CommentsClickListener(final ArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.onOptionsItemSelected(activity.menu
				.findItem(R.id.comments));
		// Until the reply arrives, this count comes from the Intent.
		if (activity.commentsCount == 0) {
			Intent intent = new Intent(activity,
					CommentsFormActivity.class);
			intent.putExtra("ARTICLE_ID", activity.articleId);
			activity.startActivity(intent);
		} else {
			Intent intent = new Intent(activity,
					CommentsActivity.class);
			intent.putExtra("ARTICLE_ID", activity.articleId);
			intent.putExtra("COMMENT_ALLOWED", activity.article.isCommentAllowed());
			activity.startActivity(intent);
		}
	}
}
