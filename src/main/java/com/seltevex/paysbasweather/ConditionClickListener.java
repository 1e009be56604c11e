/*
 * Click listener that opens its mode submenu anchored on the clicked view, but only while the
 * fragment's page view is weather-condition or wind mode; in any other mode a click does nothing.
 */
package com.seltevex.paysbasweather;

import android.view.View;

import com.apps.views.DetailMode;
import com.apps.views.ModeMenuView;

class ConditionClickListener
  implements View.OnClickListener
{
  ConditionClickListener(WeatherFragment fragment, ModeMenuView submenu)
  {
    this.fragment = fragment;
    this.target = submenu;
  }
  
  @Override
  public void onClick(View pModeIconImageView) {
    if ((this.fragment.weatherData.getPageView().equals(DetailMode.WEATHER_CONDITION)) || (this.fragment.weatherData.getPageView().equals(DetailMode.WIND)))
      this.target.show(pModeIconImageView);
  }
  
  final WeatherFragment fragment;
  private final ModeMenuView target;
}
