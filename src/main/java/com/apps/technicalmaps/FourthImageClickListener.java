/*
 * Opens ImageActivity full-screen for the fourth article image. It reads image4Url from the
 * fragment when tapped, not when created, so a later response changes what opens.
 */
package com.apps.technicalmaps;

import android.content.Intent;
import android.view.View;

import com.apps.articles.ImageActivity;

class FourthImageClickListener implements View.OnClickListener {
	
	final ArticleResponseListener binder;

	FourthImageClickListener(ArticleResponseListener binder) {

		this.binder = binder; 

	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(binder.fragment.getActivity(), ImageActivity.class);
		intent.putExtra("ARTICLE_IMAGE", binder.fragment.image4Url);
		intent.putExtra("ARTICLE_IMAGE_TEXT", "");
		binder.fragment.startActivity(intent);

	}

}
