/*
 * Shows the technical-maps article and starts loading it. onCreateView inflates the layout, turns
 * on the progress indicator, applies the saved font size and typeface to the four texts and queues
 * an ArticleRequest. Its listeners fill the views, set the image URL fields and hide the
 * indicator. The fragment listens for preference changes between onCreateView and onDestroyView
 * and resizes the texts it holds as fields. WeatherState, fetched through ServiceLocator, supplies
 * the ad switch, city names and the base URL.
 */
package com.apps.technicalmaps;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.apps.articles.ArticleApplication;
import com.apps.util.ServiceLocator;
import com.apps.weather2.WeatherHost;
import com.apps.weather2.WeatherState;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.seltevex.paysbasweather.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public class TechnicalMapsFragment extends Fragment implements OnSharedPreferenceChangeListener {

	/**
	 * Set when the fragment is constructed; onCreateView fetches it again if it was null.
	 */
	ImageLoader imageLoader = ArticleApplication.getInstance().getImageLoader();
	private AdView adView;
	TextView text1View;
	TextView text2View;
	TextView text3View;
	/**
	 * Written by ArticleResponseListener when an image is bound, and read by the image click
	 * listeners when tapped. They stay null for images never bound.
	 */
	String image1Url;
	String image2Url;
	String image3Url;
	String image4Url;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.technical_maps_layout, container, false);
		// Turned off again by ArticleResponseListener after an element is bound or fails to
		// bind, or by ArticleErrorListener on failure.
		getActivity().setProgressBarIndeterminateVisibility(true);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		// Registered here and unregistered in onDestroyView, so the callback never fires after the
		// views are gone.
		prefs.registerOnSharedPreferenceChangeListener(this); 
		adView = (AdView)view.findViewById(R.id.adarticle);
		WeatherHost wh = (WeatherHost) ServiceLocator.getService(WeatherState.class.getName());

		// Ads are requested only when isArticleAdsEnabled() is true; otherwise the ad view is removed from
		// layout.
		if(!wh.isArticleAdsEnabled()) {

			adView.setVisibility(View.GONE);

		} else {

			// Load an ad request.
			AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.addTestDevice("TEST_DEVICE_ID")             // An example device ID
			.build();
			adView.loadAd(adRequest);

        }	

		// Created from the app's assets on every onCreateView and shared by all four texts.
		Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Regular.ttf");

		if (imageLoader == null) {

			imageLoader = ArticleApplication.getInstance().getImageLoader();

		}
		
		final NetworkImageView image1View = (NetworkImageView)view.findViewById(R.id.image1);
		text1View = (TextView)view.findViewById(R.id.text1);
		// The saved size is in sp, defaulting to 16 when the preference was never set. The same
		// key is read again in onSharedPreferenceChanged.
		text1View.setTextSize(TypedValue.COMPLEX_UNIT_SP, prefs.getInt("moobilesoftarticlefontsize", 16));
		text1View.setTypeface(face);

		final NetworkImageView image2View = (NetworkImageView)view.findViewById(R.id.image2);
		text2View = (TextView)view.findViewById(R.id.text2);
		text2View.setTextSize(TypedValue.COMPLEX_UNIT_SP, prefs.getInt("moobilesoftarticlefontsize", 16));
		text2View.setTypeface(face);

		final NetworkImageView image3View = (NetworkImageView)view.findViewById(R.id.image3);
		text3View = (TextView)view.findViewById(R.id.text3);
		text3View.setTextSize(TypedValue.COMPLEX_UNIT_SP, prefs.getInt("moobilesoftarticlefontsize", 16));
		text3View.setTypeface(face);

		final NetworkImageView image4View = (NetworkImageView)view.findViewById(R.id.image4);
		// A local variable, not a field; it reaches ArticleResponseListener only through its
		// constructor, so onSharedPreferenceChanged cannot resize it.
		final TextView text4View = (TextView)view.findViewById(R.id.text4);
		text4View.setTextSize(TypedValue.COMPLEX_UNIT_SP, prefs.getInt("moobilesoftarticlefontsize", 16));
		text4View.setTypeface(face);

		// encode with a named charset declares UnsupportedEncodingException, but UTF-8 is a
		// charset every Java platform must support, so the catch below is not expected to run.
		try {

			// Appended to every image URL in the response; the city, nearby and language values
			// are URL-encoded because they can contain spaces or accents.
			final String endUrl = "?pdd=YOUR_PDD_KEY&count=" + "Netherlands" 
					+ "&city=" + URLEncoder.encode(wh.getDisplayName(), "UTF-8") + "&nearby=" +
					URLEncoder.encode(wh.getNearbyCity(), "UTF-8") + "&phonelang=" + URLEncoder.encode(Locale.getDefault().getDisplayLanguage(), "UTF-8") + "&lang=" + "EN";

			// URLEncoder turns spaces into +, so a city such as "New York" is sent as
			// city=New+York. Unlike endUrl, this URL carries no phonelang or lang values.
			ArticleRequest request = new ArticleRequest(TechnicalMapsFragment.this, 
					((WeatherState)wh).graphsUrl + "&count=" + "Netherlands" 
					+ "&city=" + URLEncoder.encode(wh.getDisplayName(), "UTF-8") + "&nearby=" +
					URLEncoder.encode(wh.getNearbyCity(), "UTF-8"), 
					new ArticleResponseListener(TechnicalMapsFragment.this, image1View, endUrl, image2View, image3View, text4View, image4View), 
					new ArticleErrorListener(this));

			// The request is sent asynchronously; the view below is returned before any response
			// arrives.
			ArticleApplication.getInstance().addToRequestQueue(request);

		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();

		}
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the registration in onCreateView; getActivity is still attached at this
		// point.
		PreferenceManager.getDefaultSharedPreferences(getActivity()).unregisterOnSharedPreferenceChangeListener(this);
	}


	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {

		// Only the font-size key matters; other preference changes are ignored.
		if (key.equals("moobilesoftarticlefontsize")) {

			// Read back from the changed preferences with the same default of 16 sp used at
			// creation.
			int fontSize =  sharedPreferences.getInt("moobilesoftarticlefontsize", 16);
			text1View.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
			text2View.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
			text3View.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

        }

	}

}
