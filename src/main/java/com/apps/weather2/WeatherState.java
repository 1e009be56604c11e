/*
 * Holds the shared state of the weather screens: settings mirrored from the default
 * SharedPreferences, the selected day, tab and detail mode, a period such as morning or night for
 * each forecast day, the server URLs, and counters that pace interstitial ads. Many setters call
 * notifyListeners, which runs onRefresh on every registered RefreshListener, and preference edits
 * arrive through onSharedPreferenceChanged and go to those same setters. Changing the detail mode
 * or a day's period pushes forecast values from the ForecastRegistry into that day's WebView by
 * running JavaScript once per city element. setActivity must run before anything that reads
 * preferences, finds views or loads ads, because all of these go through the stored activity.
 * launchDetail and trackAction add weighted action counts and show an interstitial once a
 * threshold is reached.
 */
package com.apps.weather2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;

import com.apps.util.ServiceLocator;
import com.apps.util.WeatherUtils;
import com.apps.views.DetailMode;
import com.seltevex.paysbasweather.Direction;
import com.seltevex.paysbasweather.MainActivity;
import com.seltevex.paysbasweather.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Registers itself as the SharedPreferences change listener in setActivity and getStoredUserId, so
 * later preference edits reach onSharedPreferenceChanged.
 */
public class WeatherState implements SharedPreferences.OnSharedPreferenceChangeListener, WeatherHost
{

    /**
     * Stays null until loadInterstitial runs, which setActivity does. Each later load replaces it
     * with a new instance.
     */
    com.google.android.gms.ads.InterstitialAd interstitial;
    private String feedDate;
    private int currentHour;
    private int adRequestCount;
    private int daysLimit;
    private boolean fullscreen;
    private boolean compactLayout;
    /**
     * Weighted action counter. launchDetail and trackAction raise it by 1, 2 or 3 depending on the
     * action, and it is reset to 0 only when an interstitial is actually shown.
     */
    private int pageViews;
    /**
     * The public URL fields below are built from serverHost in the constructor and rebuilt by
     * setServerHost, so a new URL must be added in both places.
     */
    public String registerUrl;
    public String indexUrl;
    public String articlesUrl;
    public String commentsUrl;
    public String articleDetailsUrl;
    public String weatherDetailUrl;
    public String alertDetailUrl;
    public String addCommentUrl;
    public String likeUrl;
    MainActivity activity;
    /**
     * False until the first interstitial is shown. After that, the ad threshold switches from
     * adInterval to adRepeatInterval.
     */
    private boolean adShown;
    /**
     * Only ever incremented, so once it reaches adMaxCount this instance shows no more
     * interstitials.
     */
    private int adsShownCount;
    /**
     * Holds the last intent given to launchDetail. It is left here, not started, on the branch
     * that shows an ad.
     */
    Intent launchIntent;
    private boolean loading;
    /**
     * With these defaults, the first ad needs 3 weighted actions and each later ad needs 6, with
     * at most 2 ads per instance.
     */
    private int adInterval = 3;
    private int adRepeatInterval = 6;
    private int adMaxCount = 2;
    public String technicalMapsUrl;
    public String graphsUrl;
    public String nearbyCityUrl;

    public com.google.android.gms.ads.InterstitialAd getInterstitial()
    {
        return interstitial;
    }

    public int getAdInterval()
    {
        return adInterval;
    }

    public void setAdInterval(int adInterval)
    {
        this.adInterval = adInterval;
    }

    public int getAdRepeatInterval()
    {
        return adRepeatInterval;
    }

    public void setAdRepeatInterval(int adRepeatInterval)
    {
        this.adRepeatInterval = adRepeatInterval;
    }

    public int getAdMaxCount()
    {
        return adMaxCount;
    }

    public void setAdMaxCount(int adMaxCount)
    {
        this.adMaxCount = adMaxCount;
    }

    /**
     * Reads through the stored activity, so setActivity must have run first. The default value
     * passed is the key string itself.
     */
    public String getStoredUserId()
    {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        sharedPref.registerOnSharedPreferenceChangeListener(this);
        return sharedPref.getString("netherlandsusrid", "netherlandsusrid");
    }

    /**
     * commit writes synchronously and its boolean result is ignored. This key matches no branch in
     * onSharedPreferenceChanged, so saving it triggers no setter.
     */
    public void saveUserId(String userId, Context context)
    {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("netherlandsusrid", userId);
        editor.commit();
    }

    /**
     * Stores the flag in gpsEnabled and does not notify listeners.
     */
    public void setHighlight(boolean gpsEnabled)
    {
        this.gpsEnabled = gpsEnabled;
    }

    public boolean isAdsEnabled()
    {
        return adsEnabled;
    }

    public void setAdsEnabled(boolean adsEnabled)
    {
        this.adsEnabled = adsEnabled;
    }

    /**
     * Needs ForecastRegistry registered with ServiceLocator before construction. loadDayWebView
     * calls cityRepository without a null check.
     */
    public WeatherState()
    {

        // The system property overrides the default host. setServerHost can change the host again
        // later.
        serverHost = System.getProperty("weather.server.host", "203.0.113.10");

        baseUrl = "http://" + serverHost + "/api/netherlandsweather";
        indexUrl = "http://" + serverHost + "/api/netherlandsweather/index.php";
        registerUrl = "http://" + serverHost + "/api/netherlandsweather/register.php";
        articlesUrl = "http://" + serverHost + "/api/infos/articleslist.php?p=articles214list";
        commentsUrl = "http://" + serverHost + "/api/comments/commentslist.php?p=comments214list";
        articleDetailsUrl = "http://" + serverHost + "/api/infos/articledetails.php?p=articles58descpt";
        weatherDetailUrl = "http://" + serverHost + "/api/infos/weatherdetail.php?p=articles58descpt";
        addCommentUrl = "http://" + serverHost + "/api/comments/addcom.php";
        likeUrl = "http://" + serverHost + "/api/likes/add_like.php";
        alertDetailUrl = "http://" + serverHost + "/api/infos/alertdetail.php?p=articles58descpt";
        technicalMapsUrl = "http://" + serverHost + "/api/infos/technicalmaps.php?p=articles58descpt";
        graphsUrl = "http://" + serverHost + "/api/netherlandsweather/graphs/graphs.php?p=articles58descpt";
        nearbyCityUrl = "http://" + serverHost + "/api/netherlandsweather/lookupfornearbycity.php?city=";

        listeners = new ArrayList();
        dayPhases = new HashMap();
        // Every one of the seven days starts at NIGHT, so getDayPeriod returns a non-null value
        // for these days. Any other ForecastDay value, such as NONE, is not in the map.
        dayPhases.put(ForecastDay.DAY_ONE, DayPeriod.NIGHT);
        dayPhases.put(ForecastDay.DAY_TWO, DayPeriod.NIGHT);
        dayPhases.put(ForecastDay.DAY_THREE, DayPeriod.NIGHT);
        dayPhases.put(ForecastDay.DAY_FOUR, DayPeriod.NIGHT);
        dayPhases.put(ForecastDay.DAY_FIVE, DayPeriod.NIGHT);
        dayPhases.put(ForecastDay.DAY_SIX, DayPeriod.NIGHT);
        dayPhases.put(ForecastDay.DAY_SEVEN, DayPeriod.NIGHT);
        cityRepository = (ForecastRegistry) ServiceLocator.instance.getService(ForecastRegistry.class.getName());

    }


    ForecastRegistry cityRepository;



    /**
     * The activity is stored first because loadInterstitial and getActivity use it. After that,
     * the saved nearby city, displayed city, icon flag and units are applied. Each applied setter
     * notifies listeners, so registered listeners can be refreshed several times during this call.
     */
    public void setActivity(MainActivity activity)
    {
        this.activity = activity;
        loadInterstitial();
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        sharedPref.registerOnSharedPreferenceChangeListener(this);
        this.setNearbyCity(sharedPref.getString("netherlandscityname", "Amsterdam"));
        this.setCity(sharedPref.getString("netherlandsdisplayedfavoriscity", "Amsterdam"));
        boolean showIcons = sharedPref.getBoolean("animatedicons", true);
        if (showIcons != this.isAnimatedIcons())
        {
            setAnimatedIcons(showIcons);
        }

        // The comparison is case-sensitive. Only exactly "F" selects Fahrenheit, while the default
        // "c", a lowercase "f" or any other value gives Celsius.
        String temp = sharedPref.getString("temperature", "c");
        TemperatureUnit tempUnit = TemperatureUnit.C;
        if (temp.equals("F"))
        {
            tempUnit = TemperatureUnit.F;
        }
        else
        {
            tempUnit = TemperatureUnit.C;
        }
        // The setter is called only on a change, which avoids an extra listener refresh. The same
        // guard is used for the wind unit below.
        if (!temperatureUnit.equals(tempUnit))
        {
            setTemperatureUnit(tempUnit);
        }

        // Only exactly "mph" selects MPH. Any other value, including the default "kmph", gives
        // KMPH.
        String wind = sharedPref.getString("wind", "kmph");
        WindUnit windUnit = WindUnit.KMPH;
        if (wind.equals("mph"))
        {
            windUnit = WindUnit.MPH;
        }
        else
        {
            windUnit = WindUnit.KMPH;
        }
        if (!this.windUnit.equals(windUnit))
        {
            setWindUnit(windUnit);
        }
    }

    public MainActivity getActivity()
    {
        return activity;
    }
    /**
     * Returns locationName, which setRefreshing(false) resets to an empty string.
     */
    public String getIconSet()
    {
        return locationName;
    }
    public boolean isRefreshing()
    {
        return refreshing;
    }
    private boolean refreshing;
    /**
     * Notifies listeners on every call, whether refreshing is turned on or off.
     */
    public void setRefreshing(boolean refreshing)
    {
        this.refreshing = refreshing;
        if (this.refreshing == false)
        {
            locationName = "";
        }
        notifyListeners();
    }
    private String locationName = "";
    private String pendingCity = "";
    private Forecast cityData = null;

    public Forecast getForecastData()
    {
        return cityData;
    }

    public DetailMode getPageView()
    {
        return viewMode;
    }

    /**
     * For TIDE or EPHEMERIS, days one to four are forced to MORNING while days five to seven keep
     * their period; leaving that mode later does not restore the old periods. For example,
     * switching to TIDE while day two is NIGHT redraws day two with its morning forecast. All
     * seven days are redrawn before a single listener notification, and the redraw finds views on
     * the activity, so setActivity must have run.
     */
    public void setPageView(DetailMode viewMode)
    {
        this.viewMode = viewMode;
        if (this.viewMode.equals(DetailMode.TIDE) || this.viewMode.equals(DetailMode.EPHEMERIS))
        {
            dayPhases.put(ForecastDay.DAY_ONE, DayPeriod.MORNING);
            dayPhases.put(ForecastDay.DAY_TWO, DayPeriod.MORNING);
            dayPhases.put(ForecastDay.DAY_THREE, DayPeriod.MORNING);
            dayPhases.put(ForecastDay.DAY_FOUR, DayPeriod.MORNING);
        }
        // WeatherUtils derives each day's date string, which loadDayWebView uses to pick the
        // PeriodForecast.
        updateDay(ForecastDay.DAY_ONE, getDayPeriod(ForecastDay.DAY_ONE), WeatherUtils.getForecastDate(ForecastDay.DAY_ONE, this));
        updateDay(ForecastDay.DAY_TWO, getDayPeriod(ForecastDay.DAY_TWO), WeatherUtils.getForecastDate(ForecastDay.DAY_TWO, this));
        updateDay(ForecastDay.DAY_THREE, getDayPeriod(ForecastDay.DAY_THREE), WeatherUtils.getForecastDate(ForecastDay.DAY_THREE, this));
        updateDay(ForecastDay.DAY_FOUR, getDayPeriod(ForecastDay.DAY_FOUR), WeatherUtils.getForecastDate(ForecastDay.DAY_FOUR, this));
        updateDay(ForecastDay.DAY_FIVE, getDayPeriod(ForecastDay.DAY_FIVE), WeatherUtils.getForecastDate(ForecastDay.DAY_FIVE, this));
        updateDay(ForecastDay.DAY_SIX, getDayPeriod(ForecastDay.DAY_SIX), WeatherUtils.getForecastDate(ForecastDay.DAY_SIX, this));
        updateDay(ForecastDay.DAY_SEVEN, getDayPeriod(ForecastDay.DAY_SEVEN), WeatherUtils.getForecastDate(ForecastDay.DAY_SEVEN, this));
        notifyListeners();
    }

    private DetailMode viewMode = DetailMode.WEATHER_CONDITION;

    /**
     * Notifies only when the day actually changes. The same rule applies in setWidgetHelper.
     */
    public void setSelectedDay(ForecastDay day)
    {
        if (!selectedDay.equals(day))
        {
            this.selectedDay = day;
            notifyListeners();
        }
    }

    public void setWidgetHelper(Direction loadState)
    {
        if (!this.loadState.equals(loadState))
        {
            this.loadState = loadState;
            notifyListeners();
        }
    }

    public Direction getWidgetHelper()
    {
        return loadState;
    }

    public ForecastDay getSelectedDay()
    {
        return selectedDay;
    }

    private ForecastDay selectedDay = ForecastDay.DAY_ONE;
    private Direction loadState = Direction.NONE;

    /**
     * The new listener is refreshed immediately so it sees the current state. Adding the same
     * listener twice stores it twice, and it is then refreshed twice per change.
     */
    public void setRefreshListener(RefreshListener o)
    {
        listeners.add(o);
        o.onRefresh();
    }

    /**
     * Runs listeners in registration order. A listener must not call setRefreshListener from
     * inside onRefresh, because adding to the ArrayList during this iteration makes the iterator
     * throw ConcurrentModificationException.
     */
    private void notifyListeners()
    {
        Iterator iterator = listeners.iterator();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            Object obj = iterator.next();
            ((RefreshListener) obj).onRefresh();
        } while (true);
    }

    public String getStatus()
    {
        return status;
    }

    public boolean isFirstRunAlerts()
    {
        return firstRunAlerts;
    }

    public boolean isDataLoaded()
    {
        return dataLoaded;
    }

    public boolean isReady()
    {
        return ready;
    }

    /**
     * Unlike most UI-facing setters, this one does not notify listeners.
     */
    public void setStatus(String status)
    {
        this.status = status;
    }

    private boolean firstRunAlerts = true;
    private boolean ready;
    private boolean premium;
    private String status = "";

    /**
     * Notifies on every call, even when the index does not change. The index starts at -1.
     */
    public void setSelectedTab(int selectedIndex)
    {
        this.selectedIndex = selectedIndex;
        notifyListeners();
    }

    public int getSelectedTab()
    {
        return selectedIndex;
    }

    public boolean isAlertsEnabled()
    {
        return alertsEnabled;
    }

    private int selectedIndex = -1;
    public void setAlertsEnabled(boolean alertsEnabled)
    {
        this.alertsEnabled = alertsEnabled;
        notifyListeners();
    }

    public void setLastUpdate(long lastUpdate)
    {
        this.lastUpdate = lastUpdate;
        notifyListeners();
        return;
    }

    private boolean alertsEnabled = true;
    private long lastUpdate;

    /**
     * Stores the displayed favourite city and always notifies. The preference path calls it only
     * when the value differs.
     */
    public void setCity(String displayName)
    {
        this.displayName = displayName;
        notifyListeners();
        return;
    }

    public String getDisplayName()
    {
        return displayName;
    }


    public boolean isFavoritesVisible()
    {
        return favoritesVisible;
    }

    public void setFavoritesVisible(boolean favoritesVisible)
    {
        this.favoritesVisible = favoritesVisible;
        notifyListeners();
    }

    public void setDataLoaded(boolean dataLoaded)
    {
        this.dataLoaded = dataLoaded;
        notifyListeners();
    }

    private String displayName = "Riyad";
    private boolean favoritesVisible = true;
    private boolean dataLoaded;

    public boolean isSynced()
    {
        return premium;
    }

    /**
     * Returns null for any ForecastDay that dayPhases does not hold.
     */
    public DayPeriod getDayPeriod(ForecastDay day)
    {
        return (DayPeriod) dayPhases.get(day);
    }

    /**
     * Finds a view on the stored activity, so setActivity must have run first. Only the given day
     * is redrawn, followed by one listener notification.
     */
    public void setDayPeriod(ForecastDay day, DayPeriod period)
    {
        WebView view = (WebView) activity.findViewById(R.id.webview);
        if (period == DayPeriod.EVENING)
        {
        }
        else if (period == DayPeriod.NIGHT)
        {
        }
        dayPhases.put(day, period);
        updateDay(day, period, WeatherUtils.getForecastDate(day, this));
        notifyListeners();
    }

    /**
     * Writes one cell per city into the day's WebView. The element id and the registry key are the
     * same string for each city, so a new city needs a page element with exactly that id and a
     * forecast stored under exactly that name.
     */
    private void updateDay(ForecastDay day, DayPeriod period, String date)
    {
        loadDayWebView(getDayWebView(day), "Amsterdam", "Amsterdam", day, period, date);
        loadDayWebView(getDayWebView(day), "Apeldoorn", "Apeldoorn", day, period, date);
        loadDayWebView(getDayWebView(day), "Arcen", "Arcen", day, period, date);
        loadDayWebView(getDayWebView(day), "Arnhem", "Arnhem", day, period, date);
        loadDayWebView(getDayWebView(day), "Breda", "Breda", day, period, date);
        loadDayWebView(getDayWebView(day), "Deelen", "Deelen", day, period, date);
        loadDayWebView(getDayWebView(day), "Eindhoven", "Eindhoven", day, period, date);
        loadDayWebView(getDayWebView(day), "Emmen", "Emmen", day, period, date);
        loadDayWebView(getDayWebView(day), "Heino", "Heino", day, period, date);
        loadDayWebView(getDayWebView(day), "Hengelo", "Hengelo", day, period, date);
        loadDayWebView(getDayWebView(day), "Lelystad", "Lelystad", day, period, date);
        loadDayWebView(getDayWebView(day), "Maastricht", "Maastricht", day, period, date);
        loadDayWebView(getDayWebView(day), "Rotterdam", "Rotterdam", day, period, date);
        loadDayWebView(getDayWebView(day), "Utrecht", "Utrecht", day, period, date);
        loadDayWebView(getDayWebView(day), "Veenendaal", "Veenendaal", day, period, date);
        loadDayWebView(getDayWebView(day), "Groningen", "Groningen", day, period, date);
        loadDayWebView(getDayWebView(day), "Hoorn", "Hoorn", day, period, date);
        loadDayWebView(getDayWebView(day), "Vlieland", "Vlieland", day, period, date);
        loadDayWebView(getDayWebView(day), "Vlissingen", "Vlissingen", day, period, date);
        loadDayWebView(getDayWebView(day), "DenHaag", "DenHaag", day, period, date);
        loadDayWebView(getDayWebView(day), "Hoorn", "Hoorn", day, period, date);
        loadDayWebView(getDayWebView(day), "Leeuwarden", "Leeuwarden", day, period, date);
        loadDayWebView(getDayWebView(day), "Meppel", "Meppel", day, period, date);
        loadDayWebView(getDayWebView(day), "Herwijnen", "Herwijnen", day, period, date);
    }

    /**
     * Maps each of the seven days to its WebView id. Any other day value returns null, and
     * loadDayWebView then skips the JavaScript call.
     */
    private WebView getDayWebView(ForecastDay day)
    {
        WebView view = null;
        switch (day)
        {
            case DAY_ONE:
                view = (WebView) activity.findViewById(R.id.webview);
                break;
            case DAY_TWO:
                view = (WebView) activity.findViewById(R.id.webview2);
                break;
            case DAY_THREE:
                view = (WebView) activity.findViewById(R.id.webview3);
                break;
            case DAY_FOUR:
                view = (WebView) activity.findViewById(R.id.webview4);
                break;
            case DAY_FIVE:
                view = (WebView) activity.findViewById(R.id.webview5);
                break;
            case DAY_SIX:
                view = (WebView) activity.findViewById(R.id.webview6);
                break;
            case DAY_SEVEN:
                view = (WebView) activity.findViewById(R.id.webview7);
                break;
        }

        return view;
    }

    /**
     * The default mode shows the minimum temperature with a UV bullet and a condition icon. WIND
     * mode shows the maximum temperature with a rain bullet and a wind-direction arrow, POP shows
     * humidity with an umbrella icon, and HUMIDITY shows wind speed with a precipitation icon.
     * EPHEMERIS and any other mode keep the default values.
     */
    private void loadDayWebView(WebView view, String icon, String city, ForecastDay day, DayPeriod period, String date)
    {
        Forecast forecast = cityRepository.getForecast(city);
        // If the city has no forecast, or no entry for this date and period, nothing is written
        // and the cell keeps its previous contents.
        PeriodForecast periodForecast = forecast != null ? forecast.getPeriodForecastByName(date, period) : null;
        if (forecast != null && periodForecast != null)
        {
            int temp = periodForecast.getMinTemperature();
            // The bullet is chosen from the Celsius value, before any Fahrenheit conversion below.
            String bullet = WeatherUtils.getUvBulletIcon(temp);
            if (temperatureUnit.equals(TemperatureUnit.F))
            {
                temp = WeatherUtils.celsiusToFahrenheit(temp);
            }
            // The flag is true for any period other than EVENING and NIGHT, and also for EVENING
            // in SUMMER. For example, EVENING in WINTER gives false, EVENING in SUMMER gives true,
            // and NIGHT always gives false.
            String iconName = WeatherUtils.getConditionIcon(periodForecast.getSource(), (period != DayPeriod.EVENING && period != DayPeriod.NIGHT || period == DayPeriod.EVENING && season.equals(Season.SUMMER)));
            if (getPageView().equals(DetailMode.WIND)) {
                temp = periodForecast.getMaxTemperature();
                bullet = WeatherUtils.getRainBulletIcon(temp);
                iconName = WeatherUtils.getWindArrowIcon(periodForecast.getWindDirection());
            }
            else if (getPageView().equals(DetailMode.POP)) {
                temp = periodForecast.getHumidity();
                bullet = WeatherUtils.getHumidityBulletIcon(temp);
                iconName = WeatherUtils.getUmbrellaIcon(periodForecast.getHumidity());
            }
            else if (getPageView().equals(DetailMode.EPHEMERIS))
            {
                // Ephemeris keeps the condition values
            }
            else if (getPageView().equals(DetailMode.HUMIDITY)) {
                iconName = WeatherUtils.getPrecipitationIcon(periodForecast.getWindSpeed());
                temp = periodForecast.getWindSpeed();
            }
            if (view != null) {
                // Expects an element with the city id whose first child is an image for the
                // bullet, whose second child contains an image for the icon, and whose third child
                // receives the number. The id and icon names are placed inside single-quoted
                // JavaScript strings, so they must not contain a single quote.
                String js = "javascript:(function () {  var parent = document.getElementById('" + icon + "'); var child = parent.children[0];  child.src ='" + bullet + "'; parent.children[1].children[0].src= '" + iconName + "';  parent.children[2].innerHTML = " + temp + ";})()";
                view.loadUrl(js);
            }
        }

    }



    /**
     * Each recognised key is reread and passed to its setter only when it differs from the current
     * value. Keys not listed here are ignored. The unit parsing must stay the same as in
     * setActivity.
     */
    public void onSharedPreferenceChanged(SharedPreferences sp, String key)
    {

        if (key.equals("netherlandsdisplayedfavoriscity"))
        {
            String displayedCityKey = sp.getString("netherlandsdisplayedfavoriscity", "Amsterdam");
            if (!displayedCityKey.equals(getDisplayName()))
            {
                setCity(displayedCityKey);
            }
        }
        else if (key.equals("netherlandscityname"))
        {
            String cityName = sp.getString("netherlandscityname", "Amsterdam");
            if (!cityName.equals(getNearbyCity()))
            {
                setNearbyCity(cityName);
            }
        }
        else if (key.equals("favorisdisplay"))
        {
            boolean favoridisplay = sp.getBoolean("favorisdisplay", true);
            if (favoridisplay != isFavoritesVisible())
            {
                setFavoritesVisible(favoridisplay);
            }
        }
        else if (key.equals("animatedicons"))
        {
            boolean showIcons = sp.getBoolean("animatedicons", true);
            if (showIcons != isAnimatedIcons())
            {
                setAnimatedIcons(showIcons);
            }
        }
        else if (key.equals("alertdisplay"))
        {
            boolean showAlerts = sp.getBoolean("alertdisplay", true);
            if (showAlerts != isAlertsEnabled())
            {
                setAlertsEnabled(showAlerts);
            }
        }
        else if (key.equals("temperature"))
        {
            String temp = sp.getString("temperature", "c");
            TemperatureUnit tempUnit = TemperatureUnit.C;
            if (temp.equals("F"))
            {
                tempUnit = TemperatureUnit.F;
            }
            else
            {
                tempUnit = TemperatureUnit.C;
            }
            if (!temperatureUnit.equals(tempUnit))
            {
                setTemperatureUnit(tempUnit);
            }
        }
        else if (key.equals("wind"))
        {
            String wind = sp.getString("wind", "kmph");
            WindUnit windUnit = WindUnit.KMPH;
            if (wind.equals("mph"))
            {
                windUnit = WindUnit.MPH;
            }
            else
            {
                windUnit = WindUnit.KMPH;
            }
            if (!this.windUnit.equals(windUnit))
            {
                setWindUnit(windUnit);
            }
        }
    }



    private TemperatureUnit temperatureUnit = TemperatureUnit.C;
    private WindUnit windUnit = WindUnit.KMPH;
    /**
     * Raw collections: listeners holds RefreshListener objects, and dayPhases maps ForecastDay to
     * DayPeriod.
     */
    private Collection listeners;
    private HashMap dayPhases;


    public TemperatureUnit getTemperatureUnit()
    {
        return temperatureUnit;
    }

    public WindUnit getWindUnit()
    {
        return windUnit;
    }

    /**
     * Notifies even when the unit is unchanged, but callers in this class check for a change
     * first. The WebViews are not redrawn here; loadDayWebView reads the unit when setPageView or
     * setDayPeriod next runs.
     */
    public void setTemperatureUnit(TemperatureUnit temperatureUnit)
    {
        if (this.temperatureUnit != temperatureUnit)
        {
            this.temperatureUnit = temperatureUnit;
        }
        notifyListeners();
    }

    public void setWindUnit(WindUnit windUnit)
    {
        this.windUnit = windUnit;
        notifyListeners();
    }

    /**
     * Returns null for any day outside the seven, and also before setActivity has run.
     */
    public View getDayView(ForecastDay day)
    {
        View view = null;
        if (day == ForecastDay.DAY_ONE)
        {
            view = activity.findViewById(R.id.day1Layout);
        }
        else if (day == ForecastDay.DAY_TWO)
        {
            view = activity.findViewById(R.id.day2Layout);
        }
        else if (day == ForecastDay.DAY_THREE)
        {
            view = activity.findViewById(R.id.day3Layout);
        }
        else if (day == ForecastDay.DAY_FOUR)
        {
            view = activity.findViewById(R.id.day4Layout);
        }
        else if (day == ForecastDay.DAY_FIVE)
        {
            view = activity.findViewById(R.id.day5Layout);
        }
        else if (day == ForecastDay.DAY_SIX)
        {
            view = activity.findViewById(R.id.day6Layout);
        }
        else if (day == ForecastDay.DAY_SEVEN)
        {
            view = activity.findViewById(R.id.day7Layout);
        }
        return view;
    }

    /**
     * Stores into showSunrise and does not notify listeners. setLastAlarm below behaves the same
     * way with refreshMillis.
     */
    public void setNightMode(boolean nightMode)
    {
        this.showSunrise = nightMode;
    }

    public void setLastAlarm(long lastAlarm)
    {
        this.refreshMillis = lastAlarm;
    }

    private boolean showSunrise = true;
    private long refreshMillis = 30000L;


    private boolean skipAds;

    /**
     * Every branch returns 0. The day must be in dayPhases, because a null period makes the equals
     * call throw NullPointerException.
     */
    public int getDayIndex(ForecastDay day)
    {
        DayPeriod period = getDayPeriod(day);
        if (period.equals(DayPeriod.EVENING))
        {
            return 0;
        }
        else if (period.equals(DayPeriod.NIGHT))
        {
            return 0;
        }

        return 0;

    }

    public boolean hasData()
    {
        return skipAds;
    }

    public void setWidgetEnabled(boolean skipAds)
    {
        this.skipAds = skipAds;
        notifyListeners();
    }

    String searchCity = "92";

    /**
     * Each call starts a new background feed fetch with the new city. Repeated calls can run
     * several fetches at once.
     */
    public void searchNearbyCities(String searchCity)
    {
        this.searchCity = searchCity;
        new Thread(new FeedFetcher(this)).start();
    }

    private ArrayList cities;

    /**
     * Stores the list and prints a line to standard error. Unlike setNearbyCity, it does not
     * notify listeners.
     */
    public void setNearbyCities(ArrayList cities)
    {
        this.cities = cities;
        System.err.println("UPDATEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEDs");
    }

    public ArrayList getNearbyCities()
    {
        return cities;
    }

    private String cityName = "Riyad";

    public void setNearbyCity(String cityName)
    {
        this.cityName = cityName;
        notifyListeners();
    }

    public String getNearbyCity()
    {
        return cityName;
    }

    private ForecastDay alertDay = ForecastDay.NONE;

    /**
     * Stores alertDay, which getCurrentDay returns. It starts as NONE.
     */
    public void setDay(ForecastDay alertDay)
    {
        this.alertDay = alertDay;
        notifyListeners();
    }

    public ForecastDay getCurrentDay()
    {
        return alertDay;
    }

    public int getColumnCount()
    {
        return adRequestCount;
    }

    public void setUnitIndex(int adRequestCount)
    {
        this.adRequestCount = adRequestCount;
    }

    public int getMarginBottom()
    {
        return daysLimit;
    }

    public void setColor(int daysLimit)
    {
        this.daysLimit = daysLimit;
    }

    public boolean isAutoRefresh()
    {
        return fullscreen;
    }

    public void setAnimated(boolean fullscreen)
    {
        this.fullscreen = fullscreen;
    }

    public boolean isVibrateEnabled()
    {
        return compactLayout;
    }

    private boolean gpsEnabled;
    private boolean articleAdsEnabled;
    public void setPaused(boolean compactLayout)
    {
        this.compactLayout = compactLayout;
    }

    /**
     * The three hour thresholds default to 10, 15 and 20, and none of their setters notify
     * listeners.
     */
    public int getMorningHour()
    {
        return lowThreshold;
    }

    public void setMorningHour(int lowThreshold)
    {
        this.lowThreshold = lowThreshold;
    }

    public int getNoonHour()
    {
        return midThreshold;
    }

    /**
     * Writes the same field as setNoonHour, so either call changes what getNoonHour returns.
     */
    public void setUpdateCount(int midThreshold)
    {
        this.midThreshold = midThreshold;
    }

    public void setNoonHour(int midThreshold)
    {
        this.midThreshold = midThreshold;
    }

    public int getEveningHour()
    {
        return highThreshold;
    }

    public void setEveningHour(int highThreshold)
    {
        this.highThreshold = highThreshold;
    }

    private int lowThreshold = 10;
    private int midThreshold = 15;
    private int highThreshold = 20;


    /**
     * Stores into extraCount, which getNightHour returns and which starts at 0.
     */
    public void setNightHour(int nightHour)
    {
        extraCount = nightHour;
    }

    private int extraCount;

    public int getNightHour()
    {
        return extraCount;
    }

    public Season getSeason()
    {
        return season;
    }

    /**
     * Takes effect on the next redraw, where an EVENING period uses day icons only in SUMMER. The
     * default is WINTER.
     */
    public void setSeason(Season season)
    {
        this.season = season;
    }

    private Season season = Season.WINTER;

    private String userId = "";

    public String getUserId()
    {
        return userId;
    }

    /**
     * Changes only the in-memory id. saveUserId and getStoredUserId work through preferences and
     * do not touch this field.
     */
    public void setUserId(String userId)
    {
        this.userId = userId;
        notifyListeners();
    }

    private int displayOption;

    public int getDisplayOption()
    {
        return displayOption;
    }

    public void setDisplayOption(int displayOption)
    {
        this.displayOption = displayOption;
        notifyListeners();
    }

    public boolean isAnimatedIcons()
    {
        return animatedIcons;
    }

    public void setAnimatedIcons(boolean animatedIcons)
    {
        this.animatedIcons = animatedIcons;
        notifyListeners();
    }

    public boolean isArticleAdsEnabled()
    {
        return articleAdsEnabled;
    }

    public void setArticleAdsEnabled(boolean articleAdsEnabled)
    {
        this.articleAdsEnabled = articleAdsEnabled;
    }

    private boolean adsEnabled;
    private boolean animatedIcons;
    private String serverHost;
    public String baseUrl;
    public String getFeedDate()
    {
        return feedDate;
    }
    public void setFeedDate(String feedDate)
    {
        this.feedDate = feedDate;
    }

    public int getCurrentHour()
    {
        return currentHour;
    }

    public void setCurrentHour(int currentHour)
    {
        this.currentHour = currentHour;

    }
    /**
     * Rebuilds the same URL set as the constructor, without notifying listeners. URL strings read
     * before this call keep the old host.
     */
    public void setServerHost(String serverHost)
    {
        this.serverHost = serverHost;
        baseUrl = "http://" + this.serverHost + "/api/netherlandsweather";
        indexUrl = "http://" + this.serverHost + "/api/netherlandsweather/index.php";
        registerUrl = "http://" + this.serverHost + "/api/netherlandsweather/register.php";
        articlesUrl = "http://" + this.serverHost + "/api/infos/articleslist.php?p=articles214list";
        commentsUrl = "http://" + this.serverHost + "/api/comments/commentslist.php?p=comments214list";
        articleDetailsUrl = "http://" + this.serverHost + "/api/infos/articledetails.php?p=articles58descpt";
        addCommentUrl = "http://" + this.serverHost + "/api/comments/addcom.php";
        likeUrl = "http://" + this.serverHost + "/api/likes/add_like.php";
        weatherDetailUrl = "http://" + this.serverHost + "/api/infos/weatherdetail.php?p=articles58descpt";
        alertDetailUrl = "http://" + this.serverHost + "/api/infos/alertdetail.php?p=articles58descpt";
        technicalMapsUrl = "http://" + this.serverHost + "/api/infos/technicalmaps.php?p=articles58descpt";
        graphsUrl = "http://" + this.serverHost + "/api/netherlandsweather/graphs/graphs.php?p=articles58descpt";
        nearbyCityUrl = "http://" + this.serverHost + "/api/netherlandsweather/lookupfornearbycity.php?city=";

    }


    // Derives a numeric code from the four dash-separated parts of the input
    public String formatName(String cityCode)
    {
        // Needs at least four dash-separated integer parts; fewer parts throw
        // ArrayIndexOutOfBoundsException and non-numeric parts throw NumberFormatException. Parts
        // after the fourth are ignored, and a leading minus gives an empty first part, which fails
        // to parse.
        String[] parts = cityCode.split("-");
        // For example, "1-2-3-4" gives 1*7 + 2*3 - 5 + 3*9 - 4 = 31. The arithmetic is int, so
        // very large parts wrap around.
        int x = Integer.parseInt(parts[0]) *7 + Integer.parseInt(parts[1]) *3 -5 + Integer.parseInt(parts[2])*9 - Integer.parseInt(parts[3]);

        return String.valueOf(x);

    }

    public boolean isWidgetEnabled()
    {
        return cached;
    }

    public void setAllowRotation(boolean cached)
    {
        this.cached = cached;
    }

    private boolean cached;
    private int retryCount;

    public int getMarginTop()
    {
        return retryCount;
    }

    public void setWidgetId(int retryCount)
    {
        this.retryCount = retryCount;
    }

    /**
     * Stores into debugMode and notifies listeners.
     */
    public void setSoundOn(boolean debugMode)
    {
        this.debugMode = debugMode;
        notifyListeners();
    }

    private boolean debugMode;

    // Weights the action; shows an interstitial once enough actions accumulated, otherwise starts the intent
    public int launchDetail(AnalyticsAction analyticsAction, Intent intent, Activity activity)
    {
        launchIntent = intent;
        // MAP_SLIDING, MENU_SELECTION, PERIOD_SELECTION and MAP_MODE_SELECTION add 1,
        // ARTCILE_SELECTION adds 2 and ALERT_MENU_SELECTION adds 3. Any other action adds nothing
        // but is still checked against the threshold.
        switch (analyticsAction)
        {

            case MAP_SLIDING:
                pageViews += 1;
                break;
            case MENU_SELECTION:
                pageViews += 1;
                break;
            case PERIOD_SELECTION:
                pageViews += 1;
                break;
            case MAP_MODE_SELECTION:
                pageViews += 1;
                break;
            case ARTCILE_SELECTION:
                pageViews += 2;
                break;
            case ALERT_MENU_SELECTION:
                pageViews += 3;
                break;
        }
        int adInterval = getAdInterval();
        if (adsEnabled)
        {
            // With the defaults, MENU_SELECTION followed by ALERT_MENU_SELECTION makes 1 + 3 = 4,
            // which meets 3. If the ad is loaded, it is shown, pageViews returns to 0 and the
            // count becomes 1, so the next ad needs 6. Once the count reaches 2, every call starts
            // the intent directly.
            int threshold = adShown ? getAdRepeatInterval() : adInterval;
            if (pageViews >= threshold && adsShownCount < getAdMaxCount())
            {
                if (getInterstitial().isLoaded())
                {
                    // The listener is attached before show so that it is in place for the ad's
                    // events. When the ad is shown, this method does not call startActivity.
                    getInterstitial().setAdListener(new AdClosedHandler(WeatherState.this));
                    getInterstitial().show();
                    if (!adShown)
                    {
                        adShown = true;
                    }
                    // Counting for the next threshold starts from zero only after a successful
                    // show.
                    pageViews = 0;
                    adsShownCount++;
                    // Replaces the interstitial that was just shown, so the next threshold check
                    // tests a freshly loading ad.
                    loadInterstitial();
                }
                else
                {
                    // If the ad is not ready, the intent starts right away and pageViews is not
                    // reset, so the next action tries to show the ad again.
                    if (this.activity != null && launchIntent != null)
                    {
                        this.activity.startActivity(launchIntent);
                    }
                }
            }
            else
            {
                if (this.activity != null && launchIntent != null)
                {
                    this.activity.startActivity(launchIntent);
                }
            }
        }
        else
        {
            if (this.activity != null && launchIntent != null)
            {
                this.activity.startActivity(launchIntent);
            }
        }
        // Returns 1 on every path.
        return 1;
    }

    /**
     * Uses the same weighting and pacing as launchDetail, but starts no intent and attaches no ad
     * listener. If the ad is not loaded, only the count changes.
     */
    public int trackAction(AnalyticsAction analyticsAction)
    {
        switch (analyticsAction)
        {

            case MAP_SLIDING:
                pageViews += 1;
                break;
            case MENU_SELECTION:
                pageViews += 1;
                break;
            case PERIOD_SELECTION:
                pageViews += 1;
                break;
            case MAP_MODE_SELECTION:
                pageViews += 1;
                break;
            case ARTCILE_SELECTION:
                pageViews += 2;
                break;
            case ALERT_MENU_SELECTION:
                pageViews += 3;
                break;
        }
        if (isAdsEnabled())
        {
            int adInterval = getAdInterval();
            int threshold = adShown ? getAdRepeatInterval() : adInterval;
            if (pageViews >= threshold && adsShownCount < getAdMaxCount())
            {
                if (getInterstitial().isLoaded())
                {
                    getInterstitial().show();
                    if (!adShown)
                    {
                        adShown = true;
                    }
                    pageViews = 0;
                    adsShownCount++;
                    loadInterstitial();
                }
            }

        }
        return 1;
    }

    public void loadInterstitial()
    {

        // A Handler made with no argument binds to the calling thread's Looper, so this must run
        // on a thread that has one, such as the main thread. The zero delay still defers
        // AdLoadRunner until the current message finishes, so setActivity returns before the load
        // work starts.
        Handler handler = new Handler();
        // Bound to the stored activity, so setActivity must have set it before this runs.
        interstitial = new com.google.android.gms.ads.InterstitialAd(activity);
        handler.postDelayed(new AdLoadRunner(WeatherState.this), 0);

    }
    /**
     * Returns the loading field, which only setDebug writes.
     */
    public boolean isFirstRun()
    {
        return loading;
    }

    public void setDebug(boolean loading)
    {
        this.loading = loading;
    }


}
