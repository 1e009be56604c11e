package com.seltevex.paysbasweather;

import android.view.View;

import com.apps.views.DetailMode;
import com.apps.weather2.AnalyticsAction;

/**
 * Switches the page to the POP mode.
 */
class PopClickListener
  implements View.OnClickListener
{
  PopClickListener(WeatherFragment activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View pModeIconImageView) {
    // Resets the icons first, then highlights the POP icon last.
    this.activity.applyMenuIcons();
    this.activity.weatherData.resolveIcon(AnalyticsAction.MAP_MODE_SELECTION);
    this.activity.weatherData.setPageView(DetailMode.POP);
    this.activity.popIcon.setImageResource(R.drawable.popicon45_selected);
  }
  
  final WeatherFragment activity;
}
