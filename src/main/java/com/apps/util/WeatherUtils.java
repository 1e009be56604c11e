/*
 * Static helpers that turn weather-feed text into app enums, and map those enums and numeric
 * readings to asset icon paths, drawable and colour resource ids, and French date labels. The
 * string parsers (parseCondition, parseWindDirection, parseDayKey) return a default when no
 * pattern matches. The icon and resource methods then take the resulting enum values or plain
 * numbers, and unlisted cases get a default icon. The date helpers parse yyyy-MM-dd strings and
 * step forward by whole days to label or date each forecast day. The only shared state is a set of
 * static collections built once when the class loads, of which parseWindDirection reads the wind
 * map.
 */
package com.apps.util;

import android.content.Context;
import android.content.res.Resources;

import com.apps.articles.ArticleCategory;
import com.apps.weather2.DayPeriod;
import com.apps.weather2.ForecastDay;
import com.apps.weather2.MoonPhase;
import com.apps.weather2.Priority;
import com.apps.weather2.WeatherCondition;
import com.apps.weather2.WeatherHost;
import com.apps.weather2.WindDirection;
import com.seltevex.paysbasweather.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

public abstract class WeatherUtils {
	
	/**
	 * Public and mutable, so any caller can change it for the whole process; it starts as "fr".
	 */
	public static String language = "fr";
	/**
	 * Static fields initialize top to bottom on first class load; each builder below creates its
	 * own collection and reads no other field, so their order does not matter.
	 */
	private static final Vector plainChars = createPlainChars();
	private static final HashMap cityAliases = createCityAliases();
	private static final HashMap windDirections = createWindMap();
	
	/**
	 * Each of these three starts as an empty HashMap from a builder that adds nothing; the builder
	 * names do not follow the field names, e.g. entryCache comes from createSummaryCache.
	 */
	private static final HashMap entryCache = createSummaryCache();
	private static final HashMap summaryCache = createAlertCache();
	private static final HashMap detailCache= createDetailCache();
	
	/**
	 * Entries repeat, so the order of the add calls is the content: moving or removing one shifts
	 * the index of every later entry.
	 */
	private static Vector createPlainChars() {
		Vector plainChars = new Vector();
		plainChars.add(new String("A"));
		plainChars.add(new String("A"));
		plainChars.add(new String("A"));
		plainChars.add(new String("A"));
		plainChars.add(new String("A"));
		plainChars.add(new String("A"));
		plainChars.add(new String("AE"));
		plainChars.add(new String("C"));
		plainChars.add(new String("E"));
		plainChars.add(new String("E"));
		plainChars.add(new String("E"));
		plainChars.add(new String("E"));
		plainChars.add(new String("I"));
		plainChars.add(new String("I"));
		plainChars.add(new String("I"));
		plainChars.add(new String("I"));
		plainChars.add(new String("D"));
		plainChars.add(new String("N"));
		plainChars.add(new String("O"));
		plainChars.add(new String("O"));
		plainChars.add(new String("O"));
		plainChars.add(new String("O"));
		plainChars.add(new String("O"));
		plainChars.add(new String("*"));
		plainChars.add(new String("0"));
		plainChars.add(new String("U"));
		plainChars.add(new String("U"));
		plainChars.add(new String("U"));
		plainChars.add(new String("U"));
		plainChars.add(new String("Y"));
		plainChars.add(new String("?"));
		plainChars.add(new String("B"));
		plainChars.add(new String("a"));
		plainChars.add(new String("a"));
		plainChars.add(new String("a"));
		plainChars.add(new String("a"));
		plainChars.add(new String("a"));
		plainChars.add(new String("a"));
		plainChars.add(new String("ae"));
		plainChars.add(new String("c"));
		plainChars.add(new String("e"));
		plainChars.add(new String("e"));
		plainChars.add(new String("e"));
		plainChars.add(new String("e"));
		plainChars.add(new String("i"));
		plainChars.add(new String("i"));
		plainChars.add(new String("i"));
		plainChars.add(new String("i"));
		plainChars.add(new String("d"));
		plainChars.add(new String("n"));
		plainChars.add(new String("o"));
		plainChars.add(new String("o"));
		plainChars.add(new String("o"));
		plainChars.add(new String("o"));
		plainChars.add(new String("o"));
		plainChars.add(new String("/"));
		plainChars.add(new String("0"));
		plainChars.add(new String("u"));
		plainChars.add(new String("u"));
		plainChars.add(new String("u"));
		plainChars.add(new String("u"));
		plainChars.add(new String("y"));
		plainChars.add(new String("?"));
		plainChars.add(new String("y"));
		plainChars.add(new String("y"));

		return plainChars;

	}
	
	private static HashMap createSummaryCache() {
		HashMap plainChars = new HashMap();
		return plainChars;

	}

	/**
	 * Values of 15 and below get the pot10 icon.
	 */
	public static String getPrecipitationIcon(int value) {
		// Bands are open at the bottom: 61 and up gives pot75, 41-60 pot50, 16-40 pot25; e.g. 40
		// falls to pot25 and 41 to pot50.
		String icon;
		if (value > 60) {
			icon = "icons/pot75.png";
		} else if (value <= 60 && value > 40) {
			icon = "icons/pot50.png";
		} else if (value <= 40 && value > 15) {
			icon = "icons/pot25.png";
		} else {
			icon = "icons/pot10.png";
		}
		return icon;

	}

	/**
	 * Compares with value.equals, so a null code throws NullPointerException; matching is exact
	 * and case-sensitive, and any unlisted code keeps alert_1.
	 */
	public static int getAlertDrawable(String value) {
		int icon = R.drawable.colored_rectangle_alert_1;
		if (value.equals("RAIN")) {
			icon = R.drawable.colored_rectangle_alert_2;
		} else if (value.equals("FLOOD")) {
			icon = R.drawable.colored_rectangle_alert_3;
		} else if (value.equals("WIND")) {
			icon = R.drawable.colored_rectangle_alert_4;
		} else if (value.equals("STORM")) {
			icon = R.drawable.colored_rectangle_alert_5;
		} else if (value.equals("RAIN_WIND")) {
			icon = R.drawable.colored_rectangle_alert_6;
		} else if (value.equals("DUST")) {
			icon = R.drawable.colored_rectangle_alert_7;
		}
		return icon;
	}
	
	/**
	 * Levels 1-4 pick yellow, orange, red and black; 0 and any other number keep green.
	 * getLevelColor uses the same level numbers for hex colours.
	 */
	public static int getLevelDrawable(int value) {
		int icon = R.drawable.colored_rectangle_green;
		switch(value) {
		case 1: icon = R.drawable.colored_rectangle_yellow;break;
		case 2: icon = R.drawable.colored_rectangle_orange;break;
		case 3: icon = R.drawable.colored_rectangle_red;break;
		case 4: icon = R.drawable.colored_rectangle_black;break;
		}
		return icon;
	}
	
	
	/**
	 * A null category throws because equals is called on it; any category other than the three
	 * listed keeps the blue rectangle.
	 */
	public static int getCategoryDrawable(ArticleCategory category) {
		int icon = R.drawable.colored_rectangle_blue;
		if (category.equals(ArticleCategory.ALERT)) {
			icon = R.drawable.colored_rectangle_red;
		} else if (category.equals(ArticleCategory.DISASTER)) {
			icon = R.drawable.colored_rectangle_purple;
		} else if (category.equals(ArticleCategory.NEWS)) {
			icon = R.drawable.colored_rectangle_green;
		} 
		return icon;
	}
	
	
	/**
	 * Unlike getCategoryDrawable, NEWS has no case here and gets blue_color, along with every
	 * category except ALERT and DISASTER.
	 */
	public static int getCategoryColor(ArticleCategory category) {
		int icon = R.color.blue_color;
		if (category.equals(ArticleCategory.ALERT)) {
			icon = R.color.red_color;
		} else if (category.equals(ArticleCategory.DISASTER)) {
			icon = R.color.purple_color;
		} 
		return icon;
	}
	
	/**
	 * Switching on a null condition throws NullPointerException. Values with no case, such as
	 * SLEET, HAZY, Flurries and SNOW_QUESTION that parseCondition can return, reach default and
	 * get the partly-cloudy icon for the time of day.
	 */
	public static String getConditionIcon(WeatherCondition condition, boolean isDay) {
		String voyant = "icons/day_partlycloudy.png";

		switch (condition) { 
	    case CLEAR :
	    	voyant = isDay ? "icons/day_clear.png" :  "icons/night_clear.png";
			break;	
	    case CHANCE_OF_RAIN:
	    	voyant = isDay ? "icons/day_chancerain.png" : "icons/night_chancerain.png";
			break;
	    case CHANCE_OF_RAIN_QUESTION:
	    	voyant = isDay ? "icons/day_chancerain_question.png" : "icons/night_chancerain_question.png";
			break;	
	    case CHANCE_OF_SNOW:
	    	voyant = "icons/snow.png";
			break;	
	    case SNOW:
	    	voyant = "icons/snow.png";
			break;	
	    case chancetstorms: 
	    	voyant = isDay ? "icons/day_chancestorm.png" : "icons/night_chancestorm.png";
			break;	
	    case chancetstorms_question:
	    	voyant = isDay ? "icons/day_chancestorm_question.png" : "icons/night_chancestorm_question.png";
			break;	
	    case chancetstormswithout:
	    	voyant = isDay ? "icons/day_chancestorm_without.png" : "icons/night_chancestorm_without.png";
			break;	
	    case CLOUDY:
	    	voyant = "icons/cloudy.png";
			break;	
	    case MOSTLY_CLOUDY:
	    	voyant = isDay ? "icons/day_mostlycloudy.png" : "icons/night_mostlycloudy.png";
	    	break;	
	    case PARTLY_CLOUDY :
	    	voyant = isDay ? "icons/day_partlycloudy.png" : "icons/night_partlycloudy.png";
			break;	
	    case QUITE_CLOUDY :
	    	voyant = isDay ? "icons/day_quitecloudy.png" : "icons/night_quitecloudy.png";
			break;
	    case MOSTLY_SUNNY :
	    	voyant = isDay ? "icons/day_mostlyclear.png" : "icons/night_mostlyclear.png";
			break;
	    case FOG :
	    	voyant = "icons/fog.png";
			break;
	    case RAIN :
	    	voyant = "icons/rain.png";
			break;
	    case SNOW_SHOWERS :
	    	voyant = isDay ? "icons/day_somesnow.png" : "icons/night_somesnow.png";
			break;
	    case SNOW_SHOWERS_QUESTION :
	    	// The night variant uses a file without the night_ prefix, unlike the day one.
	    	voyant = isDay ? "icons/day_somesnow_question.png" : "icons/snow_question.png";
			break;
	    case THUNDERSTORM :
	    	voyant = "icons/storm.png";
			break;
	    case FEW_SHOWERS :
	    	voyant = isDay ? "icons/rareaverses.png" : "icons/night_fewshwoers.png";
			break;
	    case SOME_RAIN :
	    	voyant = "icons/pluieeparse.png";
			break;
	    case SOME_RAIN_QUESTION :
	    	voyant = "icons/pluieeparse_question.png";
			break;
	    case HEAVY_RAIN :
	    	voyant = "icons/heavyrain.png";
			break;
	    case SNOW_MIXED :
	    	voyant = isDay ? "icons/snowmixed.png" : "icons/snowmixed.png";
			break;
	    case MIST :
	    	voyant = isDay ? "icons/day_mist.png" : "icons/night_mist.png";
			break;	
	    case DUST_LOW :
	    	voyant = "icons/dust_low.png";
			break;	
	    case DUST_HIGH :
	    	voyant = "icons/dust_high.png";
			break;	
	    case DUST_LOW_QUESTION :
	    	voyant = "icons/dust_low_question.png";
			break;	
	    case DUST_HIGH_QUESTION :
	    	voyant = "icons/dust_high_question.png";
			break;	
	    case HEAVY_RAIN_STORM :
	    	voyant = "icons/heavyrain_storm.png";
			break;	
	    default :
	    	voyant = isDay ? "icons/day_partlycloudy.png" : "icons/night_partlycloudy.png";
			break;
	  }
		return voyant;
	}
	
	
	/**
	 * Thresholds are inclusive and checked from the top, so the first met wins: 95 gives full, 60
	 * two-thirds, 55 half, 20 one-third, and 19 or any negative stays empty.
	 */
	public static String getUmbrellaIcon(int value) {
		String icon = "icons/umberllaempty.png";
		
		if (value >= 90)  {
			icon = "icons/umberllafull.png";
		} else if (value >= 60)  {
			icon = "icons/umberlla2out3.png";
		} else if (value >= 50)  {
			icon = "icons/umberllahalf.png";
		} else if (value >= 20)  {
			icon = "icons/umberlla1out3.png";
		}
		
		return icon;
	}
	
	/**
	 * VARIABLE has no case and keeps the north arrow, the same as NORTH; a null direction throws
	 * in the switch.
	 */
	public static String getWindArrowIcon(WindDirection direction) {
		String icon = "icons/arrow_north.png";
		
		switch (direction) {
      		case NORTH : icon = "icons/arrow_north.png";
			break;
      		case EAST : icon = "icons/arrow_east.png";
			break;
      		case WEST : icon = "icons/arrow_west.png";
  			break;
      		case SOUTH : icon = "icons/arrow_south.png";
  			break;
      		case NORTH_WEST : icon = "icons/arrow_north_west.png";
  			break;
      		case NORTH_EAST : icon = "icons/arrow_north_east.png";
  			break;
      		case SOUTH_EAST : icon = "icons/arrow_south_east.png";
  			break;
      		case SOUTH_WEST : icon = "icons/arrow_south_west.png";
  			break;
		}
		
		return icon;
	}
	
	/**
	 * 50 and up is red, 21-49 orange, and 20 and below, negatives included, yellow; 20 itself is
	 * yellow because this test is strict.
	 */
	public static String getRainBulletIcon(int value) {
		String icon = "icons/bullet_yellow.png";
		
		if (value >= 50)  {
			icon = "icons/bullet_red.png";
		} else if (value > 20) {
			icon = "icons/bullet_orrange.png";
		}
		
		return icon;
	}
	
	/**
	 * Checked from the highest band down: 90+ dark blue, 60-89 light blue, 30-59 yellow, 10-29
	 * orange, and below 10 red.
	 */
	public static String getHumidityBulletIcon(int value) {
		String icon = "icons/bullet_red.png";
		
		if (value >= 90)  {
			icon = "icons/bullet_blue_dark.png";
		} else if (value >= 60) {
			icon = "icons/bullet_blue_light.png";
		} else if (value >= 30) {
			icon = "icons/bullet_yellow.png";
		} else if (value >= 10) {
			icon = "icons/bullet_orrange.png";
		}
		
		return icon;
	}
	
	/**
	 * Ranges run downward, and any value above 25 matches none of them, so it keeps red; e.g. 12
	 * gives yellow, 5 light blue, 0 or a negative dark blue.
	 */
	public static String getUvBulletIcon(int value) {
		String icon = "icons/bullet_red.png";
		
		if (value >= 16 && value <= 25) {
			icon = "icons/bullet_orrange.png";
		} else if (value >= 9 && value <= 15) {
			icon = "icons/bullet_yellow.png";
		} else if (value >= 1 && value <= 8) {
			icon = "icons/bullet_blue_light.png";
		} else if (value <= 0) {
			icon = "icons/bullet_blue_dark.png";
		}
		
		return icon;
	}
	
	private static HashMap createDetailCache() {
		HashMap plainChars = new HashMap();
		return plainChars;

	}
	
	private static HashMap createAlertCache() {
		HashMap plainChars = new HashMap();
		return plainChars;

	}


	/**
	 * Keys are exact and case-sensitive, and parseWindDirection removes spaces before lookup, so
	 * keys must contain none. Sixteen-point keys collapse onto the eight compass values, with each
	 * key deciding its own side: NNW gives NORTH while NNO gives NORTH_WEST, and SSW gives SOUTH
	 * while SSO gives SOUTH_WEST.
	 */
	private static HashMap createWindMap() {
		HashMap map = new HashMap();
		map.put("East", WindDirection.EAST);
		map.put("N", WindDirection.NORTH);
		map.put("North", WindDirection.NORTH);
		map.put("NW",WindDirection.NORTH_WEST);
		map.put("NNW",WindDirection.NORTH);
		map.put("NNE", WindDirection.NORTH_EAST);
		map.put("NE",WindDirection.NORTH_EAST);
		map.put("ENE",WindDirection.EAST);
		map.put("NNO", WindDirection.NORTH_WEST);
		map.put("NO",WindDirection.NORTH_WEST);
		map.put("ONO", WindDirection.WEST);
		map.put("S",WindDirection.SOUTH);
		map.put("E",WindDirection.EAST);
		map.put("O",WindDirection.WEST);
		map.put("SO",WindDirection.SOUTH_WEST);
		map.put("SE",WindDirection.SOUTH_EAST);
		map.put("OSO",WindDirection.WEST);
		map.put("SSO",WindDirection.SOUTH_WEST);
		map.put("SSE",WindDirection.SOUTH);
		map.put("ESE", WindDirection.SOUTH_EAST);
		map.put("South",WindDirection.SOUTH);
		map.put("SSW",WindDirection.SOUTH);
		map.put("Variable",WindDirection.VARIABLE);
		map.put("WNW",WindDirection.WEST);
		map.put("WSW",WindDirection.WEST);
		map.put("W",WindDirection.WEST);
		map.put("West",WindDirection.WEST);
		map.put("SW",WindDirection.SOUTH_WEST);
		return map;
	}
	
	
	/**
	 * Decodes with the platform default charset and appends '\n' after every line, the last
	 * included. CRLF input therefore comes back with plain '\n' endings, a stream with any line
	 * ends in a newline, and an empty stream gives "". The caller's stream is closed here once
	 * reading finishes.
	 */
	public static String readStream(InputStream is) throws IOException {
	    BufferedReader rd = new BufferedReader(new InputStreamReader(is));
	    StringBuilder sb = new StringBuilder();

	    String line;
	    while ((line = rd.readLine()) != null) {
	      sb.append(line + '\n');
	    }
	    is.close();
	    return sb.toString(); 
	}
	
	/**
	 * from is a yyyy-MM-dd date passed to getDateLabel; DAY_ONE is offset 0 from it and DAY_SEVEN
	 * offset 6. CURRENT gets a fixed word without parsing from, and any day with no case, such as
	 * NONE, returns an empty string.
	 */
	public static String getForecastLabel(ForecastDay day, String from) {
		String result = "";
		switch (day) {
		case CURRENT: result = "Maintenant"; break;
		case DAY_ONE: result = getDateLabel(0, from); break;
		case DAY_TWO: result = getDateLabel(1, from); break;
		case DAY_THREE: result = getDateLabel(2, from); break;
		case DAY_FOUR: result = getDateLabel(3, from); break;
		case DAY_FIVE: result = getDateLabel(4, from); break;
		case DAY_SIX: result = getDateLabel(5, from); break;
		case DAY_SEVEN: result = getDateLabel(6, from); break;
		}
		return result;
		
	}
	
	public static String getDateLabel(int index, String time) {
			Locale locale = Locale.FRANCE;
		    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yy HH:mm:ss", locale);
		    DateFormatSymbols symbolsForce = new DateFormatSymbols();
		    String[] week = new String[] { 
		    		"",
		    		"Lundi",
		    		"Mardi",
		    	    "Mercredi",
		    		"Jeudi",
		    	    "Vendredi",
		    		"Samedi",
		    		"Dimanche",
		    };
			
		    String[] months = new String[] { 
		    		"",
		    		"Jan",
		    		"Fév",
		    		"Mars",
		    		"Avr",
		    		"Mai",
		    		"Juin",
		    		"Juil",
		    		"Aout",
		    		"Sept",
		    		"Oct",
		    		"Nov",
		    		"Déc"
		    };
			
		    symbolsForce.setShortWeekdays(week);
		    symbolsForce.setShortMonths(months);
		    DateFormatSymbols symbolsFrance = new DateFormatSymbols(locale);
			// Only this formatter produces the result; it uses the French locale's own symbols for
			// "EEE dd MMM", so day and month names come out as that locale abbreviates them.
			SimpleDateFormat format = new SimpleDateFormat("EEE dd MMM", symbolsFrance);
			Date date = null;
			try {
				// Parses to midnight in the device's default time zone; if time is not yyyy-MM-dd,
				// date stays null and the return line throws NullPointerException.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
				date = sdf.parse(time);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			SimpleDateFormat simpleFormat = new SimpleDateFormat("EEE dd/MM");
			// Adds whole days plus two hours to the parsed midnight, e.g. index 2 adds 2*86400000
			// + 7200000 ms, two days and two hours. The product is int arithmetic, which holds for
			// the 0-6 used by getForecastLabel but overflows from index 25.
			return format.format(date.getTime() + (86400000*index) + (+3600000*2));
	}
	
	/**
	 * Steps one day forward; DAY_SEVEN and any value with no case, such as NONE, give null, so
	 * callers walking the days must stop there.
	 */
	public static ForecastDay getFollowingDay(ForecastDay day) {
		ForecastDay res = null;
		switch (day) {
		case CURRENT: res =  ForecastDay.DAY_ONE; break;
		case DAY_ONE: res =  ForecastDay.DAY_TWO; break;
		case DAY_TWO: res =  ForecastDay.DAY_THREE; break;
		case DAY_THREE: res =  ForecastDay.DAY_FOUR; break;
		case DAY_FOUR: res =  ForecastDay.DAY_FIVE; break;
		case DAY_FIVE: res =  ForecastDay.DAY_SIX; break;
		case DAY_SIX: res =  ForecastDay.DAY_SEVEN; break;
		}
		return res;

	}
	
	/**
	 * Uses the default locale and time zone. Calendar.add rolls over month and year, so the last
	 * day of a month gives the first of the next. If day cannot be parsed, the Calendar keeps the
	 * current time and the method returns tomorrow's date instead.
	 */
	public static String getNextDate(String day) {
		String dt = day;  // Start date
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		try {
			c.setTime(sdf.parse(dt));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		c.add(Calendar.DATE, 1);  // number of days to add
		dt = sdf.format(c.getTime());  // dt is now the new date
		return dt;

	}


	/**
	 * DAY8, the feed's extra day read for the seventh night, gives NONE so that it does not replace
	 * day one. Any other key, including "DAY1", gives DAY_ONE. A null key throws.
	 */
	public static ForecastDay parseDayKey(String dayKey) {
		// Matching is exact and case-sensitive, so "day2" also falls through to DAY_ONE.
		ForecastDay day = ForecastDay.DAY_ONE;
		if (dayKey.equals("DAY2")) {
			day = ForecastDay.DAY_TWO;
		} else if (dayKey.equals("DAY3")) {
			day = ForecastDay.DAY_THREE;
		} else if (dayKey.equals("DAY4")) {
			day = ForecastDay.DAY_FOUR;
		} else if (dayKey.equals("DAY5")) {
			day = ForecastDay.DAY_FIVE;
		} else if (dayKey.equals("DAY6")) {
			day = ForecastDay.DAY_SIX;
		} else if (dayKey.equals("DAY7")) {
			day = ForecastDay.DAY_SEVEN;
		} else if (dayKey.equals("DAY8")) {
			day = ForecastDay.NONE;
		}
		return day;

	}

	
	/**
	 * Matches with "CODE".equals(string), so a null code returns "" rather than throwing, as does
	 * any code outside the seven listed; the text comes from string resources and follows the
	 * device language.
	 */
	public static String getDayName(String string, Resources resource) {
		String name = "";
		if ("DIM".equals(string)) {
			name = resource.getString(R.string.sunday_string);
		} else if ("SAM".equals(string)) {
			name = resource.getString(R.string.saturday_string);
		} else if ("LUN".equals(string)) {
			name = resource.getString(R.string.monday_string);
		} else if ("MAR".equals(string)) {
			name = resource.getString(R.string.tuesday_string);
		} else if ("MER".equals(string)) {
			name = resource.getString(R.string.wesnesday_string);
		} else if ("JEU".equals(string)) {
			name = resource.getString(R.string.thursday_string);
		} else if ("VEN".equals(string)) {
			name = resource.getString(R.string.friday_string);
		}

		return name;

	}
	
	/**
	 * A null period throws; NOON maps to the day string, and any period without a branch returns
	 * an empty string.
	 */
	public static String getDayPartName(DayPeriod period, Context context) {
		String name = "";
		if (period.equals(DayPeriod.EVENING)) {
			name = context.getResources().getString(R.string.evening_string);
		} else if (period.equals(DayPeriod.NIGHT)) {
			name = context.getResources().getString(R.string.night_string);
		} else if (period.equals(DayPeriod.MORNING)) {
			name = context.getResources().getString(R.string.morning_string);
		} else if (period.equals(DayPeriod.NOON)) {
			name = context.getResources().getString(R.string.day_string);
		}

		return name;

	}

	/**
	 * Only spaces are removed, not case or other whitespace: " N W" becomes "NW" and gives
	 * NORTH_WEST, while "nw" or a tab-padded value finds no key and falls back to NORTH. A null
	 * wind throws.
	 */
	public static WindDirection parseWindDirection(String wind) {
		WindDirection direction = WindDirection.NORTH;
		String windStriped = wind.replace(" ", "");
		WindDirection winDir = (WindDirection) windDirections.get(windStriped);
		if (winDir == null) {
			direction = WindDirection.NORTH;
		} else {
			direction = winDir;
		}
		return direction;
	}
	


	/**
	 * Uses substring tests where the first match wins; an empty or unrecognized string returns
	 * CLEAR, and a null string throws.
	 */
	public static WeatherCondition parseCondition(String condition) {
		WeatherCondition status = WeatherCondition.CLEAR;

		// Order is crucial
		if (condition.contains("mist")) {
			status = WeatherCondition.MIST;
		} else if (condition.contains("dustlowquestion")) {
			status = WeatherCondition.DUST_LOW_QUESTION;
		} else if (condition.contains("dustlow")) {
			status = WeatherCondition.DUST_LOW;
		} else if (condition.contains("dusthighquestion")) {
			status = WeatherCondition.DUST_HIGH_QUESTION;
		} else if (condition.contains("dusthigh")) {
			status = WeatherCondition.DUST_HIGH;
		} else if (condition.contains("chancerainquestion")) {
			status = WeatherCondition.CHANCE_OF_RAIN_QUESTION;
		} else if (condition.contains("chanceflurries")) {
			status = WeatherCondition.Flurries;
		} else if (condition.contains("chancerain")) {
			status = WeatherCondition.CHANCE_OF_RAIN;
		} else if (condition.contains("chancesleet")) {
			status = WeatherCondition.SLEET;
		} else if (condition.contains("snowquestion")) {
			status = WeatherCondition.SNOW_QUESTION;
		} else if (condition.contains("chancesnow")) {
			status = WeatherCondition.CHANCE_OF_SNOW;
		} else if (condition.contains("chancetstormswithout")) {
			status = WeatherCondition.chancetstormswithout;
		} else if (condition.contains("chancetstormsquestion")) {
			status = WeatherCondition.chancetstorms_question;
		} else if (condition.contains("chancetstorms")) {
			status = WeatherCondition.chancetstorms;
		} else if (condition.contains("mostlyclear")) {
			status = WeatherCondition.MOSTLY_SUNNY;
		} else if (condition.contains("clear")) {
			status = WeatherCondition.CLEAR;
		} else if (condition.contains("partlycloudy")) {
			status = WeatherCondition.PARTLY_CLOUDY;
		} else if (condition.contains("quitecloudy")) {
			status = WeatherCondition.QUITE_CLOUDY;
		} else if (condition.contains("partlysunny")) {
			status = WeatherCondition.QUITE_CLOUDY;
		} else if (condition.contains("mostlysunny")) {
			status = WeatherCondition.MOSTLY_SUNNY;
		} else if (condition.contains("fog")) {
			status = WeatherCondition.FOG;
		} else if (condition.contains("mostlycloudy")) {
			status = WeatherCondition.MOSTLY_CLOUDY;
		} else if (condition.contains("hazy")) {
			status = WeatherCondition.HAZY;
		} else if (condition.contains("flurries")) {
			status = WeatherCondition.Flurries;
		} else if (condition.contains("cloudy")) {
			status = WeatherCondition.CLOUDY;
		} else if (condition.contains("tstorms")) {
			status = WeatherCondition.THUNDERSTORM;
		} else if (condition.contains("sunny")) {
			status = WeatherCondition.CLEAR;
		} else if (condition.contains("sleet")) {
			status = WeatherCondition.SLEET;
		} else if (condition.contains("somerainquestion")) {
			status = WeatherCondition.SOME_RAIN_QUESTION;
		} else if (condition.contains("somerain")) {
			status = WeatherCondition.SOME_RAIN;
		} else if (condition.contains("fewshowers")) {
			status = WeatherCondition.FEW_SHOWERS;
		} else if (condition.contains("heavyrainstorm")) {
			status = WeatherCondition.HEAVY_RAIN_STORM;
		} else if (condition.contains("heavyrain")) {
			status = WeatherCondition.HEAVY_RAIN;
		} else if (condition.contains("rain")) {
			status = WeatherCondition.RAIN;
		} else if (condition.contains("snowmixed")) {
			status = WeatherCondition.SNOW_MIXED;
		} else if (condition.contains("snowshowersquestion")) {
			status = WeatherCondition.SNOW_SHOWERS_QUESTION;
		} else if (condition.contains("snowshowers")) {
			status = WeatherCondition.SNOW_SHOWERS;
		} else if (condition.contains("snow")) {
			status = WeatherCondition.SNOW;
		}

		return status;
	}

	

	/**
	 * Bins are upper-inclusive and uneven in width; anything outside 12-350 (0-11, 351 and above,
	 * or negative) gives NORTH. E.g. 200 gives SOUTH_WEST and 198 gives SOUTH.
	 */
	public static WindDirection getWindDirectionFromDegrees(int angle) {
		WindDirection windDirection = WindDirection.NORTH;
		if (angle >11 && angle <=56) {
			windDirection = WindDirection.NORTH_EAST;
		} else if (angle >56 && angle <=110) {
			windDirection = WindDirection.EAST;
		} else if (angle >110&& angle <=168) {
			windDirection = WindDirection.SOUTH_EAST;
		} else if (angle >168&& angle <=198) {
			windDirection = WindDirection.SOUTH;
		} else if (angle >198&& angle <=245) {
			windDirection = WindDirection.SOUTH_WEST;
		} else if (angle >245&& angle <=290) {
			windDirection = WindDirection.WEST;
		} else if (angle >290&& angle <=350) {
			windDirection = WindDirection.NORTH_WEST;
		}
		
		return windDirection;
	}

	/**
	 * The double result is cast, which truncates toward zero: 21 gives 69.8 and returns 69, and -1
	 * gives 30.2 and returns 30.
	 */
	public static int celsiusToFahrenheit(int celsius) {
		return (int) (1.8*celsius + 32);
	}
	
	/**
	 * Divides by 1.6 as a float and truncates: 10 km/h gives 6.25 and returns 6.
	 */
	public static int kmhToMph(int kmh) {
		return (int)(kmh/1.6f);
	}
	
	public static int minutesBetween(String start, String end) {
		//00:48
		String startHour = start.substring(0, 2);
		// Reads fixed positions, so input must be HH:mm with the colon at index 2. Shorter input
		// throws StringIndexOutOfBoundsException and non-digits throw NumberFormatException.
		String endHour = end.substring(0, 2);
		
		String startMin = start.substring(3,5);
		String endMin = end.substring(3,5);
		
		
		// "06:30" to "08:15" gives 120 - 15 = 105. An end past midnight is not wrapped, so "23:00"
		// to "01:00" gives -1320.
		return ((Integer.valueOf(endHour) - Integer.valueOf(startHour)) * 60) + (Integer.valueOf(endMin) - Integer.valueOf(startMin));
		 
	}
	
	/**
	 * Each listed phase picks its numbered drawable; any other phase keeps moon0, and a null phase
	 * throws in the switch.
	 */
	public static int getMoonPhaseIcon(MoonPhase phase) {
		int icon = R.drawable.moon0;
		switch (phase) {
		case WAXING_CRESCENT : icon = R.drawable.moon3;break;
		case FIRST_QUARTER : icon = R.drawable.moon7;break;
		case WAXING_GIBBOUS : icon = R.drawable.moon30;break;
		case FULL : icon = R.drawable.moon23;break;
		case WANING_GIBBOUS : icon = R.drawable.moon15;break;
		case LAST_QUARTER : icon = R.drawable.moon13;break;
		case WANING_CRESCENT : icon = R.drawable.moon27;break;
		default : break;
		}
		return icon;
		
	}
	
	/**
	 * Reads the number after the first '/', and only a value strictly above 1.6 gives HIGH. "x/2"
	 * gives HIGH, while "x/1.6" and text without '/' give LOW. Non-numeric text after the slash
	 * throws NumberFormatException, and a null value throws NullPointerException.
	 */
	public static Priority parseRiskLevel(String value) {
		Priority level = Priority.LOW;
		if (value.indexOf("/") >= 0) {
		Double res = Double.parseDouble(value.substring(value.indexOf("/") +1));
		 if (res > 1.6) {
			 level = Priority.HIGH;
		 }
		}
		return level;

	}
	
	/**
	 * Holds one entry whose key and value are the same name.
	 */
	private static HashMap createCityAliases() {
		HashMap map = new HashMap();
		map.put("Riyad", "Riyad");
		return map;
	}
	
	/**
	 * Uses the same level numbers as getLevelDrawable but returns hex colour strings; 0 and
	 * unlisted levels get the first value.
	 */
	public static String getLevelColor(int levelType) {
		String color = "#a0db8e";
		switch(levelType) {
		case 1: color = "#e8f41e";break;
		case 2: color = "#FF8800";break;
		case 3: color = "#ee0f0f";break;
		case 4: color = "#000000";break;
		}
		return color;
	}
	
	/**
	 * Parses the host's feed date with the default locale; if parsing fails, date keeps the
	 * current time. A null weatherHost throws.
	 */
	public static String getForecastDate(ForecastDay day, WeatherHost weatherHost) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date();
		try {
			date = sdf.parse(weatherHost.getFeedDate());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		

		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int amount = 0;
		// DAY_ONE, CURRENT and any day with no case add 0, DAY_TWO adds 1, up to DAY_SEVEN adding
		// 6; so DAY_THREE yields the feed date plus two days, formatted back as yyyy-MM-dd.
		switch (day) {
		case DAY_TWO: amount = 1;break;
		case DAY_THREE: amount = 2;break;
		case DAY_FOUR: amount = 3;break;
		case DAY_FIVE: amount = 4;break;
		case DAY_SIX: amount = 5;break;
		case DAY_SEVEN: amount = 6;break;
		}
		c.add(Calendar.DATE, amount);
		return sdf.format(c.getTime());
	}
}
