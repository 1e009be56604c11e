/*
 * Maps a submenu choice to a day period for the fragment's currently selected day: submenu 3 is
 * morning, 4 noon, 5 evening and 6 night. Any other submenu value is ignored, as is the primary
 * index.
 */
package com.seltevex.paysbasweather;

import com.apps.views.ModeMenuListener;
import com.apps.views.ModeMenuView;
import com.apps.weather2.DayPeriod;

class TimeOfDayListener
  implements ModeMenuListener
{
  TimeOfDayListener(WeatherFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onTimeSelected(ModeMenuView menu, int primary, int submenu) {
    if (submenu == 3)
      this.fragment.weatherData.setDayPeriod(this.fragment.weatherData.getSelectedDay(), DayPeriod.MORNING);
    else if (submenu == 4)
      this.fragment.weatherData.setDayPeriod(this.fragment.weatherData.getSelectedDay(), DayPeriod.NOON);
    else if (submenu == 5)
      this.fragment.weatherData.setDayPeriod(this.fragment.weatherData.getSelectedDay(), DayPeriod.EVENING);
    else if (submenu == 6)
      this.fragment.weatherData.setDayPeriod(this.fragment.weatherData.getSelectedDay(), DayPeriod.NIGHT);
  }
  
  final WeatherFragment fragment;
}
