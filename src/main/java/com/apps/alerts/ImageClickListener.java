/*
 * Opens ImageActivity with the image URL and caption that the response listener stored on the
 * fragment, read at click time, so it shows whichever alert image was set last.
 */
package com.apps.alerts;

import android.content.Intent;
import android.view.View;

import com.apps.articles.ImageActivity;

class ImageClickListener implements View.OnClickListener{

	final AlertResponseListener listener;
	
	ImageClickListener(AlertResponseListener listener){
		this.listener = listener;
	}
	
	@Override
	public void onClick(View v) {
	
		Intent i = new Intent(listener.fragment.getActivity(), ImageActivity.class);
		i.putExtra("ARTICLE_IMAGE", listener.fragment.articleImageUrl);
		i.putExtra("ARTICLE_IMAGE_TEXT", listener.fragment.articleImageText);
		listener.fragment.startActivity(i);
		
	}
	
	
}
