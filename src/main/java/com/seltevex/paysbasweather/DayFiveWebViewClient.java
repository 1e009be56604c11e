/*
 * When its web view finishes loading a page, records NOON as the period for DAY_FIVE in the
 * fragment's shared weather data; WeatherFragment attaches it to the fifth web view.
 */
package com.seltevex.paysbasweather;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.apps.weather2.DayPeriod;
import com.apps.weather2.ForecastDay;

class DayFiveWebViewClient extends WebViewClient {

    final WeatherFragment fragment;

    DayFiveWebViewClient (WeatherFragment wf) {
        this.fragment = wf;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        fragment.weatherData.setDayPeriod(ForecastDay.DAY_FIVE, DayPeriod.NOON);

    }
}
