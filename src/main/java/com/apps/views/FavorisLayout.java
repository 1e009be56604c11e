/*
 * Shows a seven-day strip of WeatherViews for the location named by the shared WeatherHost, nested
 * in a horizontal scroll view inside a vertical one. Services are looked up in the two-argument
 * constructor; the single-argument one builds nothing. onRefresh fetches the matching Forecast
 * from ForecastRegistry, keeps it in model and listens to it. If none exists yet, it observes the
 * registry so onForecastUpdated can bind the forecast later, and onForecastChanged pushes the
 * bound model to every day view. In ephemeris mode the strip is hidden and draw paints sunrise,
 * sunset, moon and day-length figures over a background image.
 */
package com.apps.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.apps.util.ServiceLocator;
import com.apps.util.WeatherUtils;
import com.apps.weather2.Forecast;
import com.apps.weather2.ForecastDay;
import com.apps.weather2.ForecastListener;
import com.apps.weather2.ForecastMaps;
import com.apps.weather2.ForecastObserver;
import com.apps.weather2.ForecastRegistry;
import com.apps.weather2.RefreshListener;
import com.apps.weather2.WeatherHost;
import com.apps.weather2.WeatherState;
import com.seltevex.paysbasweather.R;

import java.util.ArrayList;

public class FavorisLayout extends LinearLayout
implements RefreshListener, ForecastListener, ForecastObserver
{
	/**
	 * Constructor.
	 * @param context
	 */
	public FavorisLayout(Context context) {
		super(context);
	}
	
	public FavorisLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// Look up the shared services.
		ServiceLocator sl = ServiceLocator.DEFAULT;
		provider = (ForecastRegistry)sl.getService(ForecastRegistry.class.getName());
		sl = ServiceLocator.DEFAULT;
		settings = (WeatherHost)sl.getService(WeatherState.class.getName());
		sl = ServiceLocator.DEFAULT;
		calculator = (ForecastMaps)sl.getService(ForecastMaps.class.getName());
		
		// Raw lists: dayViews holds WeatherView and dayLayouts holds LinearLayout, so reads need
		// the casts used below.
		dayViews = new ArrayList();
		scrollView = new ScrollView(context, attrs);
		horizontalScrollView = new HorizontalScrollView(context, attrs);
		density = getResources().getDisplayMetrics().density;
		container = new LinearLayout(context, attrs);
		container.setOrientation(HORIZONTAL);
		dayLayouts = new ArrayList();
		titleView = new TextView(context, attrs);

        titleView.setText("الرياض");
        
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(12f);
        titleView.setPadding(1, 1, 1, 1);
        // Taps on the title go to a FavorisClickListener that is given this layout.
        titleView.setOnClickListener(new FavorisClickListener(this));
        titleView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf"));
        setPadding(4,1,2,0);   
        
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        
        // Seven days are built in order, so list index i later receives day i+1; the shared params
        // give each day layout an equal weight of 1.
        for (int i = 0; i < 7; i++) {
        	LinearLayout newLayout = new LinearLayout(context, attrs);
        	newLayout.setLayoutParams(lp);
        	dayLayouts.add(newLayout);
        	DayWeatherView dv = new DayWeatherView(context, attrs, SizeMode.LARGE);
        	WeatherView newView = new WeatherView(context);
        	dayViews.add(newView);
        	dv.setPadding(6, 0, 0, 6);
        	container.addView(newView);
        }
        
		((WeatherView)dayViews.get(0)).setDay(ForecastDay.DAY_ONE);
		((WeatherView)dayViews.get(1)).setDay(ForecastDay.DAY_TWO);
		((WeatherView)dayViews.get(2)).setDay(ForecastDay.DAY_THREE);
		((WeatherView)dayViews.get(3)).setDay(ForecastDay.DAY_FOUR);
		((WeatherView)dayViews.get(4)).setDay(ForecastDay.DAY_FIVE);
		((WeatherView)dayViews.get(5)).setDay(ForecastDay.DAY_SIX);
		((WeatherView)dayViews.get(6)).setDay(ForecastDay.DAY_SEVEN);
        container.setGravity(Gravity.CENTER);
        // The container scrolls sideways inside the horizontal view, which sits in a vertical
        // scroll view added as this layout's only child.
        horizontalScrollView.addView(container);
        scrollView.addView(horizontalScrollView);
        scrollView.setPadding(1, 1, 1, 1);
        addView(scrollView);
        // Registration comes after the hierarchy is built, since onRefresh changes the container's
        // visibility.
        settings.setRefreshListener(this);
	}
	
	@Override
	public void onRefresh() {
		String newLabel = settings.getDisplayName();
        String footerLabel = settings.getNearbyCity();
        titleView.setTextColor(Color.WHITE);
        // An empty display name skips all binding and, through the check below, also hides the
        // layout.
        if (!newLabel.equals("")) {
        	// When the name has changed, the old forecast loses this listener before the new one
        	// is fetched; if the registry has none yet, observing it lets onForecastUpdated bind
        	// the forecast later.
        	if (model != null && !model.getLabel().equals(newLabel)) {
        		model.removeListener(FavorisLayout.this);
        		model = provider.getForecast(newLabel);
        		if (model != null) {
        			model.addListener(FavorisLayout.this);
        			onForecastChanged(model);
        		} else {
           			provider.addObserver(FavorisLayout.this);
        		}
        	}
        	
        	// With nothing bound, the display name's forecast is tried first; otherwise the nearby
        	// city's forecast is shown as a fallback and the registry is observed. That fallback
        	// carries a different label, so the next refresh with the same name sees a mismatch
        	// and looks the name up again.
        	if (model == null) {
        		model = provider.getForecast(newLabel);
    			if (model != null) {
        			model.addListener(FavorisLayout.this);
        			onForecastChanged(model);
        		} else {
        			ServiceLocator sl = ServiceLocator.DEFAULT;
        			model = ((ForecastRegistry)sl.getService(ForecastRegistry.class.getName())).getForecast(footerLabel);
        			onForecastChanged(model);
        			provider.addObserver(FavorisLayout.this);
        		}           		
        	}
        }
		
        // Shown only when favourites are on, a name is set, and WeatherHost reports that it is
        // neither synced nor ready.
        if (settings.isFavoritesVisible() && !newLabel.equals("") && !settings.isSynced() && !settings.isReady()) {
			setVisibility(View.VISIBLE);			
		} else {
			setVisibility(View.GONE);
		}
        
        // EPHEMERIS sets a background image and hides the day strip so draw can paint over it;
        // TIDE leaves both unchanged, and every other mode clears the background and shows the
        // strip.
        if (settings.getPageView().equals(DetailMode.EPHEMERIS)){
        	this.setBackgroundResource(R.drawable.sunrisesetbackbig);
        	container.setVisibility(View.INVISIBLE);
        } else if (!settings.getPageView().equals(DetailMode.TIDE)){
        	setBackgroundDrawable(null);
        	container.setVisibility(View.VISIBLE);
        }
	}
	
	@Override
	public void onForecastChanged(Forecast model) {
		// The title takes the current display name even when model came from the nearby-city
		// fallback, and every day view receives the same model.
		titleView.setText(settings.getDisplayName());
		
		for (int i = 0; i < dayViews.size(); i++) {
			((WeatherView)dayViews.get(i)).setModel(model);
		}		
	}
	
	@Override
	public void onForecastUpdated(Forecast forecast) {
		
        // Binds a newly available forecast only while nothing is bound and its label equals the
        // display name; forecasts for other names are ignored.
        if (model == null && forecast.getLabel() != null && forecast.getLabel().equals(settings.getDisplayName())) {
        	model = forecast;
        	model.addListener(FavorisLayout.this);
        	onForecastChanged(model);
        }       
	}
	
	 @Override
	 public void draw(Canvas canvas) {
		// The overlay is drawn after the children so it lands on top; outside EPHEMERIS nothing is
		// added.
		super.draw(canvas);
	   
	   // Text sizes are scaled by density, so 18 at density 2.0 gives 36 pixels; the later FILL
	   // style replaces STROKE.
	   Paint paint = new Paint();
  	   paint.setTextSize(12 * density);
  	   paint.setStyle(Style.STROKE);
  	   paint.setColor(Color.WHITE);
  	   paint.setStyle(Paint.Style.FILL);
  	   paint.setAntiAlias(true);
	   DetailMode newPage = settings.getPageView();
       
       if (newPage.equals(DetailMode.EPHEMERIS)) {
    	   paint.setTextSize(18 * density);
    	   // The selected day's icon and description strings are drawn as the two times, starting
    	   // at a sixth and at 0.66 of the width and 40% down; with a width of 600 they start at x
    	   // 100 and x 396.
    	   String sunrise = model.getDayForecast(settings.getSelectedDay()).getIcon();
    	   canvas.drawText(sunrise, this.getWidth() / 6,  this.getHeight() * 0.4f, paint);
    	   String sunset = model.getDayForecast(settings.getSelectedDay()).getDescription();
    	   canvas.drawText(sunset, this.getWidth() * 0.66f,  this.getHeight() * 0.4f, paint);
    	   paint.setTextSize(11 * density);
    	   canvas.drawText(getResources().getString(R.string.sunrise_string), this.getWidth() / 9, this.getHeight() / 5, paint);
    	   canvas.drawText(getResources().getString(R.string.sunset_string), this.getWidth() * 0.7f, this.getHeight() / 5, paint);
    	   paint.setTextSize(12 * density);
    	   
    	   // The minute count is split on the last line into hours and minutes, so 745 prints as
    	   // 12 hours and 25 minutes.
    	   int diff = WeatherUtils.minutesBetween(sunrise, sunset);
    	   // The moon image is the cached bitmap for the icon that matches the selected day's
    	   // phase, drawn at 42% of the width.
    	   Bitmap refImage = BitmapCache.getBitmap(WeatherUtils.getMoonPhaseIcon(calculator.getMoonPhase(settings.getSelectedDay())));
    	   canvas.drawBitmap(refImage, this.getWidth() * 0.42f, this.getHeight() * 0.16f, null);
    	   
    	   // ForecastMaps keeps the feed's moonillumination values as its temperatures.
    	   canvas.drawText(getResources().getString(R.string.illuminated_string)+" % " + calculator.getTemperature(settings.getSelectedDay()), this.getWidth() / 3, this.getHeight() * 0.75f, paint);
    	   canvas.drawText(getResources().getString(R.string.day_light_duration_string) + "   " + diff / 60 + getResources().getString(R.string.hour_string) + "   " + diff%60 + " " + getResources().getString(R.string.min_string) + "   ", this.getWidth() / 5, this.getHeight() * 0.9f, paint);    	   
       }
		
	}
       
 
	/**
	 * Registry in which forecasts are looked up by label and through which this layout observes
	 * new ones.
	 */
	private ForecastRegistry provider;
	/**
	 * Forecast currently bound to the day views; it is null until onRefresh or onForecastUpdated
	 * finds one.
	 */
	private Forecast model;
    
	private TextView titleView;
	private ScrollView scrollView;
	private LinearLayout container;
	private ArrayList dayViews;
	private ArrayList dayLayouts;
	/**
	 * Starts at 1.0 and is replaced by the display density in the two-argument constructor.
	 */
	private float density = 1.0f;
	WeatherHost settings;
	private ForecastMaps calculator;
	private HorizontalScrollView horizontalScrollView;
}
