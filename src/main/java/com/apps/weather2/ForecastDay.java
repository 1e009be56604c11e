package com.apps.weather2;

/**
 * The current conditions, the seven forecast days in order, and no day at all.
 */
public enum ForecastDay {
	CURRENT, DAY_ONE, DAY_TWO, DAY_THREE, DAY_FOUR, DAY_FIVE, DAY_SIX, DAY_SEVEN, NONE
}
