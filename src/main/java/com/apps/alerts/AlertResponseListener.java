/*
 * Turns the alert feed's JSON array into the alert screen's contents by writing each element's
 * fields into the views held by the AlertFragment. Volley calls onResponse with the parsed array,
 * and showAlerts walks it in order. When an element has a non-empty image URL, the URL and caption
 * are stored back on the fragment and an ImageClickListener is attached that reads them.
 */
package com.apps.alerts;

import android.text.Html;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.toolbox.NetworkImageView;
import com.apps.util.WeatherUtils;
import com.seltevex.paysbasweather.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AlertResponseListener implements Response.Listener {

	final AlertFragment fragment;
	/**
	 * The article image view from the fragment's layout, passed in because the fragment keeps no
	 * field for it.
	 */
	private final NetworkImageView imageView;

	AlertResponseListener(AlertFragment parent, NetworkImageView imageView) {
		this.fragment = parent;
		this.imageView = imageView;
	}


	@Override
	public void onResponse(Object response) {
		showAlerts((JSONArray) response);
	}


	/**
	 * Fills the alert views from each object of the response array.
	 */

	public void showAlerts(JSONArray response) {
		// Each element overwrites the same views, so with an array of two valid objects the second
		// one's text, level and category stay shown; an empty array leaves the views untouched and
		// the progress indicator on.
		for (int i = 0; i < response.length(); i++) {
			// Get current json object

			JSONObject articleData;
			try {
				// A JSONException on any field skips the rest of that element; the catch shows the
				// error text and hides the progress indicator.
				articleData = response.getJSONObject(i);			
				fragment.bodyText.setText(Html.fromHtml(articleData.getString("text")));

				if(articleData.getString("smallimage") != null && !"".equals(articleData.getString("smallimage"))){
					imageView.setVisibility(View.VISIBLE);
					fragment.articleImageUrl = articleData.getString("smallimage");
					fragment.articleImageText = articleData.getString("imagetext");
					imageView.setImageUrl(fragment.articleImageUrl, fragment.imageLoader);
					imageView.setOnClickListener(new ImageClickListener(this));
				}else{
					imageView.setVisibility(View.GONE);
				}


				fragment.validityText.setText(articleData.getString("validity"));

				fragment.levelText.setText(articleData.getString("leveltext"));		
				fragment.categoryText.setText(articleData.getString("categorytext"));					
	
				fragment.levelLayout.setBackgroundResource(WeatherUtils.getLevelDrawable(articleData.getInt("level")));
				fragment.categoryLayout.setBackgroundResource(WeatherUtils.getAlertDrawable(articleData.getString("category")));

				if (fragment.getActivity() != null)
					fragment.getActivity().setProgressBarIndeterminateVisibility(false);

			} catch (JSONException e) {
				e.printStackTrace();
				fragment.bodyText.setText(R.string.error_article);
				if (fragment.getActivity() != null)
					fragment.getActivity().setProgressBarIndeterminateVisibility(false);
			}			
		}



	}
}
