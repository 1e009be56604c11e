/*
 * On click, resets the menu icons, records a mode-selection analytics action, switches the
 * fragment's page view to wind mode and shows the selected wind icon.
 */
package com.seltevex.paysbasweather;

import android.view.View;

import com.apps.views.DetailMode;
import com.apps.weather2.AnalyticsAction;

class WindClickListener
  implements View.OnClickListener
{
  WindClickListener(WeatherFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View pModeIconImageView) {
    this.fragment.applyMenuIcons();
    this.fragment.weatherData.trackAction(AnalyticsAction.MAP_MODE_SELECTION);
    this.fragment.weatherData.setPageView(DetailMode.WIND);
    this.fragment.windIcon.setImageResource(R.drawable.windicon50_selected);
  }
  
  final WeatherFragment fragment;
}
