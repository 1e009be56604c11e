/*
 * Shows the detail of one weather alert fetched from the network. onCreateView inflates the
 * layout, turns on the activity's progress indicator, loads an ad when enabled, binds the text
 * views to package-visible fields and queues an AlertRequest. The request's response and error
 * listeners later write into those fields and turn the indicator off. The body text size follows a
 * shared preference: it is read at creation and then updated by the change listener, which stays
 * registered until onDestroyView. The response listener stores the image URL and caption here for
 * the image click handler to read.
 */
package com.apps.alerts;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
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
import com.apps.weather2.WeatherHost;
import com.apps.weather2.WeatherState;
import com.apps.util.ServiceLocator;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.seltevex.paysbasweather.R;

import java.util.Locale;

public class AlertFragment extends Fragment implements  SharedPreferences.OnSharedPreferenceChangeListener{
	/**
	 * Taken from the application singleton when the fragment is constructed; onCreateView fetches
	 * it again if it is still null.
	 */
	ImageLoader imageLoader = ArticleApplication.getInstance().getImageLoader();
	/**
	 * Empty until the response listener finds an alert with an image; ImageClickListener reads
	 * both values at click time.
	 */
	String articleImageUrl="";
	String articleImageText="";

	/**
	 * These views are assigned in onCreateView before the request is queued, so the listeners that
	 * write into them find them set.
	 */
	TextView bodyText;
	TextView validityText;
	TextView levelText;
	TextView categoryText;
	View levelLayout;
	View categoryLayout;
	private AdView adView;


	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.alert_layout, container, false);
		getActivity().setProgressBarIndeterminateVisibility(true);


		adView = (AdView)view.findViewById(R.id.adarticle);
		// The same service object is cast to WeatherState below to read the alert URL, so it must
		// implement both types or that cast throws.
		WeatherHost weatherHost = (WeatherHost)ServiceLocator.getService(WeatherState.class.getName());		
		// The ad loads only when the feed enables article ads; otherwise the ad view is hidden.
		if(!weatherHost.isArticleAdsEnabled()){
			adView.setVisibility(View.GONE);
		}else{


			AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.addTestDevice("TEST_DEVICE_ID")       
			.build();
			adView.loadAd(adRequest);
		}

		if(imageLoader == null ) imageLoader = ArticleApplication.getInstance().getImageLoader();
		NetworkImageView articleImage = (NetworkImageView) view.findViewById(R.id.articleimage);
		levelLayout =view.findViewById(R.id.alert_level_layout);
		categoryLayout = view.findViewById(R.id.alert_category_layout);
		bodyText =(TextView) view.findViewById(R.id.text);		
		Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Regular.ttf"); 
		bodyText.setTypeface(font);

		Typeface font2 = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Regular.ttf"); 
		((TextView)view.findViewById(R.id.alert_category_title)).setTypeface(font2);
		((TextView)view.findViewById(R.id.alert_level_title)).setTypeface(font2);
		validityText=(TextView)view.findViewById(R.id.alert_validity);
		validityText.setTypeface(font2);
		categoryText=(TextView)view.findViewById(R.id.alert_category);
		categoryText.setTypeface(font2);
		levelText=(TextView)view.findViewById(R.id.alert_level);
		levelText.setTypeface(font2);	

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
		// Registered here and unregistered in onDestroyView, so preference changes stop reaching
		// this fragment once its view is gone.
		preferences.registerOnSharedPreferenceChangeListener(this);
		// Falls back to 16 sp when the preference has never been stored.
		int fontsize = preferences.getInt("moobilesoftarticlefontsize", 16);
		bodyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize);


		WeatherState state = (WeatherState)weatherHost;

		// The display language is the language name in the current locale, URL-encoded because it
		// can contain spaces or accents.
		String url = state.alertDetailUrl+"&count="+"Netherlands"+"&phonelang="+Uri.encode(Locale.getDefault().getDisplayLanguage());

		AlertRequest request = new AlertRequest(this,url, new AlertResponseListener(this,articleImage), new AlertErrorListener(this));	
		// The reply arrives asynchronously, after this view has been returned.
		ArticleApplication.getInstance().addToRequestQueue(request);

		return view;

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		PreferenceManager.getDefaultSharedPreferences(getActivity()).unregisterOnSharedPreferenceChangeListener(this);
	}



	@Override
	public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {

		// Only the font size key matters here; other preference changes are ignored.
		if(key.equals("moobilesoftarticlefontsize")){
			int fontsize = preferences.getInt("moobilesoftarticlefontsize", 16);
			bodyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize);
		}

	}


}
