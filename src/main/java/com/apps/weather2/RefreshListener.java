/*
 * Callback with no arguments, registered on a WeatherHost through setRefreshListener.
 */
package com.apps.weather2;

public interface RefreshListener {
	void onRefresh();
}
