/*
 * When its web view finishes loading a page, records the fragment's currentDayPeriod, which
 * onCreateView sets from the current hour, as the period for DAY_ONE on the first web view.
 */
package com.seltevex.paysbasweather;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.apps.weather2.ForecastDay;

class DayOneWebViewClient extends WebViewClient {

    final WeatherFragment fragment;

    DayOneWebViewClient(WeatherFragment wf) {
        this.fragment = wf;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        fragment.weatherData.setDayPeriod(ForecastDay.DAY_ONE, fragment.currentDayPeriod);

    }
}
