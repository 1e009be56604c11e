package com.apps.weather2;

/**
 * The eight compass points, and a wind that keeps no direction.
 */
public enum WindDirection {
	NORTH, NORTH_EAST, EAST, SOUTH_EAST, SOUTH, SOUTH_WEST, WEST, NORTH_WEST, VARIABLE
}
