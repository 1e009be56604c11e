/*
 * A Volley JSON-array request for one article's detail, built by ArticleDetailFragment. It keeps a
 * reference to that fragment and overrides getParams to return two fixed form parameters, p and
 * country.
 */
package com.apps.articles;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import java.util.HashMap;
import java.util.Map;

class ArticleDetailRequest extends JsonArrayRequest {
	final ArticleDetailFragment fragment;
	
	ArticleDetailRequest(ArticleDetailFragment fragment, String url, Response.Listener listener, Response.ErrorListener errorListener){
		super(url, listener, errorListener);		
		this.fragment = fragment;
	}
	
	@Override
	protected Map getParams() {
        Map<String, String> params = new HashMap<String, String>();
        
        params.put("p","articles58descpt");
        params.put("country", "Netherlands");
        return params;
    }
}
