package com.apps.views;

/**
 * How large a day view is drawn.
 */
public enum SizeMode {
	SMALL, LARGE
}
