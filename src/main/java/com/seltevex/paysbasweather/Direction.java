/*
 * Declares five constants, with NONE apart from the four named positions.
 */
package com.seltevex.paysbasweather;

public enum Direction {
	EAST, CENTER, WEST, SOUTH, NONE;
}
