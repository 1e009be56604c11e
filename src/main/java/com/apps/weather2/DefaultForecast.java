/*
 * Mutable Forecast holding city details, current conditions and day forecasts, with each
 * DayForecast kept in two maps. One map is keyed by ForecastDay, parsed from a day key, and the
 * other by a day-name string. Period lookups read the night period from the next day's entry, as
 * WeatherUtils computes it. They differ on a miss: by day they return null, by name they fall back
 * to the DAY_SEVEN entry. A listener is called once when it is added, and no shown setter calls
 * listeners again.
 */
package com.apps.weather2;

import com.apps.util.WeatherUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class DefaultForecast implements Forecast, Cloneable
{
	private WeatherCondition source;
	private int temperature;
	private String country = "";

	private WindDirection windDirection = WindDirection.EAST;
	private String cityName = "";
	private String timeZone= "";
	private int humidity = 0;

	private String iconName = "";
	private ForecastDay day = ForecastDay.NONE;

	private int windSpeed = 0;
	private int pressure = 1015;
	private String subtitle = "";
	/**
	 * ForecastListener objects, touched only by addListener and removeListener.
	 */
	private ArrayList listeners = new ArrayList();
	private HashMap attributes = new HashMap();
	/**
	 * DayForecast by ForecastDay, filled by putDayForecast.
	 */
	private HashMap forecastsByDay = new HashMap();
	/**
	 * DayForecast by the day-name string given to putDayForecast.
	 */
	private HashMap forecastsByName = new HashMap();
	private LabeledText label = new LabeledText();
	private int updateTime;
	
	@Override
	public Object clone(){
		return this.copy();
	}

	@Override
	public void setIconName(String iconName) {
		this.iconName = iconName;
	}

	@Override
	public void setHumidity(int humidity) {
		this.humidity = humidity;
	}

	@Override
	public void setWindSpeed(int windSpeed) {
		this.windSpeed = windSpeed;
	}

	@Override
	public void setPressure(int pressure) {
		this.pressure = pressure;
	}

	@Override
	public void setCountry(String country) {
		this.country = country;
	}

	@Override
	public void setUpdateTime(int i) {
		updateTime = i; 
	}

	@Override
	public void setSource(WeatherCondition source){
		this.source = source;
	}
	@Override
	public void addListener(ForecastListener listener) {
		listeners.add(listener);
		// The new listener is called at once, so it sees the current state without waiting for a
		// change.
		listener.onForecastChanged(this);
	}
	@Override
	public void removeListener(ForecastListener listener) {
		listeners.remove(listener);
	}
	@Override
	public String getLabel() {
		return label.getName();
	}
	@Override
	public void setLabel(String label) {
		this.label.setName(label);
	}

	/**
	 * super.clone copies every field by reference, so the listener list, label and both day maps
	 * stay shared with this object; only attributes gets its own shallow HashMap copy.
	 */
	public DefaultForecast copy() {
		DefaultForecast result = null;
		try {
			result = (DefaultForecast) super.clone();
		} catch (final CloneNotSupportedException e) {
			e.printStackTrace(System.err);
		}
		result.attributes = (HashMap) this.attributes.clone();
		return result;
	}
	@Override
	public PeriodForecast getPeriodForecastByName(String dayName, DayPeriod period)
	{
		DayForecast dayForecast = (DayForecast) this.forecastsByName
				.get(dayName);
		if (period == null)
			System.err.println("frfrf");
		// the night period is taken from the next day's entry
		if (period.equals(DayPeriod.NIGHT))
			dayForecast = (DayForecast) this.forecastsByName.get(WeatherUtils.getNextDate(dayName));
		else
			dayForecast = (DayForecast) this.forecastsByName
					.get(dayName);
		// A missing day name, or a missing next date for NIGHT, falls back to the DAY_SEVEN entry;
		// if that entry is also absent, the call below throws NullPointerException.
		if (dayForecast == null)
		{
			dayForecast = (DayForecast) this.forecastsByDay
					.get(ForecastDay.DAY_SEVEN);
		}
		return dayForecast.getPeriodForecast(period);
	}

	@Override
	public PeriodForecast getPeriodForecast(ForecastDay day,DayPeriod period) {


		DayForecast dayForecast = (DayForecast) this.forecastsByDay
				.get(day);
		if (period == null)
			System.err.println("frfrf");
		// the night period is taken from the following day's entry
		if (period.equals(DayPeriod.NIGHT))
			dayForecast = (DayForecast) this.forecastsByDay
					.get(WeatherUtils.getFollowingDay(day));
		else
			dayForecast = (DayForecast) this.forecastsByDay
					.get(day);
		// Unlike the by-name lookup, a missing day gives null here instead of a fallback.
		if (dayForecast == null)
		{
			return null;
		}

		PeriodForecast periodForecast = dayForecast
				.getPeriodForecast(period);
		
		return periodForecast;

	}

	@Override
	public String getCityName() {
		return this.cityName;
	}

	@Override
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	@Override
	public void setWindDirection(WindDirection windDirection) {
		this.windDirection = windDirection;

	}

	@Override
	public void setTemperature(int temerature) {
		this.temperature = temerature;

	}

	@Override
	public void putDayForecast(String day, String nomJour,
			DayForecast dayForecast) {
		
		// Both maps receive the same DayForecast object, so a change made through one lookup shows
		// in the other; reusing a key replaces the entry in that map only.
		final ForecastDay forecastDay = WeatherUtils.parseDayKey(day);
		
		this.forecastsByDay.put(forecastDay, dayForecast);
		this.forecastsByName.put(nomJour, dayForecast);

	}
	@Override
	public DayForecast getDayForecastByKey(String day)
	{
		// The string is parsed as a day key, not looked up in forecastsByName.
		final ForecastDay forecastDay = WeatherUtils.parseDayKey(day);
		
		return (DayForecast) this.forecastsByDay.get(forecastDay);

	}
	@Override
	public DayForecast getDayForecast(ForecastDay day)
	{
		return (DayForecast) this.forecastsByDay.get(day);
	}
}
