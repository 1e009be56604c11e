/*
 * Refreshes the WebView's drawable state every time the WebView reports a new picture.
 */
package com.apps.alerts;

import android.graphics.Picture;
import android.webkit.WebView;

class PictureRefreshListener implements WebView.PictureListener{
	
	final TechnicalMapListFragment owner;
	PictureRefreshListener(TechnicalMapListFragment owner){
		this.owner=owner;
	}
	
	
	@Override
	public void onNewPicture (WebView view, Picture picture){
		view.refreshDrawableState();
	}
}
