/*
 * The two temperature units a WeatherHost can report through getTemperatureUnit.
 */
package com.apps.weather2;

public enum TemperatureUnit {
	C, F;

	
}
