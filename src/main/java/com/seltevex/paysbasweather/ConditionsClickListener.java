package com.seltevex.paysbasweather;

import android.view.View;

import com.apps.views.DetailMode;
import com.apps.views.ModeMenuView;

/**
 * Opens the submenu in weather-condition, wind, POP or humidity mode.
 */
class ConditionsClickListener
  implements View.OnClickListener
{
  ConditionsClickListener(WeatherFragment activity, ModeMenuView windSubmenu)
  {
    this.activity = activity;
    this.target = windSubmenu;
  }
  
  @Override
  public void onClick(View pModeIconImageView) {
    if ((this.activity.weatherData.getPageView().equals(DetailMode.WEATHER_CONDITION)) || (this.activity.weatherData.getPageView().equals(DetailMode.WIND)) || (this.activity.weatherData.getPageView().equals(DetailMode.POP)) || (this.activity.weatherData.getPageView().equals(DetailMode.HUMIDITY)))
      this.target.show(pModeIconImageView);
  }
  
  final WeatherFragment activity;
  private final ModeMenuView target;
}
