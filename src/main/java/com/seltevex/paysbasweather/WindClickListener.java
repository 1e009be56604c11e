package com.seltevex.paysbasweather;

import android.view.View;

import com.apps.views.DetailMode;
import com.apps.weather2.AnalyticsAction;

/**
 * Switches the page to wind mode.
 */
class WindClickListener
  implements View.OnClickListener
{
  WindClickListener(WeatherFragment activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View pModeIconImageView) {
    // Icons are reset before the selected wind icon is set.
    this.activity.applyMenuIcons();
    this.activity.weatherData.resolveIcon(AnalyticsAction.MAP_MODE_SELECTION);
    this.activity.weatherData.setPageView(DetailMode.WIND);
    this.activity.windIcon.setImageResource(R.drawable.windicon50_selected);
  }
  
  final WeatherFragment activity;
}
