/*
 * On click, switches the fragment to ephemeris mode: it resets the menu icons through
 * applyMenuIcons, records a mode-selection analytics action, sets the page view, and only then
 * shows the selected ephemeris icon.
 */
package com.seltevex.paysbasweather;

import android.view.View;

import com.apps.views.DetailMode;
import com.apps.weather2.AnalyticsAction;

class EphemerisClickListener
  implements View.OnClickListener
{
  EphemerisClickListener(WeatherFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View pModeIconImageView) {
    this.fragment.applyMenuIcons();
    this.fragment.weatherData.trackAction(AnalyticsAction.MAP_MODE_SELECTION);
    this.fragment.weatherData.setPageView(DetailMode.EPHEMERIS);
    this.fragment.ephemerisIcon.setImageResource(R.drawable.epemerisicon45_selected);
  }
  
  final WeatherFragment fragment;
}
