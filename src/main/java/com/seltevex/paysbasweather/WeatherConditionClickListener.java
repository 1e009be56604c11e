/*
 * On click, resets the menu icons, records the mode-selection analytics action, switches the page
 * view to weather-condition mode and then shows the selected weather icon.
 */
package com.seltevex.paysbasweather;

import android.view.View;

import com.apps.views.DetailMode;
import com.apps.weather2.AnalyticsAction;

class WeatherConditionClickListener
  implements View.OnClickListener
{
  WeatherConditionClickListener(WeatherFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View pModeIconImageView) {
    this.fragment.applyMenuIcons();
    this.fragment.weatherData.trackAction(AnalyticsAction.MAP_MODE_SELECTION);
    this.fragment.weatherData.trackAction(AnalyticsAction.MAP_MODE_SELECTION);
    this.fragment.weatherData.setPageView(DetailMode.WEATHER_CONDITION);
    this.fragment.weatherIcon.setImageResource(R.drawable.weathericon50_selected);
  }
  
  final WeatherFragment fragment;
}
