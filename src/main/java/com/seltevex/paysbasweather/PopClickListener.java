/*
 * On click, resets the menu icons, records a mode-selection analytics action, switches the
 * fragment's page view to POP mode and then shows the selected POP icon.
 */
package com.seltevex.paysbasweather;

import android.view.View;

import com.apps.views.DetailMode;
import com.apps.weather2.AnalyticsAction;

class PopClickListener
  implements View.OnClickListener
{
  PopClickListener(WeatherFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View pModeIconImageView) {
    this.fragment.applyMenuIcons();
    this.fragment.weatherData.trackAction(AnalyticsAction.MAP_MODE_SELECTION);
    this.fragment.weatherData.setPageView(DetailMode.POP);
    this.fragment.popIcon.setImageResource(R.drawable.popicon45_selected);
  }
  
  final WeatherFragment fragment;
}
