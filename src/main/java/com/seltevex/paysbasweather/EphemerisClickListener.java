package com.seltevex.paysbasweather;

import android.view.View;

import com.apps.views.DetailMode;
import com.apps.weather2.AnalyticsAction;

/**
 * Switches the page to ephemeris mode.
 */
class EphemerisClickListener
  implements View.OnClickListener
{
  EphemerisClickListener(WeatherFragment activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View pModeIconImageView) {
    // Resets all icons before highlighting the ephemeris icon.
    this.activity.applyMenuIcons();
    this.activity.weatherData.resolveIcon(AnalyticsAction.MAP_MODE_SELECTION);
    this.activity.weatherData.setPageView(DetailMode.EPHEMERIS);
    this.activity.ephemerisIcon.setImageResource(R.drawable.epemerisicon45_selected);
  }
  
  final WeatherFragment activity;
}
