package com.apps.alerts;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AlertErrorListener implements Response.ErrorListener {

	final AlertFragment fragment;

	AlertErrorListener(AlertFragment parent) {
		this.fragment = parent;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		// Only hides the progress indicator; the error is not shown.
		fragment.getActivity().setProgressBarIndeterminateVisibility(false);
	}

}
