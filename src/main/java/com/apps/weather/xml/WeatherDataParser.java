/*
 * Handles SAX events for the main weather feed, using attributes only. The root "weatherdata"
 * element first checks the API version, then pushes display, ad and schedule settings into the
 * WeatherHost. It also stores up to seven days of per-day values in ForecastMaps. Each "city"
 * element registers a new forecast in the ForecastRegistry. Each "data" element adds a day
 * forecast to the current city. Each "d" element fills one period of the current day. Fields carry
 * the current city and day down to nested elements, and endDocument persists the user id read from
 * the root.
 */
package com.apps.weather.xml;

import android.content.Context;

import com.apps.util.ServiceLocator;
import com.apps.util.WeatherUtils;
import com.apps.weather2.DayForecast;
import com.apps.weather2.DayPeriod;
import com.apps.weather2.DefaultForecast;
import com.apps.weather2.Forecast;
import com.apps.weather2.ForecastDay;
import com.apps.weather2.ForecastMaps;
import com.apps.weather2.ForecastRegistry;
import com.apps.weather2.MoonPhase;
import com.apps.weather2.Notice;
import com.apps.weather2.PeriodForecast;
import com.apps.weather2.Season;
import com.apps.weather2.WeatherHost;
import com.apps.weather2.WeatherState;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class WeatherDataParser extends DefaultHandler {

    /**
     * cityName, day and date hold the context of the most recent city and data elements, so data
     * and d elements must come after their parent element in the document.
     */
    private String cityName = "";
    private String day = "";
    private String date = "";
    /**
     * Set from the root's usrid attribute and saved in endDocument; it stays null if the root
     * lacks that attribute.
     */
    private String userId;
    /**
     * A root element whose version attribute differs from this value ends the parse with a
     * SAXException.
     */
    private String apiVersion = "2.0";    

    private Context context;
    /**
     * Assigned in the city and data branches; the d branch reuses it without fetching it again, so
     * a d element needs a preceding city or data element.
     */
    private ForecastRegistry store;
 
    
    public WeatherDataParser(Context c) {
	    super();
	    this.context = c;    
    }

    /**
     * On the start of the xml document
     */
    public void startDocument() {
    	// NO-OP
    }

    /**
     * On the end of the xml document
     */    
    public void endDocument() {			
		// Reached only when parsing finishes without an exception, so the user id is saved only
		// for a fully read document.
		ServiceLocator locator = ServiceLocator.INSTANCE;
		WeatherHost host = (WeatherHost) locator.getService(WeatherState.class.getName());    	
		host.saveUserId(userId, context);
	}

    /**
     * On the start of the xml element
     */    
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		
		if (localName.equals("weatherdata")) {
			
			ServiceLocator locator = ServiceLocator.INSTANCE;
			WeatherHost host = (WeatherHost) locator.getService(WeatherState.class.getName());
			
			// This local date hides the field of the same name; only the data branch writes the
			// field.
			String date = atts.getValue("date");
			String version = atts.getValue("version");
			
			// The feed date and hour are applied before the version check, so they stay set even
			// when that check throws.
			host.setFeedDate(date);			
			host.setCurrentHour(Integer.parseInt(atts.getValue("hour")));
			
			Date today = new Date();
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			format.setTimeZone(TimeZone.getTimeZone("GMT"));
	
			
			if (!this.apiVersion.equals(version)) {				
				throw new SAXException("Wrong API version");
			} else {
				// Example: ad absent or "no" turns night mode off with a last alarm of 3600000;
				// "infinite" turns it on with 3600000; "30" turns it on with 30 * 1000 = 30000.
				String value = atts.getValue("ad");

				if (value != null && !value.equals("no") ) {
					if (value != null && value.equals("infinite"))	{
						host.setNightMode(true);
						host.setLastAlarm(3600000L);
					} else if  (value != null) {
						host.setNightMode(true);
						host.setLastAlarm(Integer.parseInt(value) * 1000);
					}
				} else {
					host.setNightMode(false);
					host.setLastAlarm(3600000L);
				}
				
				// Flag attributes here and below follow one rule: exactly "1" gives true, and any
				// other value or a missing attribute gives false.
				String text = atts.getValue("adsmall");
				if (text != null && text.equals("1")) {
					host.setHighlight(true);
				} else {
					host.setHighlight(false);
				}

				
				// These two calls run whatever the attributes say, so highlight always ends true
				// and the last alarm always ends 3600000, replacing the values chosen above.
				host.setHighlight(true);
				host.setLastAlarm(3600000L);
				
				String ad = atts.getValue("adbig");

				if (ad != null && ad.equals("1")) {				
					host.setAdsEnabled(true);
				} else {
					host.setAdsEnabled(false);
				}

				
				String ads = atts.getValue("adarticles");
				if (ads != null && ads.equals("1"))	{
					host.setArticleAdsEnabled(true);	
				} else {
					host.setArticleAdsEnabled(false);	
				}
				
				
				// weatheralert, like the other attributes parsed with Integer.parseInt and no null
				// check, is required; a missing or non-numeric value throws NumberFormatException.
				String alert = atts.getValue("weatheralert");
				host.setUpdateCount(Integer.parseInt(alert));
				
				String adRoll = atts.getValue("alert");
				host.setStatus(adRoll);
				
				String d = atts.getValue("readyload");
				if (d != null && d.equals("1")) {
					host.setDebug(true);
				} else {
					host.setDebug(false);
				}
				
				// The four period hours are required integers with no range check here.
				host.setMorningHour(Integer.parseInt(atts.getValue("morninghour")));	
				host.setNoonHour(Integer.parseInt(atts.getValue("noonhour")));	
				host.setEveningHour(Integer.parseInt(atts.getValue("eveninghour")));	
				host.setNightHour(Integer.parseInt(atts.getValue("nighthour")));
				
				// season is required, since a missing value throws NullPointerException; WINTER in
				// any letter case selects winter, and any other value selects summer.
				String season = atts.getValue("season");
				if (season.equalsIgnoreCase("WINTER")) {
					host.setSeason(Season.WINTER);
				} else {
					host.setSeason(Season.SUMMER);
				}	
				
				
				String enabled = atts.getValue("weathertext");
				if (enabled != null && enabled.equals("1")) {
					host.setAnimated(true);
				} else {
					host.setAnimated(false);
				}
				
				
				String stat = atts.getValue("technicalmap");
				if (stat != null && stat.equals("1")) {
					host.setPaused(true);
				} else {
					host.setPaused(false);
				}
				
				
				String roll = atts.getValue("graphsdisplay");
				if (roll != null && roll.equals("1")) {
					host.setAllowRotation(true);
				} else {
					host.setAllowRotation(false);
				}
				
				host.setAdMaxCount(Integer.parseInt(atts.getValue("maxbigads")));
								
				host.setAdInterval(Integer.parseInt(atts.getValue("actionsadtrigger1")));				
				host.setAdRepeatInterval(Integer.parseInt(atts.getValue("actionsadtrigger2")));			
				host.setUnitIndex(Integer.parseInt(atts.getValue("localnews")));

				// regionalnews is optional; when it is absent the widget id is left unchanged.
				String w = atts.getValue("regionalnews");
				if (w != null) {
					host.setWidgetId((Integer.parseInt(w))); 				
				}

				host.setColor(Integer.parseInt(atts.getValue("worldnews")));

				this.userId = atts.getValue("usrid");				
										
				ServiceLocator loc = ServiceLocator.INSTANCE;
				// Suffixes 1 to 7 on the attribute names map to DAY_ONE through DAY_SEVEN; a day
				// whose attribute is missing gets no entry.
				ForecastMaps map = (ForecastMaps) loc.getService(ForecastMaps.class.getName());
				
				String temp = atts.getValue("moonillumination1");
				if (temp != null) { map.putTemperature(ForecastDay.DAY_ONE, Integer.parseInt(temp)); }
				temp = atts.getValue("moonillumination2");
				if (temp != null)  { map.putTemperature(ForecastDay.DAY_TWO, Integer.parseInt(temp)); }				
				temp = atts.getValue("moonillumination3");
				if (temp != null)  { map.putTemperature(ForecastDay.DAY_THREE, Integer.parseInt(temp)); }				
				temp = atts.getValue("moonillumination4");
				if (temp != null)  { map.putTemperature(ForecastDay.DAY_FOUR, Integer.parseInt(temp)); }				
				temp = atts.getValue("moonillumination5");
				if (temp != null)  { map.putTemperature(ForecastDay.DAY_FIVE, Integer.parseInt(temp)); }				
				temp = atts.getValue("moonillumination6");
				if (temp != null)  { map.putTemperature(ForecastDay.DAY_SIX, Integer.parseInt(temp)); }				
				temp = atts.getValue("moonillumination7");
				if (temp != null)  { map.putTemperature(ForecastDay.DAY_SEVEN, Integer.parseInt(temp)); }

				
				String val = atts.getValue("moonphase1");				
				// MoonPhase.valueOf needs the exact name of an enum constant; any other text
				// throws IllegalArgumentException.
				if (val != null) {map.putMoonPhase(ForecastDay.DAY_ONE, MoonPhase.valueOf(val));}
				val = atts.getValue("moonphase2");				
				// Each day's moon phase is stored only when its own attribute is present.
				if (val != null) { map.putMoonPhase(ForecastDay.DAY_TWO, MoonPhase.valueOf(val)); }
				val = atts.getValue("moonphase3");				
				if (val != null) { map.putMoonPhase(ForecastDay.DAY_THREE, MoonPhase.valueOf(val)); }
				val = atts.getValue("moonphase4");				
				if (val != null) { map.putMoonPhase(ForecastDay.DAY_FOUR, MoonPhase.valueOf(val)); }
				val = atts.getValue("moonphase5");				
				if (val != null) { map.putMoonPhase(ForecastDay.DAY_FIVE, MoonPhase.valueOf(val)); }
				val = atts.getValue("moonphase6");				
				if (val != null) { map.putMoonPhase(ForecastDay.DAY_SIX, MoonPhase.valueOf(val)); }
				val = atts.getValue("moonphase7");				
				if (val != null) { map.putMoonPhase(ForecastDay.DAY_SEVEN, MoonPhase.valueOf(val)); }

				
				String env = atts.getValue("coef1");			
				// Likewise each coef value is stored only when present.
				if (env != null) { map.putWindSpeed(ForecastDay.DAY_ONE, Integer.parseInt(env)); }
				String coefDayTwo = atts.getValue("coef2");			
				if (coefDayTwo != null) { map.putWindSpeed(ForecastDay.DAY_TWO, Integer.parseInt(coefDayTwo)); }
				env = atts.getValue("coef3");			
				if (env != null) { map.putWindSpeed(ForecastDay.DAY_THREE, Integer.parseInt(env)); }				
				env = atts.getValue("coef4");			
				if (env != null) { map.putWindSpeed(ForecastDay.DAY_FOUR, Integer.parseInt(env)); }
				env = atts.getValue("coef5");			
				if (env != null) { map.putWindSpeed(ForecastDay.DAY_FIVE, Integer.parseInt(env)); }
				env = atts.getValue("coef6");			
				if (env != null) { map.putWindSpeed(ForecastDay.DAY_SIX, Integer.parseInt(env)); }				
				env = atts.getValue("coef7");			
				if (env != null) { map.putWindSpeed(ForecastDay.DAY_SEVEN, Integer.parseInt(env)); }

				
				String words = atts.getValue("fishing1");
				// Same pattern for the fishing values.
				if (words != null) { map.putHumidity(ForecastDay.DAY_ONE, Integer.parseInt(words)); }				
				words = atts.getValue("fishing2");
				if (words != null) { map.putHumidity(ForecastDay.DAY_TWO, Integer.parseInt(words)); }				
				words = atts.getValue("fishing3");
				if (words != null) { map.putHumidity(ForecastDay.DAY_THREE, Integer.parseInt(words)); }				
				words = atts.getValue("fishing4");
				if (words != null) { map.putHumidity(ForecastDay.DAY_FOUR, Integer.parseInt(words)); }				
				words = atts.getValue("fishing5");
				if (words != null) { map.putHumidity(ForecastDay.DAY_FIVE, Integer.parseInt(words)); }				
				words = atts.getValue("fishing6");
				if (words != null) { map.putHumidity(ForecastDay.DAY_SIX, Integer.parseInt(words)); }				
				words = atts.getValue("fishing7");
				if (words != null) { map.putHumidity(ForecastDay.DAY_SEVEN, Integer.parseInt(words)); }
			}
		} else if (localName.equals("city")) {
				// Registers a new forecast under the city name and remembers that name, so later
				// data and d elements attach to this city.
				Forecast forecast = new DefaultForecast();
				cityName = atts.getValue("name");
				forecast.setLabel(atts.getValue("name"));			
				ServiceLocator locator = ServiceLocator.INSTANCE; 
				store = (ForecastRegistry) locator.getService(ForecastRegistry.class.getName()); 	
				store.putForecast(forecast.getLabel(), forecast);
		} else if (localName.equals("data")) {					
				// The day forecast is registered under the current city, keyed by day and date,
				// before its fields are set; getForecast(cityName) must find the city registered
				// by a preceding city element.
				DayForecast forecast = new DayForecast();
				day = atts.getValue("day");
				date = atts.getValue("date");		
				ServiceLocator locator = ServiceLocator.INSTANCE; 
				store = (ForecastRegistry) locator.getService(ForecastRegistry.class.getName()); 
				store.getForecast(cityName).putDayForecast(day, date, forecast);
	 
				forecast.setIcon(atts.getValue("sunrise"));
				forecast.setDescription(atts.getValue("sunset"));
			
				// Each of td1 to td4 is optional; when present, its text and the risk level parsed
				// from that same text form one Notice.
				if (atts.getValue("td1") != null) {
					forecast.setFirstNotice(new Notice(atts.getValue("td1"), WeatherUtils.parseRiskLevel(atts.getValue("td1")))); 
				}
				
				if (atts.getValue("td2") != null) {
					forecast.setSecondNotice(new Notice(atts.getValue("td2"),  WeatherUtils.parseRiskLevel(atts.getValue("td2"))));
				} 
				
				if (atts.getValue("td3") != null) {
					forecast.setThirdNotice(new Notice(atts.getValue("td3"), WeatherUtils.parseRiskLevel(atts.getValue("td3"))));
				} 
				
				
				if (atts.getValue("td4") != null) {
					forecast.setFourthNotice(new Notice(atts.getValue("td4"), WeatherUtils.parseRiskLevel(atts.getValue("td4"))));
				} 
			
			} else if (localName.equals("d")) {
				// Builds one period forecast; its summary is the current day key taken from the
				// enclosing data element.
				PeriodForecast forecast = new PeriodForecast();
				forecast.setSource(WeatherUtils.parseCondition(atts.getValue("cd")));
				forecast.setMinTemperature(Integer.parseInt(atts.getValue("tp")));			
				forecast.setSummary(day);
				forecast.setWindSpeed(Integer.parseInt(atts.getValue("hm")));			
				forecast.setMaxTemperature(Integer.parseInt(atts.getValue("sp")));
				forecast.setWindDirection(WeatherUtils.getWindDirectionFromDegrees(Integer.parseInt(atts.getValue("dir"))));
				forecast.setHumidity(Integer.parseInt(atts.getValue("p")));
				forecast.setPrecipitation(Float.parseFloat(atts.getValue("qpf")));
		
				// alrt is matched by substring, so "wind" marks the period visible and "flood"
				// marks it selected; a value containing both, such as "wind,flood", sets both.
				String events = atts.getValue("alrt");
				
				if (events != null) {
					if (events.contains("wind")) {
						forecast.setVisible(true);
					}
					if (events.contains("flood")) {
						forecast.setSelected(true);
					}
				}
								
				// Looked up with the day key from the enclosing data element, so the period joins
				// that day of the current city.
				DayForecast currentDay = store.getForecast(cityName).getDayForecastByKey(day);
				String hour = atts.getValue("hr");
			
				// hr "06", "12", "18" and "00" map to morning, noon, evening and night; any other
				// hour builds the forecast but attaches it nowhere, and a missing hr throws
				// NullPointerException.
				if (hour.equalsIgnoreCase("06")) {
					forecast.setPeriod(DayPeriod.MORNING);
					currentDay.setPeriodForecast(DayPeriod.MORNING, forecast);
				} else if (hour.equalsIgnoreCase("00")) {
					forecast.setPeriod(DayPeriod.NIGHT);
					currentDay.setPeriodForecast(DayPeriod.NIGHT, forecast);				
				} else if (hour.equalsIgnoreCase("18")) {
					forecast.setPeriod(DayPeriod.EVENING);
					currentDay.setPeriodForecast(DayPeriod.EVENING, forecast);
				} else if (hour.equalsIgnoreCase("12")) {
					forecast.setPeriod(DayPeriod.NOON);
					currentDay.setPeriodForecast(DayPeriod.NOON, forecast);
				}
			
			}

	}


	/**
	 * All feed values come from attributes, so end tags and text content need no handling.
	 */
	@Override
	public void endElement(String uri, String localName, String qName) {
		
	}
	@Override
	public void characters(char[] ch, int start, int length) {
		
	}
}
