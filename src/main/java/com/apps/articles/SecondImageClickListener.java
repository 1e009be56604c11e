/*
 * Opens ImageActivity for the second extra image, reading its URL from the activity at tap time
 * and sending the main image's caption as the title.
 */
package com.apps.articles;

import android.content.Intent;
import android.view.View;

class SecondImageClickListener implements View.OnClickListener {

	final ArticleActivity activity;

	SecondImageClickListener(final ArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent in = new Intent(activity, ImageActivity.class);
		in.putExtra("ARTICLE_IMAGE", activity.secondImageUrl);
		in.putExtra("ARTICLE_IMAGE_TEXT", activity.mainImageText);
		activity.startActivity(in);
	}
}
