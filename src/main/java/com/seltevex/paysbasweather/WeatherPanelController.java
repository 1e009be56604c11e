package com.seltevex.paysbasweather;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import java.util.ArrayList;

import uk.co.jasonfry.android.tools.ui.SwipeView;
import com.apps.util.ServiceLocator;
import com.apps.weather2.DayPeriod;
import com.apps.weather2.Forecast;
import com.apps.weather2.ForecastDay;
import com.apps.weather2.RefreshListener;
import com.apps.weather2.WeatherHost;
import com.apps.weather2.WeatherState;

/* WeatherPanelController: shows the selected city name and scrolls the 
 * swipe view to the current forecast day when the weather data is refreshed
 * 
 * */

public class WeatherPanelController implements RefreshListener 
{
	private ArrayList dayViews;
	private WeatherHost weatherManager;	// reference to the model   
	private Animation growAnimation;	// animate appearance of view panel
	private Animation fadeAnimation;	// animate disappearance of view panel
	private boolean ready = false;
	private View rootView;				// root view of the panel   
	private DayPeriod timeOfDay = DayPeriod.MORNING;

	/**
	 * Registers itself as the refresh listener of the WeatherState service, so that service must
	 * already be in the ServiceLocator before this runs.
	 */
	public WeatherPanelController(View theRootView)
	{
		rootView = theRootView;
		dayViews = new ArrayList();	    // initialise the day views array
		ServiceLocator sl = ServiceLocator.instance;
		weatherManager = (WeatherHost)sl.getService(WeatherState.class.getName());
		weatherManager.setRefreshListener(this); // need to know when data has changed        
	    growAnimation = AnimationUtils.loadAnimation(weatherManager.getActivity(), R.anim.grow_from_center);            
	    fadeAnimation = AnimationUtils.loadAnimation(weatherManager.getActivity(), R.anim.fadout_to_center);    		
	}

	/**
	 * Called when the model's data changes. The city name is updated every time, while the swipe
	 * view is shown only when a current day exists.
	 */
	@Override
	public void onRefresh() {
		
		String lastUpdate = weatherManager.getStatus();
		Forecast data = weatherManager.getForecastData();
		
		ForecastDay currentDay = weatherManager.getCurrentDay();
		  
		// display the currently selected city name on the panel 
		TextView currentCity = (TextView)rootView.findViewById(R.id.main_city_name);
		currentCity.setText(weatherManager.getDisplayName());
		
		// scroll to the current day
		if(currentDay.equals(ForecastDay.NONE) == false)
		{
			
			// The swipe view is made visible again here because a refresh with ForecastDay.NONE
			// hides it.
			SwipeView swipeView = (SwipeView)rootView.findViewById(R.id.detailed_day_data_window);
			swipeView.setVisibility(View.VISIBLE);
            // Scrolls to the page index of the current day, where DAY_TWO is 1 and so on.
            swipeView.b(indexOfDay(currentDay));
    		swipeView.invalidate();

        }
		else
		{
			View detailedView = rootView.findViewById(R.id.detailed_day_data_window);
			detailedView.setVisibility(View.GONE);
		}
		
        View selectedView = weatherManager.getDayView(weatherManager.getSelectedDay());
            
        weatherManager.getWidgetHelper().equals(Direction.NONE);

        // timeOfDay starts at MORNING, so the branches below run only when the period of the
        // selected day differs from the last one seen.
        DayPeriod currentTOD = weatherManager.getDayPeriod(weatherManager.getSelectedDay());
        if(currentTOD != timeOfDay) {
        	timeOfDay = weatherManager.getDayPeriod(weatherManager.getSelectedDay());
	    	if(timeOfDay.equals(DayPeriod.NIGHT)) {
	        }
	    	else if(timeOfDay.equals(DayPeriod.EVENING)) {
	        }
	    	else {
	        }
        }
		
	}

	/**
	 * Maps a day to its zero-based page index, for example DAY_SEVEN to 6. Any day not listed,
	 * including the first day, gives 0.
	 */
	private int indexOfDay(ForecastDay d) 
	{
		switch(d)
		{
		case DAY_TWO:
			return 1;
		case DAY_THREE:
			return 2;
		case DAY_FOUR:
			return 3;
		case DAY_FIVE:
			return 4;
		case DAY_SIX:
			return 5;
		case DAY_SEVEN:
			return 6;
		}
		return 0; 
	}
}
