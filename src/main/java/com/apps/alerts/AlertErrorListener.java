package com.apps.alerts;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.seltevex.paysbasweather.R;

class AlertErrorListener implements Response.ErrorListener {

	final AlertFragment fragment;

	AlertErrorListener(AlertFragment parent) {
		this.fragment = parent;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		// Shows the error in place of the alert text; the fragment has no activity once it was
		// detached.
		fragment.bodyText.setText(R.string.error_article);
		if (fragment.getActivity() != null)
			fragment.getActivity().setProgressBarIndeterminateVisibility(false);
	}

}
