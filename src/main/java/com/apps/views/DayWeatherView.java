/*
 * Shows one forecast day as a tappable tile: a day-name label stacked above a WeatherView for the
 * same day. The constructor looks up the host through ServiceLocator and registers as its refresh
 * listener. setModel subscribes the tile to a Forecast and passes it to the inner WeatherView, and
 * each forecast change rewrites the label. Tapping the tile opens SelectCityActivity from the host
 * activity.
 */
package com.apps.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apps.util.ServiceLocator;
import com.apps.util.WeatherUtils;
import com.apps.weather2.DayPeriod;
import com.apps.weather2.Forecast;
import com.apps.weather2.ForecastDay;
import com.apps.weather2.ForecastListener;
import com.apps.weather2.RefreshListener;
import com.apps.weather2.WeatherHost;
import com.apps.weather2.WeatherState;
import com.seltevex.paysbasweather.R;
import com.seltevex.paysbasweather.SelectCityActivity;

public class DayWeatherView extends LinearLayout implements  View.OnClickListener, RefreshListener, ForecastListener {


	private TextView dayLabel;
	private ImageView iconView;
	private WeatherView periodView;
	private Forecast forecast;
	private WeatherHost controller;
	/**
	 * Small tiles use smallTextSize for the label; other tiles use largeTextSize in bold.
	 * labelSize is not read in this class.
	 */
	private int smallTextSize = 8;
	private int largeTextSize = 13;
	private int labelSize = 12;
	private ForecastDay day = ForecastDay.DAY_ONE;
	private SizeMode size = SizeMode.SMALL;
	
	public DayWeatherView( Context context, AttributeSet attrs, SizeMode size) {
		super(context, attrs);
		
		this.size = size;
	 	controller = (WeatherHost) ServiceLocator.instance.getService(WeatherState.class.getName());

		controller.setRefreshListener(this);
		this.setBackgroundResource(R.drawable.blue951);
		android.widget.LinearLayout.LayoutParams wrapParams 
        = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
                );
		this.setOrientation(VERTICAL);
		this.setPadding(6, 2, 3, 8);
		 dayLabel = new TextView(context, attrs);
		 dayLabel.setLayoutParams(wrapParams);
		 
		 dayLabel.setText("Lun");
		 if(this.size.equals(SizeMode.SMALL)){
		 dayLabel.setTextSize(smallTextSize );
		 
		 }else{
			 dayLabel.setTextSize(largeTextSize );			 
			 dayLabel.setTypeface(null, Typeface.BOLD);
		 }
		 // Opaque dark blue: alpha 255, red 0, green 0, blue 102.
		 dayLabel.setTextColor(Color.argb(255, 0, 0, 102));
		 dayLabel.setGravity(Gravity.CENTER);	
		 periodView = new WeatherView(context);
		 periodView.setLayoutParams(wrapParams);
		 
		 periodView.setPadding(0, 0, 0, 0);
		 iconView = new ImageView(context, attrs);
		 iconView.setLayoutParams(wrapParams);
	
     	 this.setOnClickListener(this);
     	 // The day label sits above periodView; iconView is configured but never attached to the
     	 // layout.
     	 this.addView(dayLabel);
     	 this.addView(periodView);
	}
	
	/**
	 * Only stores the day and forwards it. The label keeps its old text until the next
	 * onForecastChanged.
	 */
	public void setDay(ForecastDay day){
		this.day = day;
		periodView.setDay(day);
	}
	
	/**
	 * The model must be non-null. The previous model is unsubscribed first so that it stops
	 * calling this tile. onForecastChanged then runs at once, so the label matches the new model
	 * without waiting for a change event.
	 */
	public void setModel(Forecast model) {
        if(this.forecast != null)
        	this.forecast.removeListener(this);
		this.forecast = model;
		this.forecast.addListener(this);
		periodView.setModel(model);
		onForecastChanged(model);
	}
	
	@Override
	public void onForecastChanged(Forecast model) {
        // The label is updated only when the model has a NOON forecast for this day; otherwise the
        // earlier text stays.
        if (model.getPeriodForecast(day,DayPeriod.NOON) != null) {
    	        
    		 String labelDay = WeatherUtils.getForecastLabel(this.day, controller.getFeedDate());
    		// The first three characters, upper-cased, form the key that getDayName resolves
    		// through the resources; for example "tuesday" gives "TUE". The label must therefore
    		// be at least three characters long.
    		labelDay = WeatherUtils.getDayName(labelDay.substring(0, 3).toUpperCase(), this.getResources());
    		 

    	 this.dayLabel.setText(labelDay);
        }
	}


	@Override
	public void onRefresh() {
		controller.getPageView();
     	// iconView visibility follows the size mode, and only once a forecast has been set.
     	if(this.forecast != null){
     
     			if(this.size.equals(SizeMode.SMALL)){
     				
     				iconView.setVisibility(View.GONE);
     				
     			}else{
    				iconView.setVisibility(View.VISIBLE);
     			}
     	}
	}


	@Override
	public void onClick(View v) {
		// The host activity serves both as the Context of the Intent and as the component that
		// starts it.
		this.controller.getActivity().startActivity(
				 new Intent(controller.getActivity(),SelectCityActivity.class));
	}


}
