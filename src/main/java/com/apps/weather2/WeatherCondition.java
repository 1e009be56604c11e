package com.apps.weather2;

/**
 * Sky conditions; the names ending in QUESTION (or _question) are the uncertain forms.
 */
public enum WeatherCondition {
	CLEAR, MOSTLY_SUNNY, PARTLY_CLOUDY, QUITE_CLOUDY, MOSTLY_CLOUDY, CLOUDY, HAZY, MIST, FOG,
	DUST_LOW, DUST_LOW_QUESTION, DUST_HIGH, DUST_HIGH_QUESTION,
	FEW_SHOWERS, SOME_RAIN, SOME_RAIN_QUESTION, CHANCE_OF_RAIN, CHANCE_OF_RAIN_QUESTION, RAIN, HEAVY_RAIN,
	HEAVY_RAIN_STORM, THUNDERSTORM, chancetstorms, chancetstorms_question, chancetstormswithout,
	Flurries, SLEET, SNOW_MIXED, CHANCE_OF_SNOW, SNOW_SHOWERS, SNOW_SHOWERS_QUESTION, SNOW, SNOW_QUESTION
}
