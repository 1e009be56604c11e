/*
 * When its web view finishes loading a page, records MORNING as the period for DAY_TWO in the
 * fragment's shared weather data; WeatherFragment attaches it to the second web view.
 */
package com.seltevex.paysbasweather;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.apps.weather2.DayPeriod;
import com.apps.weather2.ForecastDay;

class DayTwoWebViewClient extends WebViewClient {

    final WeatherFragment fragment;

    DayTwoWebViewClient(WeatherFragment wf) {
        this.fragment = wf;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        fragment.weatherData.setDayPeriod(ForecastDay.DAY_TWO, DayPeriod.MORNING);

    }
}
