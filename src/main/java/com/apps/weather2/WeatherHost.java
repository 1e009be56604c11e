/*
 * App-wide state and actions shared by the screens. It covers preferences such as auto refresh,
 * vibration, units, sound, ads and season, and the morning, noon, evening and night hours. It also
 * holds the selected city, day, tab and period, the refresh and data-loaded status, the widget
 * settings and the loaded Forecast. It exposes the MainActivity, a Direction widget helper and the
 * nearby-city search. launchDetail and trackAction take an AnalyticsAction and return an int.
 */
package com.apps.weather2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.apps.views.DetailMode;
import com.seltevex.paysbasweather.Direction;
import com.seltevex.paysbasweather.MainActivity;

import java.util.ArrayList;

public interface WeatherHost {
	boolean isAutoRefresh();
	boolean isVibrateEnabled();
	int getMorningHour();
	int getNoonHour();
	int getEveningHour();
	Season getSeason();
	boolean isArticleAdsEnabled();
	String getFeedDate();
	int getCurrentHour();
	boolean isWidgetEnabled();
	String getStoredUserId();
	boolean isFirstRun();
	boolean isAdsEnabled();
	String getUserId();
	/**
	 * Counts a user action toward the next ad, as launchDetail does, without starting anything.
	 */
	int trackAction(AnalyticsAction action);
	/**
	 * Go by the parameter types rather than their names: an AnalyticsAction, the Intent to start
	 * and the Activity to start it from; like trackAction, it returns an int.
	 */
	int launchDetail(AnalyticsAction dayOne, Intent intent, Activity siteUrl);
	DetailMode getPageView();
	void setSelectedTab(int selectedIndex);
	void setLastUpdate(long time);
	void setRefreshListener(RefreshListener refreshListener);
	void setSeason(Season string);
	void setSelectedDay(ForecastDay selectedDay);
	/**
	 * Stores a DayPeriod for a ForecastDay, which getDayPeriod reads back for that day.
	 */
	void setDayPeriod(ForecastDay day, DayPeriod period);
	void setPageView(DetailMode detailLarge);
	/**
	 * Ties the host to the MainActivity that getActivity later returns.
	 */
	void setActivity(MainActivity mainActivity);
	void setWidgetHelper(Direction directionTwo);
	void setCity(String area);
	/**
	 * Takes a Context, which persistence needs.
	 */
	void saveUserId(String userId, Context context);
	void setNearbyCities(ArrayList cities);
	void setRefreshing(boolean refreshing);
	DayPeriod getDayPeriod(ForecastDay tomorrow);
	Direction getWidgetHelper();
	void setUpdateCount(int i);
	void setLastAlarm(long time);
	void setStatus(String status);
	void setDataLoaded(boolean dataLoaded);
	View getDayView(ForecastDay tomorrowDay);
	void setUnitIndex(int itemPosition);
	void searchNearbyCities(String city);
	void setNightMode(boolean checked);
	boolean isDataLoaded();
	int getDayIndex(ForecastDay selectedDay);
	ForecastDay getSelectedDay();
	void setWidgetId(int widgetId);
	void setNearbyCity(String name);
	void setWidgetEnabled(boolean checked);
	String getStatus();
	void setColor(int color);
	void setDay(ForecastDay day);
	void setFeedDate(String feedDate);
	void setHighlight(boolean b);
	int getSelectedTab();
	/**
	 * The morning hour, like the noon, evening and night hours, has a matching getter in this
	 * interface.
	 */
	void setMorningHour(int hour);
	void setServerHost(String serverHost);
	void setAdsEnabled(boolean adsEnabled);
	String getDisplayName();
	String formatName(String area);
	void setNoonHour(int hour);
	void setAnimated(boolean b);
	void setEveningHour(int hour);
	void setPaused(boolean b);
	boolean isFavoritesVisible();
	Forecast getForecastData();
	void setNightHour(int hour);
	void setArticleAdsEnabled(boolean enabled);
	void setCurrentHour(int hour);
	void setAllowRotation(boolean b);
	boolean isRefreshing();
	String getIconSet();
	void setAdInterval(int adInterval);
	void setSoundOn(boolean soundOn);
	MainActivity getActivity();
	void setAdRepeatInterval(int adRepeatInterval);
	void setDebug(boolean debug);
	void setAdMaxCount(int adMaxCount);
	boolean isSynced();
	boolean isReady();
	boolean isAnimatedIcons();
	TemperatureUnit getTemperatureUnit();
	WindUnit getWindUnit();
	boolean hasData();
	int getNightHour();
	ArrayList getNearbyCities();
	String getNearbyCity();
	ForecastDay getCurrentDay();
	int getColumnCount();
	int getMarginTop();
	int getMarginBottom();
}
