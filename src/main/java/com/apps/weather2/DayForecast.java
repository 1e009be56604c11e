/*
 * Holds one day's forecast: a description, an icon, up to four notices and one PeriodForecast for
 * each DayPeriod. Each notice setter stores the notice in its own field and also appends it to the
 * high or the low list by its priority. Calling the same setter twice replaces the field but
 * leaves both notices in the lists. Period lookups and stores map the enum value to one of four
 * fields.
 */
package com.apps.weather2;

import java.util.Vector;

public class DayForecast 
{
	private String description; 
	private String icon;
	private Notice firstNotice, secondNotice, thirdNotice;

	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	private Notice fourthNotice;
	private PeriodForecast morningForecast;
	private PeriodForecast noonForecast;
	private PeriodForecast eveningForecast;
	private PeriodForecast nightForecast;
	/**
	 * Notices whose priority equals HIGH, appended by the four notice setters and never cleared.
	 */
	private Vector highNotices = new Vector();
	/**
	 * Receives every notice passed to a setter that is not HIGH.
	 */
	private Vector lowNotices = new Vector();


	/**
	 * Returns null for a period that was never stored; the default branch is reached only by a
	 * constant outside the four cases, and it falls back to noon.
	 */
	public PeriodForecast getPeriodForecast(DayPeriod period) {
		PeriodForecast result;
		switch (period) {
		case MORNING:
			result = this.morningForecast;
			break;
		case NOON:
			result = this.noonForecast;
			break;
		case EVENING:
			result = this.eveningForecast;
			break;
		case NIGHT:
			result = this.nightForecast;
			break;

		default:
			result = this.noonForecast;
			break;
		}

		return result;
	}

	/**
	 * A constant outside the four cases is ignored, so nothing is stored.
	 */
	public void setPeriodForecast(DayPeriod period, PeriodForecast periodForecast) {
		switch (period) {
		case MORNING:
			this.morningForecast = periodForecast;
			break;
		case NOON:
			this.noonForecast = periodForecast;
			break;
		case EVENING:
			this.eveningForecast = periodForecast;
			break;
		case NIGHT:
			this.nightForecast = periodForecast;
			break;

		default:
			break;
		}

	}

	/**
	 * Reads the priority, so a null notice throws NullPointerException here, as it does in the
	 * second and fourth setters.
	 */
	public void setFirstNotice(Notice firstNotice) {
		this.firstNotice = firstNotice;
		if (firstNotice.getPriority().equals(Priority.HIGH))
		{
			highNotices.add(firstNotice);
		}
		else
		{
			lowNotices.add(firstNotice);
		}
	}
	public void setSecondNotice(Notice secondNotice) {
		this.secondNotice = secondNotice;
		if (secondNotice.getPriority().equals(Priority.HIGH))
		{
			highNotices.add(secondNotice);
		}
		else
		{
			lowNotices.add(secondNotice);
		}
	}
	public void setThirdNotice(Notice thirdNotice) {
		this.thirdNotice = thirdNotice;
		// Here a null notice passes the check and is appended to the low list.
		if (thirdNotice != null && thirdNotice.getPriority().equals(Priority.HIGH))
		{
			highNotices.add(thirdNotice);
		}
		else
		{
			lowNotices.add(thirdNotice);
		}
	}
	public void setFourthNotice(Notice fourthNotice) {
		this.fourthNotice = fourthNotice;
		if (fourthNotice.getPriority().equals(Priority.HIGH))
		{
			highNotices.add(fourthNotice);
		}
		else
		{
			lowNotices.add(fourthNotice);
		}
	}


}
