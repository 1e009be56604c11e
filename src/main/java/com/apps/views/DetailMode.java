package com.apps.views;

/**
 * Possible widget display states.
 * 
 *
 */
public enum DetailMode {
	/**
	 * Modes WeatherView draws explicitly: WIND, WEATHER_CONDITION, HUMIDITY and POP; the others
	 * draw only the day label.
	 */
	WIND,
	WEATHER_CONDITION,
	EPHEMERIS,
	TIDE,
	HUMIDITY, 
	POP
}
