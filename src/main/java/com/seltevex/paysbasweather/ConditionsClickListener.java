/*
 * Click listener that opens its mode submenu anchored on the clicked view while the fragment's
 * page view is weather-condition, wind, POP or humidity mode; in any other mode the click is
 * ignored.
 */
package com.seltevex.paysbasweather;

import android.view.View;

import com.apps.views.DetailMode;
import com.apps.views.ModeMenuView;

class ConditionsClickListener
  implements View.OnClickListener
{
  ConditionsClickListener(WeatherFragment fragment, ModeMenuView submenu)
  {
    this.fragment = fragment;
    this.target = submenu;
  }
  
  @Override
  public void onClick(View pModeIconImageView) {
    if ((this.fragment.weatherData.getPageView().equals(DetailMode.WEATHER_CONDITION)) || (this.fragment.weatherData.getPageView().equals(DetailMode.WIND)) || (this.fragment.weatherData.getPageView().equals(DetailMode.POP)) || (this.fragment.weatherData.getPageView().equals(DetailMode.HUMIDITY)))
      this.target.show(pModeIconImageView);
  }
  
  final WeatherFragment fragment;
  private final ModeMenuView target;
}
