/*
 * The four parts of a day, each selecting one PeriodForecast slot in DayForecast.
 */
package com.apps.weather2;

public enum DayPeriod {
	MORNING, NOON, EVENING, NIGHT
}
