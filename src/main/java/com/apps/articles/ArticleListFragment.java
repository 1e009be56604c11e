/*
 * Lists the articles of one category. onCreateView shows the spinner, handles the banner ad, binds
 * an ArticleAdapter over the shared articles list and queues a JSON-array request.
 * ArticlesResponseListener appends to articles and refreshes the adapter. ArticleItemClickListener
 * reads articles by position. ArticlesErrorListener only stops the spinner.
 */
package com.apps.articles;

import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.toolbox.JsonArrayRequest;
import com.apps.weather2.WeatherHost;
import com.apps.weather2.WeatherState;
import com.apps.util.ServiceLocator;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.seltevex.paysbasweather.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ArticleListFragment extends Fragment
{
	View rootView;
	/**
	 * The same list instance is handed to the adapter, so items the response listener appends
	 * appear after notifyDataSetChanged.
	 */
	List<ArticleItem> articles = new ArrayList<ArticleItem>();
	
	public ArticleListFragment() {
	}

	/**
	 * Field initializers run before the constructor body, so the local default set below does not
	 * overwrite this value.
	 */
	public ArticleListFragment(String category) {
		this.category = category;
	}
	
	private String category = "local";
	ArticleAdapter adapter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fragment_listview, container, false);
		getActivity().setProgressBarIndeterminateVisibility(true);
		WeatherHost userHost = (WeatherHost) ServiceLocator.INSTANCE.get(WeatherState.class.getName());
		ListView listView = (ListView) rootView.findViewById(R.id.articlesList);
		AdView adView = (AdView) rootView.findViewById(R.id.adarticle);
		
		if(!userHost.isAdsEnabled())
		{
			adView.setVisibility(View.GONE);
		}
		else 
		{
			//TEST ads
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).
					addTestDevice("TEST_DEVICE_ID").build();
			adView.loadAd(adRequest);
		}
			
		listView.setOnItemClickListener(new ArticleItemClickListener(this));

    	// Created before the request is queued, so fragment.adapter is set by the time
    	// ArticlesResponseListener calls it.
    	adapter = new ArticleAdapter(getActivity(), articles);
		listView.setAdapter(adapter);
		
		String phoneLanguage = Locale.getDefault().getDisplayLanguage();
		
		// The category is appended as it is; the display language is encoded, since it may hold
		// spaces or non-ASCII letters.
		String url = new StringBuilder(String.valueOf(((WeatherState)userHost).articlesUrl)).append("&cat=").
		append(category).append("&count=").append("Netherlands").append("&phonelang=").append(Uri.encode(phoneLanguage)).append
		("&lang=").append("EN").toString();
		
		// A plain JsonArrayRequest with no extra parameters; all query values travel in the URL.
		JsonArrayRequest articlesRequest = new JsonArrayRequest(url, new ArticlesResponseListener(this),
		new ArticlesErrorListener(this));

		ArticleApplication.getInstance().addToRequestQueue(articlesRequest);

		return rootView;

	}
}
