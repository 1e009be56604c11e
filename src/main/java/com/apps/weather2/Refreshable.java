/*
 * Marker interface with no methods; ForecastRegistry implements it.
 */
package com.apps.weather2;

public interface Refreshable {
}
