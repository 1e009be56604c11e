/*
 * Two seasons, read and stored through WeatherHost's getSeason and setSeason.
 */
package com.apps.weather2;

public enum Season {
	WINTER, SUMMER
}
