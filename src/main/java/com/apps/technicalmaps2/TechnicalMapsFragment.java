/*
 * Builds the feed URL from WeatherState.technicalMapsUrl and sends an ArticleRequest through
 * ArticleApplication's queue. ArticleResponseHandler then fills the package-private title views
 * and image URL fields. The activity spinner turned on in onCreateView is turned off by that
 * handler or by ArticleErrorListener. The fragment also follows the article font size preference.
 * It registers for preference changes in onCreateView and unregisters in onDestroyView, the span
 * in which the title views exist.
 */
package com.apps.technicalmaps2;

import android.app.Fragment;
import android.content.SharedPreferences;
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
import com.apps.util.ServiceLocator;
import com.apps.weather2.WeatherHost;
import com.apps.weather2.WeatherState;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.seltevex.paysbasweather.R;

import java.util.Locale;

/**
 * Shows four image and title pairs fetched as JSON, plus an ad that shows when the feed enables
 * article ads.
 */
public class TechnicalMapsFragment extends Fragment
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    private AdView adView;
    /**
     * Taken when the fragment is constructed; onCreateView fetches it again if this gave null.
     */
    ImageLoader imageLoader = ArticleApplication.getInstance().getImageLoader();
    /**
     * Title views are written by ArticleResponseHandler and resized by onSharedPreferenceChanged.
     */
    TextView title1;
    TextView title2;
    TextView title3;
    TextView title4;
    /**
     * Set by ArticleResponseHandler and read by the image click listeners when tapped.
     */
    String image1Url;
    String image2Url;
    String image3Url;
    String image4Url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.technical_maps_layout, container, false);

        // Stays on until ArticleResponseHandler or ArticleErrorListener turns it off.
        getActivity().setProgressBarIndeterminateVisibility(true);
        PreferenceManager.getDefaultSharedPreferences(getActivity()).registerOnSharedPreferenceChangeListener(this);

        adView = (AdView) rootView.findViewById(R.id.adarticle);


        // The service under WeatherState's class name; the URL code below also casts it to
        // WeatherState.
        WeatherHost controller = (WeatherHost) ServiceLocator.instance.getService(
                WeatherState.class.getName());
        // The ad loads only when the feed enables article ads and is hidden otherwise.
        if (!controller.isArticleAdsEnabled()) {
            adView.setVisibility(View.GONE);
        } else {
            // Requests are marked to come from the emulator or the listed test device.
            AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)    // 에뮬레이터 수신
                    .addTestDevice("TEST_DEVICE_ID").build(); // 테스트기기 수신
            adView.loadAd(adRequest);
        }

        if (imageLoader == null) {
            imageLoader = ArticleApplication.getInstance().getImageLoader();
        }

        // Title views are stored on the fragment, while the image views go only to the response
        // handler.
        NetworkImageView imageView1 = (NetworkImageView) rootView.findViewById(R.id.image1);
        title1 = (TextView) rootView.findViewById(R.id.text1);
        NetworkImageView imageView2 = (NetworkImageView) rootView.findViewById(R.id.image2);
        title2 = (TextView) rootView.findViewById(R.id.text2);
        NetworkImageView imageView3 = (NetworkImageView) rootView.findViewById(R.id.image3);
        title3 = (TextView) rootView.findViewById(R.id.text3);
        NetworkImageView imageView4 = (NetworkImageView) rootView.findViewById(R.id.image4);
        title4 = (TextView) rootView.findViewById(R.id.text4);

        // modify url to contain the parameters
        String url = ((WeatherState)controller).technicalMapsUrl + "&count=" + "Netherlands";
        // Example: with a base URL of "…?x=1" and an English default locale, the URL becomes
        // "…?x=1&count=Netherlands&phonelang=English"; Uri.encode escapes spaces or non-ASCII
        // letters in the language name.
        url += "&phonelang=" + Uri.encode(Locale.getDefault().getDisplayLanguage());

        // The handler receives the four image views here, since it is their only holder.
        ArticleRequest queryReq = new ArticleRequest(this, url,
                new ArticleResponseHandler(this,
                        imageView1, imageView2, imageView3, imageView4),
                new ArticleErrorListener(this));

        // Add the request to the RequestQueue.
        ArticleApplication.getInstance().addToRequestQueue(queryReq);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener registered in onCreateView, so no font change reaches title views
        // after the view is torn down.
        PreferenceManager.getDefaultSharedPreferences(getActivity()).unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals("moobilesoftarticlefontsize")) {
            // Example: a stored 20 sets all four titles to 20 sp; with no stored value, 16 sp is
            // used.
            int articleFontSize = sharedPreferences.getInt("moobilesoftarticlefontsize", 16);

            title1.setTextSize(TypedValue.COMPLEX_UNIT_SP, articleFontSize);
            title2.setTextSize(TypedValue.COMPLEX_UNIT_SP, articleFontSize);
            title3.setTextSize(TypedValue.COMPLEX_UNIT_SP, articleFontSize);
            title4.setTextSize(TypedValue.COMPLEX_UNIT_SP, articleFontSize);
        }
    }
}
