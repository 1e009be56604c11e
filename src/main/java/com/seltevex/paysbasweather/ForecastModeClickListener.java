/*
 * Opens its drop-down menu under the tapped view, but only while the shared page view is the
 * weather condition, wind, POP or humidity mode; in any other mode the click does nothing.
 */
package com.seltevex.paysbasweather;

import android.view.View;

import com.apps.views.DetailMode;
import com.apps.views.ModeMenuView;

class ForecastModeClickListener implements View.OnClickListener {
    
    final WeatherFragment fragment;
    private final ModeMenuView modeMenu;

    ForecastModeClickListener(WeatherFragment wf, ModeMenuView mv) {
        fragment = wf;
        modeMenu = mv;
    }
    
    @Override
    public void onClick(View arg0) {
        if (fragment.weatherData.getPageView().equals(DetailMode.WEATHER_CONDITION) || 
                fragment.weatherData.getPageView().equals(DetailMode.WIND) || fragment.weatherData.getPageView().equals(DetailMode.POP) || 
                fragment.weatherData.getPageView().equals(DetailMode.HUMIDITY)) {
            // In WeatherFragment this menu offers only day and night.
            modeMenu.showAsDropDown(arg0);
        }
    }

}
