/*
 * Volley request for the article feed that parses the reply as a JSON array and supplies fixed
 * parameters p and country through getParams.
 */
package com.apps.technicalmaps2;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import java.util.HashMap;
import java.util.Map;

class ArticleRequest extends JsonArrayRequest {

    final TechnicalMapsFragment fragment;

    ArticleRequest(TechnicalMapsFragment fragment, String url,
            Response.Listener response, Response.ErrorListener error) {
        super(url, response, error);
        this.fragment = fragment;
    }

    // request parameters
    @Override
    protected Map getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("p", "articles58descpt");
        params.put("country", "Netherlands");
        return params;
    }
}
