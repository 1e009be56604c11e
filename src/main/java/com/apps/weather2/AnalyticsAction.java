package com.apps.weather2;

/**
 * User actions weighed by WeatherState before an interstitial is shown.
 */
public enum AnalyticsAction {
	MAP_SLIDING, MENU_SELECTION, PERIOD_SELECTION, MAP_MODE_SELECTION, ARTCILE_SELECTION, ALERT_MENU_SELECTION
}
