/*
 * Opens ImageActivity for the main image with its URL and caption; ImageActivity hides its image
 * when that URL is null or empty.
 */
package com.apps.articles;

import android.content.Intent;
import android.view.View;

class MainImageClickListener implements View.OnClickListener {

	final ArticleActivity activity;

	MainImageClickListener(final ArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent in = new Intent(activity, ImageActivity.class);
		in.putExtra("ARTICLE_IMAGE", activity.mainImageUrl);
		in.putExtra("ARTICLE_IMAGE_TEXT", activity.mainImageText);
		activity.startActivity(in);
	}
}
