/*
 * Builds a web view for the technical maps page: it turns on JavaScript, attaches a web view
 * client and a picture listener that are both handed this fragment, opens a progress dialog, then
 * loads the address kept in the shared WeatherState.
 */
package com.apps.alerts;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.apps.util.ServiceLocator;
import com.apps.weather2.WeatherState;

/**
 * Shows the technical maps page in a web view, with a progress dialog until the page has loaded.
 */
public class TechnicalMapListFragment extends Fragment {

	ProgressDialog dialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		WebView webView = new WebView(getActivity());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new AlertWebViewClient(this));
		webView.setPictureListener(new PictureRefreshListener(this));
		// The dialog is up before loadUrl runs, so it covers the whole load. It is kept in a field
		// that the listeners given this fragment can reach.
		dialog = ProgressDialog.show(getActivity(), "", "...");
		// ServiceLocator returns null when nothing was registered under this name, and the next
		// line would then fail.
		WeatherState state = (WeatherState) ServiceLocator.getService(WeatherState.class.getName());
		webView.loadUrl(state.technicalMapsUrl);
		return webView;
	}
}
