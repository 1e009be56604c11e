/*
 * Shows one article's full text and image. onCreateView inflates the layout, starts the activity's
 * progress spinner, hides or loads the banner ad depending on the host's ads flag, applies the
 * font and stored text size, then queues an ArticleDetailRequest built from the host's detail URL.
 * The response and error listeners finish the work: they write straight into articleText and use
 * imageLoader, both package-visible, and they stop the spinner. The fragment is a preference
 * listener while its view exists, so a font-size change resizes the text at once.
 */
package com.apps.articles;

import android.app.Fragment;
import android.content.SharedPreferences;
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
import com.apps.weather2.WeatherHost;
import com.apps.weather2.WeatherState;
import com.apps.util.ServiceLocator;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.seltevex.paysbasweather.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public class ArticleDetailFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {

	TextView articleText;
	ImageLoader imageLoader = ArticleApplication.getInstance()
			.getImageLoader();
	private String city = "";
	private String nearby = "";
private AdView adView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		WeatherHost userHost;
		
		View rootView = inflater.inflate(R.layout.weatherdetail_layout, container,
				false);
		getActivity().setProgressBarIndeterminateVisibility(true);
		adView = (AdView) rootView.findViewById(R.id.adarticle);

		// The object found under WeatherState's class name is used as a WeatherHost here and as a
		// WeatherState for the URL below, so it must be both or a ClassCastException follows.
		userHost = (WeatherHost) ServiceLocator.INSTANCE
				.get(WeatherState.class.getName());

		if (!userHost.isAdsEnabled()) {
			adView.setVisibility(View.GONE);
		} else {
			// TEST ads
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					.addTestDevice("TEST_DEVICE_ID").build();
			adView.loadAd(adRequest);
		}

	
		if (imageLoader == null)
			imageLoader = ArticleApplication.getInstance()
					.getImageLoader();

		NetworkImageView article_image = (NetworkImageView) rootView
				.findViewById(R.id.articleimage);
		articleText = (TextView) rootView.findViewById(R.id.text);

		Typeface font = Typeface.createFromAsset(getActivity()
				.getAssets(), "Roboto-Regular.ttf");
		articleText.setTypeface(font);
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		// The listener is registered on every onCreateView and unregistered in onDestroyView.
		prefs.registerOnSharedPreferenceChangeListener(this);
		
		// Falls back to 16 sp when the key has never been saved; onSharedPreferenceChanged reads
		// the same key with the same default.
		int fontSize = prefs.getInt("moobilesoftarticlefontsize", 16);
		articleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

		try {
			// City, nearby text and display language are URL-encoded because they are free text.
			String url = new StringBuilder(
					String.valueOf(((WeatherState) userHost).weatherDetailUrl))
					.append("&count=").append("Netherlands")
					.append("&city=")
					.append(URLEncoder.encode(userHost.getDisplayName(), "UTF-8"))
					.append("&nearby=")
					.append(URLEncoder.encode(userHost.getNearbyCity(), "UTF-8"))
					.append("&phonelang=")
					.append(URLEncoder.encode(Locale.getDefault().getDisplayLanguage(), "UTF-8"))
					.append("&lang=")
					.append("EN").toString();

			// The image view goes to the response listener directly because it is a local here,
			// not a field the listener could reach.
			ArticleDetailRequest detailRequest = new ArticleDetailRequest(this,
					url, new ArticleDetailResponseListener(this, article_image),
					new ArticleDetailErrorListener(this));

			ArticleApplication.getInstance().addToRequestQueue(detailRequest);

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return rootView;

	}
	@Override
	public void onDestroyView() {
		// The same instance must be passed for the listener to be removed; this runs before super
		// while getActivity still returns the activity.
		PreferenceManager.getDefaultSharedPreferences(getActivity())
				.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroyView();
	}
	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		if(key.equals("moobilesoftarticlefontsize"))
		{
			int fontSize = prefs.getInt("moobilesoftarticlefontsize", 16);
			articleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
		}
	}
}
