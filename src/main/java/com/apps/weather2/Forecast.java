/*
 * Contract for a city forecast: setters for current conditions and city details, listener
 * registration, and lookups of days and periods by ForecastDay, by day key or by day name.
 * putDayForecast takes a day key and a day name for the same DayForecast, and the key and name
 * lookups read that object back.
 */
package com.apps.weather2;

public interface Forecast {

	public DayForecast getDayForecast(ForecastDay day);
	public PeriodForecast getPeriodForecastByName(String dayName, DayPeriod period);
	public PeriodForecast getPeriodForecast(ForecastDay day, DayPeriod morning);
	public String getCityName();
	public void setTemperature(int temerature);
	public void setWindDirection(WindDirection windDirection);
	public void setIconName(String iconName);
	public void setSource(WeatherCondition source);
	public void addListener(ForecastListener listener) ;
	public void setLabel(String label);
	public void putDayForecast(String text, String string, DayForecast dayForecast) ;
	public String getLabel();
	public void setCountry(String string);
	public void setCityName(String cityName);
	public void setUpdateTime(int i);
	public void removeListener(ForecastListener forecastWeatherService);
	public void setPressure(int parseInt);
	public void setWindSpeed(int windSpeed);
	public void setHumidity(int parseInt);
	public DayForecast getDayForecastByKey(String dayKey);
}
