/*
 * Stores forecasts by name and pushes them to observers: a new observer first gets every stored
 * forecast, and each later put goes to every observer.
 */
package com.apps.weather2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ForecastRegistry implements Refreshable {
	private Map forecastsByName = new HashMap();
	private ArrayList observers = new ArrayList();

	public void putForecast(String name, Forecast forecast) {
		// Observers are called even when the name already existed and its forecast was replaced.
		this.forecastsByName.put(name, forecast);
		for (ForecastObserver observer : (ArrayList<ForecastObserver>) observers) {
			observer.onForecastUpdated(forecast);

		}
	}

	public Forecast getForecast(String name) {
		return (Forecast) this.forecastsByName.get(name);
	}

	public void addObserver(ForecastObserver observer) {
		this.observers.add(observer);	

		for (Forecast forecast : ((Collection<Forecast>) forecastsByName
				.values())) {
			observer.onForecastUpdated(forecast);
		}
	}
}
