/*
 * A Volley JSON-array request that also keeps the fragment it was built for. getParams builds a
 * new map with the same two fixed entries on every call.
 */
package com.apps.technicalmaps;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonArrayRequest;

import java.util.HashMap;
import java.util.Map;

class ArticleRequest extends JsonArrayRequest {

	final TechnicalMapsFragment fragment;

	ArticleRequest(TechnicalMapsFragment fragment, String url,
			Listener listener,
			ErrorListener errorListener) {
		super(url, listener, errorListener);

		this.fragment = fragment;

	}

	@Override
	protected Map getParams() {

		Map params = new HashMap();
		params.put("p", "articles58descpt");
		params.put("country", "Netherlands");
		return params;

	}
}
