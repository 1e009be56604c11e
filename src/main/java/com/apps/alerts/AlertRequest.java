/*
 * Fetches a JSON array from the given URL and passes the parsed array or the failure to the given
 * listeners, keeping a reference to the fragment.
 */
package com.apps.alerts;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import java.util.HashMap;
import java.util.Map;

class AlertRequest extends JsonArrayRequest {

	final AlertFragment fragment;
	AlertRequest(AlertFragment alertFragment, String url,
			Response.Listener alertResponseListener,
			Response.ErrorListener alertErrorListener) {
		super(url, alertResponseListener, alertErrorListener); 
		this.fragment = alertFragment;
	}

	@Override
	protected Map getParams() {
		// A new map with the same two fixed entries is built on each call.
		Map params = new HashMap();
		params.put("p", "articles58descpt");
		params.put("country", "Netherlands");

		return params;
	};


}
