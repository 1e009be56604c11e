/*
 * The eight moon phases in cycle order, starting at the new moon.
 */
package com.apps.weather2;

public enum MoonPhase {
	NEW, WAXING_CRESCENT, FIRST_QUARTER, WAXING_GIBBOUS, FULL, WANING_GIBBOUS, LAST_QUARTER, WANING_CRESCENT 
}
