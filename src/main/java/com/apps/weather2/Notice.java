/*
 * Text paired with a Priority; DayForecast sorts notices into its high or low list by that
 * priority.
 */
package com.apps.weather2;

public class Notice 
{
	private String text = "";
	private Priority priority = Priority.LOW;

	public Priority getPriority() {
		return priority;
	}
	public Notice(String text, Priority priority)
	{
		this.text = text;
		this.priority = priority;
	}

}
