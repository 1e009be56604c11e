/*
 * Keeps per-day temperature, moon phase, humidity and wind speed in separate maps keyed by
 * ForecastDay; only temperature and moon phase can be read back.
 */
package com.apps.weather2;

import java.util.HashMap;

public class ForecastMaps {

	private HashMap temperatures = new HashMap();
	private HashMap moonPhases = new HashMap();
	private HashMap humidities = new HashMap();
	private HashMap windSpeeds = new HashMap();

	public void putTemperature(ForecastDay day, int temperature) {
		temperatures.put(day, temperature);
	}
	/**
	 * A day with no stored temperature gives null, and unboxing that null to int throws
	 * NullPointerException.
	 */
	public int getTemperature(ForecastDay day) {
		return (int) temperatures.get(day);
	}

	public void putMoonPhase(ForecastDay day, MoonPhase moonPhase)
	{
		moonPhases.put(day, moonPhase);
	}
	public MoonPhase getMoonPhase(ForecastDay day){
		return (MoonPhase) moonPhases.get(day);
	}


	public void putHumidity(ForecastDay day, int humidity){
		humidities.put(day, humidity);
	}

	public void putWindSpeed(ForecastDay day, int windSpeed)
	{
		windSpeeds.put(day, windSpeed);
	}

}
