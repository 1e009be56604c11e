/*
 * onResponse casts Volley's result to a JSONArray and hands it to parseDetail. parseDetail writes
 * each element's HTML text into the fragment's text view, then shows or hides the image, then
 * stops the spinner. JSON errors are sent through ArticleDetailErrorListener.
 */
package com.apps.articles;

import android.text.Html;
import android.view.View;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.NetworkImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

 /**
  * Fills the detail fragment's text and image from the response; an element that lacks a field,
  * or an empty response, shows the error text instead.
  */
 class ArticleDetailResponseListener implements Response.Listener {

    private final NetworkImageView imageView;
	final ArticleDetailFragment fragment;
	
	ArticleDetailResponseListener(ArticleDetailFragment fragment, NetworkImageView imageView){
		this.fragment = fragment;
		this.imageView = imageView;
	}
    
	@Override
	public void onResponse(Object response){
		   parseDetail((JSONArray) response);	 
	   }

	public void parseDetail(JSONArray response) {

		JSONObject object = null;
		// Each element overwrites the same views, so with several elements the last one processed
		// decides what is shown.
		for (int i = 0; i < response.length(); i++) {
			try {

				object = response.getJSONObject(i);

				String articletext = object.getString("text");
				
					fragment.articleText.setText(Html.fromHtml(articletext));				

				// A missing smallimage key throws after the text is already set, so the error path
				// then replaces that text with the error string.
				if ("".equals(object.getString("smallimage"))) {
					imageView.setVisibility(View.GONE);
				} else {
					imageView.setImageUrl(
							object.getString("smallimage"),
							fragment.imageLoader);
				}

				if(fragment.getActivity()!= null)
					fragment.getActivity().setProgressBarIndeterminateVisibility(false);
			} catch (JSONException e) {
				e.printStackTrace();
				new ArticleDetailErrorListener(fragment).onErrorResponse(new ParseError(e));
			}
		}
		// An empty array skips the loop entirely, so the error path has to be called here.
		if (response.length() == 0)
			new ArticleDetailErrorListener(fragment).onErrorResponse(new ParseError());

	}
}
