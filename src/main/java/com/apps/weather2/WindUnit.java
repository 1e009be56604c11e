package com.apps.weather2;

/**
 * Wind speed in kilometres or miles per hour.
 */
public enum WindUnit {
	KMPH, MPH
}
