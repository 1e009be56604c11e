/*
 * Binds a JSON array of articles onto the technical-maps screen. Each element fills four text
 * blocks and four images. Texts 1 to 3 go to fields on the fragment, while text 4 and all images
 * go to views passed in. An empty image value hides that view; otherwise the URL with queryString
 * appended is stored on the fragment, loaded through the fragment's ImageLoader and given a click
 * listener. Every element writes the same views, so a later element overwrites an earlier one.
 */
package com.apps.technicalmaps;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.toolbox.NetworkImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ArticleResponseListener implements Response.Listener<JSONArray> {
	
	final TechnicalMapsFragment fragment;
	private final NetworkImageView image1View;
	/**
	 * Suffix built by TechnicalMapsFragment and appended to each image URL before it is loaded.
	 */
	private final String queryString;
	private final NetworkImageView image2View;
	private final NetworkImageView image3View;
	private final TextView text4View;
	private final NetworkImageView image4View;

	ArticleResponseListener(TechnicalMapsFragment fragment, NetworkImageView image1View, String queryString, NetworkImageView image2View, NetworkImageView image3View, TextView text4View, NetworkImageView image4View) {
		
		this.fragment = fragment;
		this.image1View = image1View;
		this.queryString = queryString;
		this.image2View = image2View;
		this.image3View = image3View;
		this.text4View = text4View;
		this.image4View = image4View;
		
	}


	@Override
	public void onResponse(JSONArray response) {
		
		// An empty array runs no iteration, so no views change and this listener leaves the
		// progress indicator as it was.
		for (int i = 0; i < response.length(); i++) {
			
			try {

				final JSONObject article = response.getJSONObject(i);
				// Html.fromHtml renders the server's markup, so tags in text1 become styled text
				// instead of being shown literally.
				fragment.text1View.setText(Html.fromHtml(article.getString("text1")));
				
				// A missing key makes getString throw and jumps to the catch. Views already set
				// for this element keep their new values, and the rest keep their earlier ones.
				if (article.getString("image1") != null && !"".equals(article.getString("image1"))) {
					
					image1View.setVisibility(View.VISIBLE);
					// For example, image1 "a.png" with queryString "?q=1" stores "a.png?q=1". It
					// is kept on the fragment because FirstImageClickListener reads it from there.
					fragment.image1Url = article.getString("image1") + queryString;
					image1View.setImageUrl(fragment.image1Url, fragment.imageLoader);
					// A new listener is made per bind; passing this gives it the fragment through
					// the binder field.
					image1View.setOnClickListener(new FirstImageClickListener(this));
	                
				} else {
	                	
					// GONE, not INVISIBLE, so a missing image takes no space between the texts.
					image1View.setVisibility(View.GONE);
					
	            }
				
				fragment.text2View.setText(Html.fromHtml(article.getString("text2")));
				
				if (article.getString("image2") != null && !"".equals(article.getString("image2"))) {
					
					image2View.setVisibility(View.VISIBLE);
					fragment.image2Url = article.getString("image2") + queryString;
					image2View.setImageUrl(fragment.image2Url, fragment.imageLoader);
					image2View.setOnClickListener(new SecondImageClickListener(this));
		                
				} else {
		                	
					image2View.setVisibility(View.GONE);
					
		        }
				
                fragment.text3View.setText(Html.fromHtml(article.getString("text3")));
                
                if (article.getString("image3") != null && !"".equals(article.getString("image3"))) {
                	
                	image3View.setVisibility(View.VISIBLE);
					fragment.image3Url = article.getString("image3") + queryString;
					image3View.setImageUrl(fragment.image3Url, fragment.imageLoader);
					image3View.setOnClickListener(new ThirdImageClickListener(this));
	                	
                } else {
                	
                	image3View.setVisibility(View.GONE);
				
                }
                
                // text4View is held by this listener, not by the fragment, unlike the first three
                // texts.
                text4View.setText(Html.fromHtml(article.getString("text4")));
                
                if (article.getString("image4") != null && !"".equals(article.getString("image4"))) {
                	
                	image4View.setVisibility(View.VISIBLE);
					fragment.image4Url = article.getString("image4") + queryString;
					image4View.setImageUrl(fragment.image4Url, fragment.imageLoader);
					image4View.setOnClickListener(new FourthImageClickListener(this));
	                	
                } else {
                	
                	image4View.setVisibility(View.GONE);
				
                }
                
				// Reached only when every key in the element was read without throwing; the
				// fragment has no activity once it was detached.
				if (fragment.getActivity() != null)
					fragment.getActivity().setProgressBarIndeterminateVisibility(false);
			    
			} catch (JSONException e) {
				
				// The bad element is only logged, and the loop goes on to the next one.
				e.printStackTrace();
				if (fragment.getActivity() != null)
					fragment.getActivity().setProgressBarIndeterminateVisibility(false);
				
			}
	            
        }
        
	}
}
