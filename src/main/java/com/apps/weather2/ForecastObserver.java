/*
 * Callback that ForecastRegistry invokes for each stored forecast and for each forecast put later.
 */
package com.apps.weather2;

public interface ForecastObserver {
	void onForecastUpdated(Forecast forecast);
}
