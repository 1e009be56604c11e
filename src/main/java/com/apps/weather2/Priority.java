/*
 * Notice priority; DayForecast puts HIGH notices in its high list and LOW ones in its low list.
 */
package com.apps.weather2;

public enum Priority 
{
	HIGH, LOW
}
