/*
 * Callback for forecast changes; DefaultForecast calls it once, when the listener is added.
 */
package com.apps.weather2;

public interface ForecastListener {
	void onForecastChanged(Forecast forecast);
}
