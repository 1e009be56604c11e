/*
 * Keeps link navigation inside the WebView and closes the owning fragment's dialog once a page
 * finishes loading.
 */
package com.apps.alerts;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AlertWebViewClient extends WebViewClient {
	
	final TechnicalMapListFragment owner;
	

	AlertWebViewClient(TechnicalMapListFragment owner){
		this.owner = owner;		
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		// Loading the URL here and returning true stops the system from opening it in another app.
		view.loadUrl(url);
		return true;
	}
	
	@Override
	public void onReceivedError (WebView view, int errorCode, String description, String failingUrl){
		
	}
	
	@Override
	public void onPageFinished(WebView view, String url){
		if (owner.dialog.isShowing()) {
			owner.dialog.dismiss();
	    }
		view.refreshDrawableState();
	}

}
