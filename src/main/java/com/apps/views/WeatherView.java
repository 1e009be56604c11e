/*
 * Draws one forecast day as a tile whose content depends on the host's page mode. In condition
 * mode it shows the day label, the low and high temperatures and a layered condition icon; the
 * other modes show a wind arrow drawn by an embedded WindArrowView, a humidity pot or a
 * rain-chance umbrella. setModel attaches a Forecast and registers for change callbacks, and
 * setDay chooses the day key that onForecastChanged uses to copy the noon period's values into
 * fields. draw reads only those fields and host flags; with animated icons it keeps redrawing
 * through animateRain, which advances offsets and alphas carried between frames. A click plays an
 * animation and, when it ends, makes this tile's day the host's day.
 */
package com.apps.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.apps.util.ServiceLocator;
import com.apps.util.WeatherUtils;
import com.apps.weather2.AnalyticsAction;
import com.apps.weather2.Forecast;
import com.apps.weather2.ForecastDay;
import com.apps.weather2.ForecastListener;
import com.apps.weather2.DayPeriod;
import com.apps.weather2.PeriodForecast;
import com.apps.weather2.RefreshListener;
import com.apps.weather2.TemperatureUnit;
import com.apps.weather2.WeatherCondition;
import com.apps.weather2.WeatherHost;
import com.apps.weather2.WeatherState;
import com.seltevex.paysbasweather.R;

/**
 * Widget that displays weather icon with temperature information for a given weather host.
 * 
 *
 */
public class WeatherView extends LinearLayout implements View.OnClickListener, Animation.AnimationListener, RefreshListener, ForecastListener {

	//animations
	Bitmap bulletBitmap;

	/**
	 * Null until setModel is called, and the constructor hides the view while it is null.
	 */
	private Forecast model;

	//data attributes
	private String scope = "national";
	/**
	 * Text key from "day1" to "day7" that dayFromKey turns back into a ForecastDay; the default
	 * "day1" maps to DAY_ONE.
	 */
	private String dayKey = "";

	private String cityName = "";

	/**
	 * Opacity of the rain and snow layers, which animateRain lowers by 25 per step from 255 down
	 * to 0; fog is drawn with 255 minus this value, so it fades in while precipitation fades out.
	 */
	private int alpha = 255;
	/**
	 * Opacity of the drifting cloud layers; animateRain raises it and then lowers it within 0 to
	 * 255.
	 */
	private int cloudAlpha = 0;
	
	//pop
	private int popPercent = 0;

	private String label = "";

	/**
	 * The values from here to lowTemp are shown until a forecast period is found for the day.
	 */
	private WeatherCondition condition = WeatherCondition.CHANCE_OF_RAIN;
	private int humidity = 50;
	private boolean isDaytime = false;
	private boolean hasAlert = false;
	private int highTemp = 25;
	private int lowTemp = 18;

	/**
	 * Vertical shift for rain and snow and horizontal shift for drifting clouds; animateRain adds
	 * 1 per step and wraps it once it passes 8.
	 */
	private float rainOffset = -0f;	
	/**
	 * Steers only the cloud fade direction in animateRain; it is never used as a drawing offset.
	 */
	private float animOffset = -1.5f;	

	/**
	 * Time of the last animation step, used to allow at most one step per 100 ms.
	 */
	private long lastFrameTime = 0;

	private boolean reversing = false;
	private int baseSize = 100;
	private int defaultPercent = 50;
	private int offset = 0;
	private int columns = 3;
	private int iconSize = baseSize / 7;
	private int accentColor = Color.BLUE;
	private float rainAmount = 0;
	/**
	 * Milliseconds since thunderStart; draw shows the lightning frame only when this is between
	 * 1000 and 2000 ms.
	 */
	private long thunderElapsed = 0;
	private long thunderStart = 0;
	private float density = 0;
	private String dayLabel = "";
	private ForecastDay day = ForecastDay.NONE;

	private WeatherHost appState;
	Typeface typeface;
	private WindArrowView windView;

	/**
	 * constructor
	 * 
	 * @param context
	 */
	public WeatherView(Context context) {
		super(context);

		// The host is looked up under the WeatherState class name and cast to WeatherHost; the
		// wind view below fetches it the same way.
		appState = (WeatherHost) ServiceLocator.instance.getService(WeatherState.class.getName());

		//font
		typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");

		//first day by default
		dayKey = ("day1");
		setBackgroundResource(R.drawable.blue951);
		// The wind view starts on DAY_ONE; setDay keeps it on the same day as this tile.
		windView = new WindArrowView(context, dayFromKey(dayKey));
		
		//convenience.
		density = getResources().getDisplayMetrics().density;

		if (scope == null) {
			scope = "national";
		}
		// Nothing sets model before this line, so a new view always starts hidden, and setModel
		// makes it visible.
		if (model == null) {
			setVisibility(View.GONE);
		}
		// Lets the host call onRefresh, which re-reads the model and updates the background.
		appState.setRefreshListener(this);
		setOnClickListener(this);
		
		setLayerType(LAYER_TYPE_SOFTWARE, null);
	}

	/**
	 * The wind view gets the same model, so both views react to the same forecast changes; a null
	 * model throws at addListener.
	 */
	public void setModel(Forecast model) {
		this.model = model;
		windView.setModel(model);
		model.addListener(this);
		setVisibility(View.VISIBLE);
	}

	@Override
	public void onForecastChanged(Forecast forecast) {
		if (forecast != null) {
			// Looks up the noon period for the date that WeatherUtils derives from this tile's day
			// and the host.
			PeriodForecast peryodForecast = forecast.getPeriodForecastByName(WeatherUtils.getForecastDate(dayFromKey(dayKey), appState), DayPeriod.NOON);
			//set forecasts values in data members if available (ie. don't blank out values by passing null)
			if (peryodForecast != null) {
				condition = peryodForecast.getSource();
				// The parser keeps the feed's period temperature as the minimum, its humidity as the
				// wind speed and its rain chance as the humidity; the map reads them the same way.
				highTemp  = peryodForecast.getMinTemperature();
				popPercent = peryodForecast.getHumidity();
				// draw compares this against 5 to choose the heavy cloud and heavy drop graphics.
				rainAmount = peryodForecast.getPrecipitation();
				humidity = peryodForecast.getWindSpeed();
				// A day without a morning period keeps the previous low.
				PeriodForecast morning = forecast.getPeriodForecast(dayFromKey(dayKey), DayPeriod.MORNING);
				if (morning != null) {
					lowTemp = morning.getMinTemperature();
				}
				hasAlert = peryodForecast.isSelected();
				isDaytime = peryodForecast.isVisible();
			}
			// Visibility follows the overridden isShown below, not the real on-screen state.
			if (isShown()) {
				setVisibility(View.VISIBLE);
			} else {
				setVisibility(View.GONE);		
			}
			drawableStateChanged();
			// Requests a redraw so draw picks up the copied fields.
			invalidate();
		}
	}
	
	@Override
	public boolean isShown() {
		// Returns true only while the host reports neither ready nor synced.
		return ! appState.isReady() && ! appState.isSynced();
	}
	
	@Override
	public void onRefresh() {
		// A null model is ignored by the null check in onForecastChanged.
		onForecastChanged(model);
		//make closest day a different color
		if(appState.getCurrentDay().equals(day)) {
			setBackgroundResource(R.drawable.blue951_dark);
		} else {
			setBackgroundResource(R.drawable.blue951);
		}
		postInvalidate();
	}
	
	public String getCityName() {
		return cityName;
	}
	
	public void setDay(ForecastDay day) {
		this.day = day;
		// The label must have at least three characters, or substring throws; its first three
		// characters, upper-cased, are then turned into a day name from resources.
		String text = WeatherUtils.getForecastLabel(day, appState.getFeedDate());
		dayLabel = text.substring(0, 3).toUpperCase();
		dayLabel = WeatherUtils.getDayName(dayLabel, getResources());

		// CURRENT and DAY_ONE both map to "day1"; a day with no case, such as NONE, leaves the
		// previous key unchanged.
		switch(day) {
			case CURRENT:
				dayKey = ("day1");
				break;
			case DAY_ONE:
				dayKey = ("day1");
				break;
			case DAY_TWO:
				dayKey = ("day2");
				break;
			case DAY_THREE:
				dayKey = ("day3");
				break;
			case DAY_FOUR:
				dayKey = ("day4");
				break;
			case DAY_FIVE:
				dayKey = ("day5");
				break;
			case DAY_SIX:
				dayKey = ("day6");
				break;
			case DAY_SEVEN:
				dayKey = ("day7");
				break;
		}
		windView.setDay(day);
	}
	
    private ForecastDay dayFromKey(String text) {
		// Any key that is not listed returns NONE.
		return   (text.equals("current"))	? ForecastDay.CURRENT : 
				 (text.equals("day1"))		? ForecastDay.DAY_ONE : 
				 (text.equals("day2"))		? ForecastDay.DAY_TWO :
				 (text.equals("day3"))		? ForecastDay.DAY_THREE :
				 (text.equals("day4"))		? ForecastDay.DAY_FOUR :
				 (text.equals("day5"))		? ForecastDay.DAY_FIVE :
				 (text.equals("day6"))		? ForecastDay.DAY_SIX :
				 (text.equals("day7"))		? ForecastDay.DAY_SEVEN : ForecastDay.NONE ;
	}

	public Forecast getModel() {
		return model;
	}
	
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas); 
		// call the super method to keep any drawing from the view			
        Paint paint = new Paint();       
        //text
        DetailMode mode = appState.getPageView();
		
		//draw day of week
        paint.setTextSize(14 * density);
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
        paint.setTypeface(typeface);        
        // The day label is drawn at 20% of the width and 20% of the height in every mode.
        canvas.drawText(dayLabel, getWidth() * .2f, getHeight() * .2f, paint);
		paint.setColor(Color.WHITE);	
   		paint.setTextSize(14 * density);
   		paint.setStrokeWidth(.8f);
   		if(mode.equals(DetailMode.WEATHER_CONDITION) || mode.equals(DetailMode.WEATHER_CONDITION)) {
   			//draw temperature		
   	        if(appState.getTemperatureUnit().equals(TemperatureUnit.F)) {
   				//min    			
	   			canvas.drawText(String.valueOf(WeatherUtils.celsiusToFahrenheit(lowTemp)) + "\u00B0", getWidth() * .2f, getHeight() * .8f, paint);
	   			//max
				paint.setTextSize(13 * density);
		   		paint.setStrokeWidth(1.3f);
	   			canvas.drawText(String.valueOf(WeatherUtils.celsiusToFahrenheit(highTemp)) + "\u00B0", getWidth() * .6f, getHeight() * .8f, paint);
   	        } else {
   				//min    			
   		        paint.setTextSize(13 * density);
   				canvas.drawText(String.valueOf(lowTemp) + "\u00B0", getWidth() * .2f, getHeight() * .8f, paint);
   	  			//max
   				paint.setTextSize(18 * density);
   		   		paint.setStrokeWidth(1.3f);
   				canvas.drawText(String.valueOf(highTemp) + "\u00B0", getWidth() * .5f, getHeight() * .8f, paint);
	   		}	    			
			
			//condition icon
			canvas.save();
			// Every icon layer below is drawn relative to this quarter-width, quarter-height shift
			// until the restore.
			canvas.translate(getWidth() / 4,getHeight() / 4);
			// Defaults to the big sun; the small-sun block below replaces it for rain, cloud and
			// storm conditions.
			Bitmap mainGraphic = BitmapCache.getBitmap(R.drawable.clearsun);
			bulletBitmap = BitmapCache.getBitmap(R.drawable.bulletblue);    		 
			
			//show appropriate graphic for corresponding mode
			if(!condition.equals(WeatherCondition.PARTLY_CLOUDY) && !condition.equals(WeatherCondition.CLEAR))  {
				mainGraphic = BitmapCache.getBitmap(R.drawable.clearsun);
			}
			//small sun
			if(condition.equals(WeatherCondition.CHANCE_OF_RAIN) || condition.equals(WeatherCondition.CHANCE_OF_RAIN_QUESTION) ||
			   condition.equals(WeatherCondition.MOSTLY_CLOUDY) || condition.equals(WeatherCondition.QUITE_CLOUDY)||
			   condition.equals(WeatherCondition.chancetstorms) || condition.equals(WeatherCondition.chancetstorms_question) || 
			   condition.equals(WeatherCondition.THUNDERSTORM)) {
				// For example, MOSTLY_CLOUDY is also in the big-sun list below, so that list draws
				// this small sun for it, while CLEAR keeps and draws the big one.
				mainGraphic = BitmapCache.getBitmap(R.drawable.clearsunsmall);
			}
			//big sun
			if(condition.equals(WeatherCondition.FEW_SHOWERS) || condition.equals(WeatherCondition.CLEAR) ||
			   condition.equals(WeatherCondition.MIST) ||
			   condition.equals(WeatherCondition.PARTLY_CLOUDY) || condition.equals(WeatherCondition.QUITE_CLOUDY) || condition.equals(WeatherCondition.MOSTLY_CLOUDY) ||
			   condition.equals(WeatherCondition.CHANCE_OF_RAIN) || condition.equals(WeatherCondition.CHANCE_OF_RAIN_QUESTION) ||
			   condition.equals(WeatherCondition.chancetstorms) || condition.equals(WeatherCondition.chancetstorms_question) ||
			   condition.equals(WeatherCondition.SNOW_SHOWERS_QUESTION) || condition.equals(WeatherCondition.MOSTLY_SUNNY)) {
	    		//main graphic
		    	canvas.drawBitmap(mainGraphic, 2f, 1f, null);
			}
			// At most one dust overlay is drawn, because the branches exclude each other.
			if(condition.equals(WeatherCondition.DUST_LOW_QUESTION)) {
				canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.dust_low_question), 2f, 1f, null);
			} else if(condition.equals(WeatherCondition.DUST_LOW)) {
				canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.dust_low), 2f, 1f, null);
			} else if(condition.equals(WeatherCondition.DUST_HIGH_QUESTION)) {
				canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.dust_high_question), 2f, 1f, null);
			} else if(condition.equals(WeatherCondition.DUST_HIGH)) {
				canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.dust_high), 2f, 1f, null);				
			} 

			if(condition.equals(WeatherCondition.PARTLY_CLOUDY) ||  condition.equals(WeatherCondition.MOSTLY_SUNNY)) {
	    		//cloud graphic
				canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.smallcloudnew), 2f, mainGraphic.getScaledHeight(canvas) / 4 - 3, null);
			}  

	    	//cloudy type of precip, large to small
			if(condition.equals(WeatherCondition.FEW_SHOWERS) || condition.equals(WeatherCondition.SNOW_SHOWERS_QUESTION) || 
					condition.equals(WeatherCondition.CHANCE_OF_RAIN) || condition.equals(WeatherCondition.CHANCE_OF_RAIN_QUESTION) ||
					condition.equals(WeatherCondition.SNOW) || condition.equals(WeatherCondition.SNOW_SHOWERS) ||
					condition.equals(WeatherCondition.CHANCE_OF_SNOW) || condition.equals(WeatherCondition.RAIN) ||
					condition.equals(WeatherCondition.SNOW_MIXED) || condition.equals(WeatherCondition.SOME_RAIN) ||
					condition.equals(WeatherCondition.HEAVY_RAIN)  || condition.equals(WeatherCondition.HEAVY_RAIN_STORM)) {
	    		// For example, RAIN with rainAmount 6 gets the dark cloud, while SNOW with the
	    		// same amount gets the plain cloud because it is not in this list.
	    		boolean isHeavyPop = condition.equals(WeatherCondition.SOME_RAIN) ||
	    							 condition.equals(WeatherCondition.HEAVY_RAIN) ||
	    							 condition.equals(WeatherCondition.FEW_SHOWERS) ||
	    							 condition.equals(WeatherCondition.CHANCE_OF_RAIN) ||
	    							 condition.equals(WeatherCondition.RAIN);
	    		
			  	if(isHeavyPop & (rainAmount >= 5)) {
			  		canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.nuagesombre5250), 2f, 1f, null);
			  	} else {
			   		Bitmap clouds = BitmapCache.getBitmap(R.drawable.cloudynewpng);	
			   		canvas.drawBitmap(clouds, 2f, 1f, null); 
			  	}
			}
			//just clouds
			if(condition.equals(WeatherCondition.CLOUDY) || condition.equals(WeatherCondition.MOSTLY_CLOUDY) || condition.equals(WeatherCondition.QUITE_CLOUDY)) {
				canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.cloudgrey), 2f, 1f, null); 	
			}

			//thunder graphic cloud at specified offset			
			if(condition.equals(WeatherCondition.chancetstorms) || condition.equals(WeatherCondition.chancetstorms_question) ||
			   condition.equals(WeatherCondition.THUNDERSTORM) || condition.equals(WeatherCondition.HEAVY_RAIN_STORM) ||
			   condition.equals(WeatherCondition.chancetstormswithout)) {

				// thunderElapsed is advanced only by animateRain, so without animation this branch
				// keeps drawing the dark cloud.
				if(thunderElapsed < 1000 || thunderElapsed > 2000) {
			   		Bitmap clouds = BitmapCache.getBitmap(R.drawable.nuagesombre5250);	
			   		canvas.drawBitmap(clouds, 2f, 1f, null); 	
				}
				if(thunderElapsed > 2000) {
					thunderElapsed = 0;
					thunderStart = 0;
				}
				// The flash frame draws a white cloud and a bolt, then resets both counters so
				// animateRain starts timing the next flash from scratch.
				if(thunderElapsed > 1000 && thunderElapsed <= 2000) {
			   		Bitmap clouds = BitmapCache.getBitmap(R.drawable.nuagesombre5250white);	
			   		canvas.drawBitmap(clouds, 2f, 1f, null); 
			   		Bitmap thunder = BitmapCache.getBitmap(R.drawable.smallthunder);
					// The bolt's x is the bullet width minus three quarters of it, computed in
					// integers; a width of 16 gives 16 - 12 = 4.
					canvas.drawBitmap(thunder, bulletBitmap.getWidth() -  bulletBitmap.getWidth() * 3 / 4, getHeight() / 4, null);	
					thunderElapsed = 0;
					thunderStart = 0;
				}
				// With static icons the bolt is always drawn over the dark cloud.
				if(! appState.isAnimatedIcons()) {
					Bitmap thunder = BitmapCache.getBitmap(R.drawable.smallthunder);		
					canvas.drawBitmap(thunder, bulletBitmap.getWidth() -  bulletBitmap.getWidth() * 3 / 4, getHeight() / 4, null);	
				}
			}			
			
			
			//question mark overlay for the uncertain conditions
			if(condition.equals(WeatherCondition.chancetstorms_question) || condition.equals(WeatherCondition.CHANCE_OF_RAIN_QUESTION) ||
			   condition.equals(WeatherCondition.SNOW_SHOWERS_QUESTION) || condition.equals(WeatherCondition.SNOW_QUESTION) || 
			   condition.equals(WeatherCondition.SOME_RAIN_QUESTION)) {
					// The paint still has full alpha here, because the fog, mist and precipitation
					// layers set alpha only later.
					canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.question), 0f, 2f, paint);	
			}										  
			
			if(condition.equals(WeatherCondition.FOG)) {
				// Fog becomes more opaque as the rain alpha falls.
				paint.setAlpha(255 - alpha);
				canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.fogsmall), 2f, 1f, paint);
			}
			if(condition.equals(WeatherCondition.MIST)) {
				paint.setAlpha(255 - alpha);
				// With static icons, mist is drawn fully opaque.
				if(! appState.isAnimatedIcons()) {
					paint.setAlpha(255);
				}
				canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.fogsmall), -10f, 10f, paint);
			}
			//draw precip
			if(condition.equals(WeatherCondition.SOME_RAIN) || condition.equals(WeatherCondition.HEAVY_RAIN_STORM) || condition.equals(WeatherCondition.HEAVY_RAIN) ||
			   condition.equals(WeatherCondition.FEW_SHOWERS) || condition.equals(WeatherCondition.RAIN) || 
			   condition.equals(WeatherCondition.CHANCE_OF_RAIN) || condition.equals(WeatherCondition.CHANCE_OF_RAIN_QUESTION) ||
			   condition.equals(WeatherCondition.chancetstorms) || condition.equals(WeatherCondition.chancetstorms_question) ||
			   condition.equals(WeatherCondition.THUNDERSTORM) || condition.equals(WeatherCondition.SNOW_MIXED)) {
					if(appState.isAnimatedIcons()) {
						// The shift is undone right after the drops are drawn, so later layers are
						// not moved down.
						canvas.translate(0f, rainOffset);
					}
					paint.setAlpha(alpha);
		   			// The same 5 threshold as the dark cloud chooses the heavy drops.
		   			if(rainAmount >= 5) {
						//draw appropriate heavy pop graphic
			   			canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.goutefortepluie4829), 2f, getHeight() / 5, paint);
		   			} else {
			   			canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.goutepluie), 2f, getHeight() / 5, paint);
		   			}
					if(appState.isAnimatedIcons()) {
						canvas.translate(0f, -rainOffset);
					}
			}
			//animated snow
			if(condition.equals(WeatherCondition.SNOW) || condition.equals(WeatherCondition.SNOW) || condition.equals(WeatherCondition.CHANCE_OF_SNOW) ||
					condition.equals(WeatherCondition.SNOW_SHOWERS) || condition.equals(WeatherCondition.SNOW_MIXED)) {
					if(appState.isAnimatedIcons()) {
						// Snow drops use the same vertical shift and fade as rain.
						canvas.translate(0f, rainOffset);
					}
					paint.setAlpha(alpha);
			   		canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.smallsnow), 2f, getHeight() / 5, paint);  	
					if(appState.isAnimatedIcons()) {
						canvas.translate(0f, -rainOffset);
					}
			}
			// Unlike the rain translations, this horizontal shift is not undone before the restore
			// below and adds to the shifts that follow.
			if(condition.equals(WeatherCondition.PARTLY_CLOUDY) && appState.isAnimatedIcons()) {
				//moving cloud graphic, only used for partly cloudy
				canvas.translate(rainOffset, 0f);
				paint.setAlpha(cloudAlpha);
				canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.smallcloudnew), 3, mainGraphic.getScaledHeight(canvas) / 4, paint);
			}  
			if(condition.equals(WeatherCondition.HEAVY_RAIN) || condition.equals(WeatherCondition.HEAVY_RAIN_STORM) || condition.equals(WeatherCondition.FEW_SHOWERS) ||
			   condition.equals(WeatherCondition.SOME_RAIN) || condition.equals(WeatherCondition.CHANCE_OF_RAIN) || condition.equals(WeatherCondition.RAIN)) {
				if(appState.isAnimatedIcons()) {
					// Rain clouds drift sideways by rainOffset only when animated.
					canvas.translate(rainOffset, 0.0f);
					paint.setAlpha(cloudAlpha);
					canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.cloudynewsmall), 2f, mainGraphic.getScaledHeight(canvas) / 4 - 3, paint);
				}
			}
			if( (condition.equals(WeatherCondition.CLOUDY) || condition.equals(WeatherCondition.QUITE_CLOUDY) || condition.equals(WeatherCondition.MOSTLY_CLOUDY))
					&& appState.isAnimatedIcons()) {
					canvas.translate(rainOffset, 0.0f);
					paint.setAlpha(cloudAlpha);
					canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.cloudgreysmall), 2f, mainGraphic.getScaledHeight(canvas) / 4 - 3, paint);
			}

			// Undoes the icon translations back to the save above.
			canvas.restore();      
			
			//static
			if(appState.isAnimatedIcons()) {
				animateRain();
			} else {
				resetAnimation();
				postInvalidate();
			}
		} else if(mode.equals(DetailMode.WIND)) {			
			//visual wind mode	
	    	canvas.translate(getWidth() / 3, getHeight() / 2);
			windView.draw(canvas);
			//only animate in full screen
			if(appState.isAnimatedIcons()) {
				postInvalidateDelayed(400);
			}
			
		}  else if(mode.equals(DetailMode.HUMIDITY)) {
			canvas.translate(getWidth() / 6, getHeight() / 5);
			//humidity pot
			Bitmap humidityPot = BitmapCache.getBitmap(R.drawable.pot100);	  
			// humidity holds the rain chance (see onForecastChanged). Values from 50 to 80 give
			// pot50, 25 to 49 give pot25 and 0 to 24 give pot10; 81 and above, or a negative
			// value, keep pot100.
			if( (humidity <= 80) && (humidity >= 50)) {
				humidityPot = BitmapCache.getBitmap(R.drawable.pot50);
			} else if( (humidity < 50) && (humidity >= 25)) {
				humidityPot = BitmapCache.getBitmap(R.drawable.pot25);
			} else if( (humidity < 25) && (humidity >= 0)) {
				humidityPot = BitmapCache.getBitmap(R.drawable.pot10);
			}
			canvas.drawBitmap(humidityPot, 0f, 0f, paint); 	
			//humidity percent			 
			paint.setColor(Color.BLACK);	
	   		paint.setStyle(Paint.Style.STROKE);
	   		paint.setStrokeWidth(.8f);
			// The text keeps the 14 × density size set above and is drawn in black over the pot.
			canvas.drawText(String.valueOf(humidity), getWidth() * .22f, getHeight() * .65f, paint);								
		} else if(mode.equals(DetailMode.POP)) {						
			//pop umberlla
			canvas.translate(getWidth() / 5, getHeight() / 4);
			Bitmap umberlla = BitmapCache.getBitmap(R.drawable.umberllafull32);	        	
			// popPercent holds the feed's humidity. 80 and above keep the full umbrella, 51 to 79
			// give the two-out one, 25 to 50 the half one, 1 to 24 the one-out one and 0 the empty
			// one; a negative value also keeps the full umbrella.
			if( (popPercent < 80) && (popPercent > 50)) {
				umberlla = BitmapCache.getBitmap(R.drawable.umberlla2out332);
			} else if( (popPercent <= 50) && (popPercent >= 25)) {
				umberlla = BitmapCache.getBitmap(R.drawable.umberlla5032);
			} else if( (popPercent < 25) && (popPercent > 0)) {
				umberlla = BitmapCache.getBitmap(R.drawable.umberlla1out32);	        		
			} else if(popPercent == 0) {
				umberlla = BitmapCache.getBitmap(R.drawable.umberllaempty32);	      
			}
			canvas.drawBitmap(umberlla, 0f, 0f, paint); 
			 paint.setColor(Color.WHITE); 
		    paint.setStyle(Paint.Style.STROKE);
	   		paint.setStrokeWidth(.8f);
	   		paint.setTextSize(10 * density);	    
			canvas.drawText(String.valueOf(popPercent), getWidth() * .1f, getHeight() * .45f, paint);					
		}
	}
	
	private void animateRain() {
		// A step runs only when more than 100 ms have passed, but a redraw in 100 ms is always
		// posted, so the loop continues while draw keeps calling this method.
		if(System.currentTimeMillis() - lastFrameTime > 100) {
			lastFrameTime = System.currentTimeMillis();
			//alernate frames for lightnening effect, limit length
			long now = System.currentTimeMillis();
			// The first step after a reset starts the thunder clock that draw reads.
			if(thunderStart == 0) {
				thunderStart = now;
			}
			thunderElapsed = (now - thunderStart);
			// After wrapping, rainOffset steps -0.5, 0.5 up to 8.5 while alpha goes 230, 205 down
			// to 5, so each fall of the drops fades out.
			if(rainOffset > 8) {
				rainOffset = -1.5f;
				alpha = 255;
			}
			if(animOffset > 15) {
				animOffset = -1.5f;
				cloudAlpha = 0;
				reversing = false;
			}
			// Cloud alpha rises by 25 per step until animOffset reaches 9, then falls; it is
			// clamped to 0 to 255.
			if(animOffset >= 9) {
				reversing = true;
			}
			rainOffset += 1f;
			animOffset += .9f;
			if(reversing == true) {
				cloudAlpha -= 25;
			} else {
				cloudAlpha += 25;
			}
			cloudAlpha = Math.max(0, Math.min(255, cloudAlpha));
			alpha -= 25;
			if(alpha < 0) {
				alpha = 0;
			}
	    } 
		postInvalidateDelayed(100);		
	}
	
	/**
	 * Puts the layers at full opacity and the offsets at their start for static drawing; the
	 * thunder counters are left as they are.
	 */
	private void resetAnimation() {
			animOffset = -1.5f;
			rainOffset = -0f;
			alpha = 255;
			// Static drifting clouds are drawn fully opaque, whereas the animation restarts them
			// at 0.
			cloudAlpha = 255;
	}
	
	@Override
	public void onClick(View v) {
		//resolve icon
		appState.trackAction(AnalyticsAction.MAP_MODE_SELECTION);
		//load and apply animation for click
		Animation animation = AnimationUtils.loadAnimation(appState.getActivity(), R.anim.image_click);
		// This view listens to the animation, so the day switch happens only after the click
		// animation ends.
		animation.setAnimationListener(this);
		v.startAnimation(animation);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Makes this tile's day the selected day on the host.
		appState.setDay(day);
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
