/*
 * Forecast values for one part of a day: summary, temperature range, wind, humidity,
 * precipitation, cloud cover and display flags. Defaults are 0 to 15 degrees, a north wind at
 * speed 0, and the hidden, unselected state. getWindAngle turns the wind direction into compass
 * degrees, and clone gives a field-by-field copy.
 */
package com.apps.weather2;

public class PeriodForecast implements Cloneable 
{
	private String summary;
	private int minTemperature = 0;
	private int maxTemperature = 15;
	private WindDirection windDirection = WindDirection.NORTH;
	private int windSpeed = 0;
	private WeatherCondition source;
	private int humidity = 0;
	private boolean visible = false;
	private boolean selected = false;
	private float precipitation = 0.0f;
	private DayPeriod period;
	private int cloudCover = 0;

	public float getPrecipitation() {
		return precipitation;
	}

	public void setPrecipitation(float precipitation) {
		this.precipitation = precipitation;
	}

	public void setPeriod(DayPeriod period) 
	{
		this.period = period;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public int getMinTemperature() {
		return minTemperature;
	}

	public void setMinTemperature(int minTemperature) {
		this.minTemperature = minTemperature;
	}

	public int getMaxTemperature() {
		return maxTemperature;
	}

	public void setMaxTemperature(int maxTemperature) {
		this.maxTemperature = maxTemperature;
	}

	public WindDirection getWindDirection() {
		return windDirection;
	}

	/**
	 * Gives degrees clockwise from north, e.g. SOUTH_WEST gives 225; NORTH and any direction not
	 * listed fall to the default and give 0, and a null direction throws in the switch.
	 */
	public int getWindAngle() {


		int result=0;

		switch (windDirection) {
		case EAST:
			result = 90;
			break;
		case WEST:
			result = 270;
			break;
		case SOUTH:
			result = 180;
			break;
		case NORTH_WEST:
			result = 315;
			break;
		case NORTH_EAST:
			result = 45;
			break;
		case SOUTH_WEST:
			result = 225;
			break;
		case SOUTH_EAST:
			result = 135;
			break;

		default:
			break;
		}

		return result;
	}

	public void setWindDirection(WindDirection windDirection) {
		this.windDirection = windDirection;
	}

	public int getWindSpeed() {
		return windSpeed;
	}

	public void setWindSpeed(int windSpeed) {
		this.windSpeed = windSpeed;
	}



	public WeatherCondition getSource() {
		return source;
	}

	public void setSource(WeatherCondition source) {
		this.source = source;
	}

	public int getHumidity() {

		return this.humidity;
	}

	public void setHumidity(int humidity) {
		this.humidity = humidity;
	}

	/**
	 * The class implements Cloneable, so super.clone succeeds; the copy shares the source
	 * WeatherCondition and the period with this object.
	 */
	@Override
	protected Object clone() {
		Object object = null;
		try {
			object = super.clone();
		} catch (final CloneNotSupportedException e) {
			e.printStackTrace(System.err);
		}

		return object;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

}
