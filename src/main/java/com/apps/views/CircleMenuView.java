/*
 * Builds a circular calendar menu for one forecast day. The dayKey attribute picks day1 to day7,
 * and the header shows that day's name and number. Four period buttons (morning, noon, evening,
 * night) sit in a panel that tapping the calendar shows or hides with animations. Settings come
 * from the shared WeatherHost found through ServiceLocator, each period button gets its own click
 * listener, and the view registers itself for refreshes. On each refresh it resets all period
 * icons, then marks the period WeatherHost reports for this day and shows that period's name.
 */
package com.apps.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apps.util.ServiceLocator;
import com.apps.util.WeatherUtils;
import com.apps.weather2.AnalyticsAction;
import com.apps.weather2.DayPeriod;
import com.apps.weather2.ForecastDay;
import com.apps.weather2.RefreshListener;
import com.apps.weather2.WeatherHost;
import com.apps.weather2.WeatherState;
import com.seltevex.paysbasweather.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the click listener for the calendar image only; the period buttons use separate listener
 * objects that are handed this view.
 */
public class CircleMenuView extends RelativeLayout implements View.OnClickListener, RefreshListener

{


	/**
	 * Constructor.
	 * 
	 * @param context
	 */
	public CircleMenuView(Context context) {
		super(context);
		// With no attributes the day key falls back to day1.
		init(null);
	}

	/**
	 * Constructor.
	 * 
	 * @param context
	 * @param attrs
	 */
	public CircleMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	/**
	 * Constructor.
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public CircleMenuView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	/**
	 * Initializes this object.
	 * 
	 * @param attrs
	 */
	private void init(AttributeSet attrs)
	{
		// Inflating must come first, because every findViewById below searches the children this
		// call adds.
		inflate(getContext(), R.layout.circlemenu, this);
		
		day = "day1";
		density = getResources().getDisplayMetrics().density;
		typeface = Typeface.createFromAsset(getContext().getAssets(), "Roboto-Regular.ttf");
		
		// The dayKey attribute is optional; getString gives null when it is absent, which the
		// check below turns back into day1, and the TypedArray is recycled once read.
		if (attrs != null) {
			TypedArray ta = 
					getContext().obtainStyledAttributes(attrs, R.styleable.CircleMenuView, 0, 0);
			day = ta.getString(R.styleable.CircleMenuView_dayKey);
			ta.recycle();
		}
		
		if (day == null) {
			day = "day1";
		}
		
		String date = "";
		String day_no = "";
		
		ServiceLocator sl = ServiceLocator.DEFAULT;
		// The host is registered under the WeatherState class name but is used through the
		// WeatherHost interface.
		settings = (WeatherHost)sl.getService(WeatherState.class.getName());
		
		// For a known key, date takes the first three letters of the forecast label in upper case
		// and day_no takes its first run of digits, so the label must be at least three characters
		// long; for any key outside day1 to day7 both stay empty.
		if (day.equals("day1")) {
			date = WeatherUtils.getForecastLabel(ForecastDay.DAY_ONE, settings.getFeedDate()).substring(0, 3).toUpperCase();
			day_no = extractDigits(WeatherUtils.getForecastLabel(ForecastDay.DAY_ONE, settings.getFeedDate()));
		} else if (day.equals("day2")) {
			date = WeatherUtils.getForecastLabel(ForecastDay.DAY_TWO, settings.getFeedDate()).substring(0, 3).toUpperCase();
			day_no = extractDigits(WeatherUtils.getForecastLabel(ForecastDay.DAY_TWO, settings.getFeedDate()));
		} else if (day.equals("day3")) {
			date = WeatherUtils.getForecastLabel(ForecastDay.DAY_THREE, settings.getFeedDate()).substring(0, 3).toUpperCase();
			day_no = extractDigits(WeatherUtils.getForecastLabel(ForecastDay.DAY_THREE, settings.getFeedDate()));
		} else if (day.equals("day4")) {
			date = WeatherUtils.getForecastLabel(ForecastDay.DAY_FOUR, settings.getFeedDate()).substring(0, 3).toUpperCase();
			day_no = extractDigits(WeatherUtils.getForecastLabel(ForecastDay.DAY_FOUR, settings.getFeedDate()));
		}else if (day.equals("day5")) {
			date = WeatherUtils.getForecastLabel(ForecastDay.DAY_FIVE, settings.getFeedDate()).substring(0, 3).toUpperCase();
			day_no = extractDigits(WeatherUtils.getForecastLabel(ForecastDay.DAY_FIVE, settings.getFeedDate()));
		} else if (day.equals("day6")) {
			date = WeatherUtils.getForecastLabel(ForecastDay.DAY_SIX, settings.getFeedDate()).substring(0, 3).toUpperCase();
			day_no = extractDigits(WeatherUtils.getForecastLabel(ForecastDay.DAY_SIX, settings.getFeedDate()));
		} else if (day.equals("day7")) {
			date = WeatherUtils.getForecastLabel(ForecastDay.DAY_SEVEN, settings.getFeedDate()).substring(0, 3).toUpperCase();
			day_no = extractDigits(WeatherUtils.getForecastLabel(ForecastDay.DAY_SEVEN, settings.getFeedDate()));
		} 	 
		
		clickAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.image_click);
		
		// Set the settings object.
		sl = ServiceLocator.DEFAULT;
		settings = (WeatherHost)sl.getService(WeatherState.class.getName());
		
		// Bind to the UI elements.
		periodButtons = findViewById(R.id.circle_menu_periodbuttons);
		calendarMenu = findViewById(R.id.calenddarmenu);
		selectedPeriodView = findViewById(R.id.circle_menu_selected_period);
		
		// Initialize the animations.
		growAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.grow_from_center);
		fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fadout_to_center);
		// Only the calendar image uses this view as its listener, so onClick toggles just the
		// period panel.
		findViewById(R.id.calenddarmenu).setOnClickListener(this);
		increaseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.increasesize);
		reduceAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.reducesize);
		
		
		
		TextView tv1 = findViewById(R.id.calendar_menu_day_name);
		tv1.setTypeface(typeface);
		
		// getDayName turns the three-letter code built above into the shown day name.
		tv1.setText(WeatherUtils.getDayName(date, getResources()));
		
		TextView calendar_value = findViewById(R.id.calendar_menu_day_number);
		calendar_value.setText(day_no);
		
		// Get a reference to and create the text display for the selected period.
		periodText = findViewById(R.id.circle_menu_selected_period);
		periodText.setTypeface(typeface);
		
		// Morning click listener.
		morningView = findViewById(R.id.weather_period_morning_menu);
		morningView.setOnClickListener(new MorningClickListener(this));

		// Noon click listener.
		noonView = findViewById(R.id.weather_period_noon_menu);
		noonView.setOnClickListener(new NoonClickListener(this));
		
		// Evening click listener.
		eveningView = findViewById(R.id.weather_period_evening_menu);
		eveningView.setOnClickListener(new EveningClickListener(this));

		// Night click listener.
		nightView = findViewById(R.id.weather_period_night_menu);
		nightView.setOnClickListener(new NightClickListener(this));
		// For the first day only, a period button is hidden when the current hour is greater than
		// the threshold compared against it, so earlier periods can be dropped from the menu.
		int index = settings.getCurrentHour();
		  // Night is never checked, so its button always stays visible on the first day; on other
		  // days all four buttons stay.
		  if(day.equals("day1"))
		  {
			  if(index>settings.getMorningHour())
				  morningView.setVisibility(View.GONE);
			  if(index>settings.getNoonHour())
				  noonView.setVisibility(View.GONE);
			  if(index>settings.getEveningHour())
				  eveningView.setVisibility(View.GONE);
		  }
		  
		  
		// Registered only after every view that onRefresh touches has been bound.
		settings.setRefreshListener(this);
	}
	
	/**
	 * Resets the icons in the menu to their unselected state.
	 */
	final void setIcons() {
		((ImageView)morningView).setImageResource(R.drawable.sunrize);
		((ImageView)noonView).setImageResource(R.drawable.sunday);
		((ImageView)eveningView).setImageResource(R.drawable.sunset);
		((ImageView)nightView).setImageResource(R.drawable.night);
	}
	/**
	 * Toggles the period panel. visibilityState starts INVISIBLE, so the first tap plays the grow
	 * and increase animations, shows the buttons and turns sound on; the next tap fades them out,
	 * shrinks the calendar and turns sound off. Every tap is tracked before the toggle.
	 */
	@Override
	public void onClick(View v) {
		settings.trackAction(AnalyticsAction.MAP_MODE_SELECTION);
		if(visibilityState == View.VISIBLE){
			settings.setSoundOn(false);
			periodButtons.startAnimation(fadeOutAnimation);
			calendarMenu.startAnimation(reduceAnimation);
			periodButtons.setVisibility(View.INVISIBLE);
			visibilityState = View.INVISIBLE;
		}
		else
		{
			
			settings.setSoundOn(true);
			periodButtons.startAnimation(growAnimation);
			calendarMenu.startAnimation(increaseAnimation);
			periodButtons.setVisibility(View.VISIBLE);
			visibilityState = View.VISIBLE;
		}
	}
	
	/**
	 * Returns the first run of digits in src, or an empty string when there is none; for example
	 * "Tue 14" gives "14" and "Tue" gives "".
	 */
	private  String extractDigits(String src) {
	    Pattern pattern = Pattern.compile("\\d+");
	    Matcher m = pattern.matcher(src);
	    String result = "";
	    if(m.find()) {
	      result = m.group(0);
	    }
	    return result;
	}
	
	/**
	 * Maps the day key to its ForecastDay. day1 and any unrecognised key fall through to DAY_ONE,
	 * whereas init leaves the labels empty for unknown keys.
	 */
	private ForecastDay getDay()
	{
		 ForecastDay forecastDay=ForecastDay.DAY_ONE;
		  if(day.equals("day2"))
			  forecastDay = ForecastDay.DAY_TWO;
		  else if(day.equals("day3"))
			  forecastDay = ForecastDay.DAY_THREE;
		  else if(day.equals("day4"))
			  forecastDay = ForecastDay.DAY_FOUR;
		  else if(day.equals("day5"))
			  forecastDay = ForecastDay.DAY_FIVE;
		  else if(day.equals("day6"))
			  forecastDay = ForecastDay.DAY_SIX;
		  else if(day.equals("day7"))
			  forecastDay = ForecastDay.DAY_SEVEN;
		  
		  return forecastDay;  
		 
	}
	
	/**
	 * Icons are reset first so that only one button shows a selected image; if the period matches
	 * none of the four cases, all icons stay unselected and the period text keeps its last value.
	 */
	@Override
	public void onRefresh() {
		// Update the icons.
		setIcons();
				
		// Highlight the selected day period.
		DayPeriod dp = settings.getDayPeriod(getDay());
		
		if (dp.equals(DayPeriod.EVENING)) {
			periodText.setText(getResources().getString(R.string.evening_string));
			((ImageView)eveningView).setImageResource(R.drawable.sunset_selected);
		} else if (dp.equals(DayPeriod.NIGHT)) {
			periodText.setText(getResources().getString(R.string.night_string));
			((ImageView)nightView).setImageResource(R.drawable.night_selected);
		} else if (dp.equals(DayPeriod.MORNING)) {
			periodText.setText(getResources().getString(R.string.morning_string));
			((ImageView)morningView).setImageResource(R.drawable.sunrize_selected);
		} else if (dp.equals(DayPeriod.NOON)) {
			periodText.setText(getResources().getString(R.string.day_string));
			((ImageView)noonView).setImageResource(R.drawable.sunday_selected);
		}
	}
	
	/**
	 * Views bound in init from the inflated layout; the four period views are cast to ImageView
	 * whenever icons change, so the layout must declare them as image views.
	 */
	View calendarMenu;
	View morningView;
	View noonView;
	View eveningView;
	View nightView;
	View selectedPeriodView;
	View periodButtons;
	/**
	 * Loaded in init: grow and fade-out animate the period panel, while increase and reduce
	 * animate the calendar image.
	 */
	Animation growAnimation;
	Animation increaseAnimation;
	Animation reduceAnimation;
	Animation	fadeOutAnimation;
	private TextView periodText;
	private float density;
	WeatherHost settings;
	private int visibilityState = View.INVISIBLE;
	private String day;
	private Animation clickAnimation;
	private Typeface            typeface;
}
