/*
 * Opens ImageActivity for the second article image when tapped. Its URL comes from the fragment's
 * image2Url at tap time, as set by the most recent bind.
 */
package com.apps.technicalmaps;

import android.content.Intent;
import android.view.View;

import com.apps.articles.ImageActivity;

class SecondImageClickListener implements View.OnClickListener {

	final ArticleResponseListener binder;

	SecondImageClickListener(ArticleResponseListener binder) {

		this.binder = binder; 

	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(binder.fragment.getActivity(), ImageActivity.class);
		intent.putExtra("ARTICLE_IMAGE", binder.fragment.image2Url);
		intent.putExtra("ARTICLE_IMAGE_TEXT", "");
		binder.fragment.startActivity(intent);

	}

}
