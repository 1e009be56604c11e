package com.seltevex.paysbasweather;

import android.view.View;

import com.apps.views.DetailMode;
import com.apps.weather2.AnalyticsAction;

/**
 * Switches the page to weather-condition mode and highlights its icon.
 */
class WeatherConditionClickListener
  implements View.OnClickListener
{
  WeatherConditionClickListener(WeatherFragment activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View pModeIconImageView) {
    // Resets the menu icons first, so only the chosen icon ends up highlighted.
    this.activity.applyMenuIcons();
    // Called twice here, unlike the other mode listeners.
    this.activity.weatherData.resolveIcon(AnalyticsAction.MAP_MODE_SELECTION);
    this.activity.weatherData.resolveIcon(AnalyticsAction.MAP_MODE_SELECTION);
    this.activity.weatherData.setPageView(DetailMode.WEATHER_CONDITION);
    this.activity.weatherIcon.setImageResource(R.drawable.weathericon50_selected);
  }
  
  final WeatherFragment activity;
}
