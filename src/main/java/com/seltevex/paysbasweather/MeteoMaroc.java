package com.seltevex.paysbasweather;

import com.apps.articles.ArticleApplication;
import com.apps.util.ServiceLocator;
import com.apps.weather.CityData;
import com.apps.weather.WeatherManager;
import com.apps.weather2.ForecastMaps;
import com.apps.weather2.ForecastRegistry;
import com.apps.weather2.WeatherState;

/**
 * The application: registers the shared services when it starts and keeps the WeatherManager
 * that loaded the data.
 */
public class MeteoMaroc extends ArticleApplication {

	private WeatherManager dataStore;

	@Override
	public void onCreate() {
		super.onCreate();
		// WeatherState's constructor reads the registry, so the registry goes first.
		ServiceLocator.register(ForecastRegistry.class.getName(), new ForecastRegistry());
		ServiceLocator.register(WeatherState.class.getName(), new WeatherState());
		ServiceLocator.register(ForecastMaps.class.getName(), new ForecastMaps());
		ServiceLocator.register(CityData.class.getName(), new CityData());
	}

	public void setDataStore(WeatherManager dataStore) {
		this.dataStore = dataStore;
	}

	public WeatherManager getDataStore() {
		return dataStore;
	}
}
