/*
 * Draws one part-of-day cell of a weather forecast: the period name, the temperature and a layered
 * condition icon, or, in other page modes, a wind arrow, a humidity pot or a rain-chance umbrella.
 * Values are copied out of a Forecast model in onForecastChanged, which runs when the model
 * notifies its listeners or when the host's refresh calls onRefresh. The WeatherHost looked up in
 * init supplies, on every draw, the page mode, temperature unit, season, animation switch and the
 * ready and synced flags that decide visibility. setDay and setPeriod pick which slot of the model
 * is read, and setModel must be called before any forecast values appear. With animated icons on,
 * draw itself keeps the animation going: advanceAnimation steps the offsets and alphas at most
 * every 100 ms and schedules the next frame.
 */
package com.apps.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.apps.util.ServiceLocator;
import com.apps.util.WeatherUtils;
import com.apps.weather2.DayPeriod;
import com.apps.weather2.Forecast;
import com.apps.weather2.ForecastDay;
import com.apps.weather2.ForecastListener;
import com.apps.weather2.PeriodForecast;
import com.apps.weather2.RefreshListener;
import com.apps.weather2.Season;
import com.apps.weather2.TemperatureUnit;
import com.apps.weather2.WeatherCondition;
import com.apps.weather2.WeatherHost;
import com.apps.weather2.WeatherState;
import com.seltevex.paysbasweather.R;

public class PeriodWeatherDataView extends LinearLayout implements View.OnClickListener, RefreshListener, ForecastListener {
	
	/* UI-related fields */
	private int popValue=0;
	/**
	 * The shown code never reads or changes this label.
	 */
	private String label="";
	/**
	 * Filled from the forecast's wind-speed field (see onForecastChanged) and used only in
	 * HUMIDITY mode, where draw picks a pot image by band: 50 to 80, 25 to 49, 0 to 24, and
	 * anything else (above 80 or negative) gets the full pot.
	 */
	private int humidity = 50;
	private boolean animated = false;
	private boolean warm = false;
	private Typeface typeface;
	/**
	 * Chooses which icon layers draw stacks; it stays CHANCE_OF_RAIN until the first forecast has
	 * been read.
	 */
	private WeatherCondition condition = WeatherCondition.CHANCE_OF_RAIN;


	/**
	 * Pixel shift applied while animated: downward for rain and snow layers, sideways for drifting
	 * cloud layers. advanceAnimation steps it and resetAnimation returns it to zero.
	 */
	private float rainOffset = -0.0f;
	/**
	 * Step counter that decides when alphaPhase turns from rising to falling and when its cycle
	 * restarts.
	 */
	private float phase = -1.5f;
	/**
	 * Opacity of the precipitation layers; fog and mist use 255 minus this, so they fade in while
	 * rain fades out.
	 */
	private int alpha = 255;
	/**
	 * Time of the last animation step in milliseconds, used to hold steps at least 100 ms apart.
	 */
	private long lastFrameTime = 0;
	/**
	 * Opacity of the drifting cloud overlays, kept between 0 and 255.
	 */
	private int alphaPhase = 0;
	private boolean descending = false;
	private DayPeriod period = DayPeriod.NOON;
	private String region="national";
	/**
	 * Only init and setDay assign this, always one of "day1" to "day7"; dayFromKey turns it back
	 * into a ForecastDay for every model lookup.
	 */
	private String dayKey="";
	private String cityName="";
	private int temperature = 25;
	private int morningTemperature = 18;
	/**
	 * Drawn straight into this view's canvas in WIND mode; it is kept in step through setModel,
	 * setPeriod and setDay.
	 */
	private WindArrowView windView;
	private int baseSize = 100 ;
	private int fadeLimit = 50 ;
	private int spare = 0; 
	private int columns = 3;
	/**
	 * Integer division: 100 / 7 gives 14.
	 */
	private int cellSize = baseSize / 7;
	private int tintColor = Color.BLUE ; 
	/**
	 * Loaded on each condition draw; its width fixes the lightning bolt's x offset.
	 */
	Bitmap bulletBitmap;
	/**
	 * A value of 5.0 or more switches rain conditions to the dark cloud and the heavy drop image.
	 */
	private float precipAmount = 0.0f;
	/**
	 * Milliseconds since stormStart, measured in advanceAnimation; draw uses it to time the
	 * lightning flash.
	 */
	private long stormElapsed = 0;
	private long stormStart = 0L;

	/**
	 * Display scale factor; text sizes are multiplied by it, so 14 * density gives 28 px at
	 * density 2.
	 */
	private float density=0.0f;
	private String dayLabel = "";
	/**
	 * Host object registered in ServiceLocator under the WeatherState class name; it must be
	 * registered before this view is built or the calls in init fail.
	 */
	private WeatherHost settings;
	/**
	 * Null until setModel; onRefresh passes it on as is, and onForecastChanged ignores a null
	 * forecast.
	 */
	private Forecast model;
	
	/**
	 * Every constructor, whether used from code or from layout inflation, runs the same init.
	 */
	public PeriodWeatherDataView(Context context) {
		super(context);
		init();
	}

	public PeriodWeatherDataView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PeriodWeatherDataView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	
	/**
	 * Order matters here: dayKey has to be set before the wind view is built from
	 * dayFromKey(dayKey), and settings must be fetched before the refresh listener is registered
	 * on it.
	 */
	private void init(){
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		// The font is loaded from assets once for each instance, not shared between cells.
		typeface = Typeface.createFromAsset(getContext().getAssets(), "Roboto-Regular.ttf");
    	// The cast throws ClassCastException if the registered object is not a WeatherHost.
    	settings = (WeatherHost) ServiceLocator. get(WeatherState.class.getName());
    	
    	// for now the first day is shown
    	this.dayKey = "day1";
    	this.setBackgroundResource(R.drawable.blue951);
    	windView  = new   WindArrowView(getContext(), dayFromKey(dayKey));
    	density= getResources().getDisplayMetrics().density;
    	if(region==null){
    		region="national";
    	}
    	// No model has been set yet at construction, so the cell starts GONE until setModel
    	// decides otherwise.
    	if(model==null){
        	setVisibility(View.GONE);
    	}
    	
    	// The host calls onRefresh through this registration, which re-reads the model and
    	// redraws.
    	settings.setRefreshListener(this);	
    		setOnClickListener(this);  	
	}
	
	/**
	 * Subscribes this view to the model but reads no values yet, so fields keep their defaults
	 * until the model notifies or the host refreshes; visibility follows the overridden isShown,
	 * not the model.
	 */
	public void setModel(Forecast model){	
		this.model = model;
		windView.setModel(model);
		model.addListener(this);
    	if(isShown()==true){
    		this.setVisibility(View.VISIBLE);
    	}else{
    		this.setVisibility(View.GONE);
    	}	
	}

	/**
	 * Copies one period's values out of the forecast: the slot is found by the date for the
	 * current dayKey plus the period, and the minimum temperature is what the cell shows. The
	 * morning slot comes from a separate lookup by day. When no slot is found, the old values stay
	 * but visibility is still recomputed.
	 */
	@Override
	public void onForecastChanged(Forecast forecast) {
		if(forecast!=null){
			PeriodForecast periodForecast = forecast.getPeriodForecastByName(WeatherUtils.getForecastDate(dayFromKey(dayKey),settings), period);
			if(periodForecast!=null){     
				condition = periodForecast.getSource();   
				temperature = periodForecast.getMinTemperature();
				popValue = periodForecast.getHumidity();
				precipAmount = periodForecast.getPrecipitation();
				// WeatherDataParser keeps the feed's humidity (hm) as the wind speed and its rain
				// chance (p) as the humidity, so these fill the humidity and POP modes in draw().
				humidity = periodForecast.getWindSpeed();  
				// Fetched separately by day and MORNING, so a missing morning slot keeps the
				// previous morningTemperature.
				PeriodForecast morning = forecast.getPeriodForecast(dayFromKey(dayKey), DayPeriod.MORNING);						
				if(morning!=null){
				this.morningTemperature = morning.getMinTemperature();
				}
				this.warm = periodForecast.isSelected();
				this.animated = periodForecast.isVisible();
			}
	    	if(isShown()==true){
	    		this.setVisibility(View.VISIBLE);
	    	}else{
	    		this.setVisibility(View.GONE);
	    	}	
			drawableStateChanged();
		}	
	}
	/**
	 * Method used to check whether the view should be displayed or not
	 * @return
	 */
	@Override
	public boolean isShown(){
		// Overrides View.isShown, so every caller gets this rule instead of the parent-visibility
		// check: true only while the host is neither ready nor synced, and never for the night
		// slot of day seven. For example, DAY_SEVEN with NIGHT gives false even before sync.
		if(!this.settings.isReady() && !this.settings.isSynced() && !(dayFromKey(this.dayKey).equals(ForecastDay.DAY_SEVEN) && period.equals(DayPeriod.NIGHT))){
			return true;
		}	
		return false;
	}
	
	/**
	 * postInvalidate lets this run off the UI thread; the model values are read first so the
	 * redraw uses them.
	 */
	@Override
	public void onRefresh() {
		onForecastChanged(model);
		postInvalidate();
	}

	public String getCityName() {
		return cityName;
	}

	/**
	 * Changes only which slot is read; the shown values change on the next onForecastChanged or
	 * onRefresh.
	 */
	public void setPeriod(DayPeriod period) {
		this.period = period;
		windView.setPeriod(period);
	}

	/**
	 * Method used to set the day.
	 * @param day
	 */
	public void setDay(ForecastDay day){
		// NONE leaves dayKey and dayLabel unchanged but is still passed on to the wind view. The
		// label's first three characters are upper-cased and looked up as a day name, so a label
		// shorter than three characters throws StringIndexOutOfBoundsException. draw later
		// replaces dayLabel with the period name.
		if(!day.equals(ForecastDay.NONE)){
			String value = WeatherUtils.getForecastLabel(day,settings.getFeedDate());
			dayLabel=   WeatherUtils.getDayName(value.substring(0,3).toUpperCase(), getResources());
			
			switch (day) {
			case CURRENT:
				dayKey="day1";
				break;
			case DAY_ONE:
				dayKey="day1";
				break;
			case DAY_TWO:
				dayKey="day2";
				break;
			case DAY_THREE:
				dayKey="day3";
				break;
			case DAY_FOUR:
				dayKey="day4";
				break;
			case DAY_FIVE:
				dayKey="day5";
				break;
			case DAY_SIX:
				dayKey="day6";
				break;
			case DAY_SEVEN:
				dayKey="day7";
				break;
				
			default:
				break;
			}    
		}
		windView.setDay(day);
	}
	
	/**
	 * Reverses the keys set in setDay; any other string gives NONE, and a null key throws
	 * NullPointerException.
	 */
	private ForecastDay dayFromKey(String key){
		return key.equals("current") ? ForecastDay.CURRENT : key.equals("day1") ? ForecastDay.DAY_ONE : key.equals("day2") ? ForecastDay.DAY_TWO  : 
			key.equals("day3") ? ForecastDay.DAY_THREE : key.equals("day4") ? ForecastDay.DAY_FOUR : key.equals("day5") ? ForecastDay.DAY_FIVE : key.equals("day6") ? ForecastDay.DAY_SIX : 
			key.equals("day7") ? ForecastDay.DAY_SEVEN : ForecastDay.NONE;  
		
	}
	
	public Forecast getModel(){
		return model;
	}
	
	
	/* (non-Javadoc)
	 * @see android.view.View#draw(android.graphics.Canvas)
	 */
	@Override
	public void draw(Canvas canvas) {	
		super.draw(canvas);	
		Paint paint = new Paint();  
		DetailMode mode = settings.getPageView();  
		paint.setTextSize(14*density);
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
		paint.setTypeface(typeface);
		/*----DISPLAY DAY PART NAME----*/
		dayLabel = WeatherUtils.getDayPartName(period, getContext());
		canvas.drawText(dayLabel, 0.2f*getWidth(),  0.2f*getHeight(), paint);
		paint.setColor(Color.WHITE);
		paint.setTextSize(14*density);
		paint.setStrokeWidth(0.8f); 
			
		/*----DRAW ICON--GRAPHIC--DEPENDING OF CONDITION----*/
		if(mode.equals(DetailMode.WEATHER_CONDITION) || mode.equals(DetailMode.WEATHER_CONDITION) ){
			/**
			 * Draw Temperature
			 */					
			if(settings.getTemperatureUnit().equals(TemperatureUnit.F) ){	
				// Fahrenheit text sits a little further left (35% of the width) than Celsius
				// (38%).
				paint.setTextSize(20*density);   
				paint.setStrokeWidth(1.3f); 			
				paint.setColor(Color.rgb(255, 255, 255));
    			canvas.drawText(String.valueOf(WeatherUtils.celsiusToFahrenheit(temperature))+"\u00B0", 0.35f*getWidth(), 0.83f*getHeight(), paint);
    		   
			}else{
				/**
				 *  Draw Temperature Value in CELSIUS
				 */   
				paint.setTextSize(24*density);   
				paint.setColor(Color.rgb(0, 0, 153));
				paint.setTextSize(20*density);
				paint.setStrokeWidth(1.3f);
				paint.setColor(Color.rgb(255, 255, 255));
				canvas.drawText(String.valueOf(temperature)+"\u00B0", 0.38f*getWidth(), 0.83f*getHeight(), paint);
			}
		
			/**
			 * Draw Weather conditions and background
			 */	
			
			Bitmap b = BitmapCache.getBitmap(R.drawable.clearsun);			
			// The moon is chosen for night, and also for evening in winter; the sun choices below
			// apply to the other periods only.
			boolean night = period.equals(DayPeriod.NIGHT) || (period.equals(DayPeriod.EVENING) && settings.getSeason().equals(Season.WINTER));
			// A night slot shows the plain moon only for PARTLY_CLOUDY and CLEAR; any other night
			// condition gets the second moon image.
			if(night) {
				if(condition.equals(WeatherCondition.PARTLY_CLOUDY) || condition.equals(WeatherCondition.CLEAR)){       	
					b =BitmapCache.getBitmap(R.drawable.clearmoon);  
				}else{
					b =BitmapCache.getBitmap(R.drawable.clearmoon44); 
				}	    
			}       

			// All icon offsets below are relative to this quarter-width, quarter-height origin,
			// which the restore() at the end undoes.
			canvas.save();
			// Integer division, so a 301-pixel-wide view moves by 75.
			canvas.translate(getWidth()/4, getHeight()/4);      
			bulletBitmap = BitmapCache.getBitmap(R.drawable.bulletblue);       

			// By day, every condition other than PARTLY_CLOUDY and CLEAR starts from the large
			// sun; the next block swaps that to the small sun for cloudy, rain-chance and storm
			// conditions.
			if(!night && !condition.equals(WeatherCondition.PARTLY_CLOUDY) && !condition.equals(WeatherCondition.CLEAR)){ 	
				b = BitmapCache.getBitmap(R.drawable.clearsun);
			}                

			if(!night && (condition.equals(WeatherCondition.CHANCE_OF_RAIN) 
					|| condition.equals(WeatherCondition.CHANCE_OF_RAIN_QUESTION)
					|| condition.equals(WeatherCondition.MOSTLY_CLOUDY)
					|| condition.equals(WeatherCondition.QUITE_CLOUDY)
					|| condition.equals(WeatherCondition.chancetstorms)
					|| condition.equals(WeatherCondition.chancetstorms_question)
					|| condition.equals(WeatherCondition.THUNDERSTORM)
					)){
				b = BitmapCache.getBitmap(R.drawable.clearsunsmall);     
			}
			
			  // Only these conditions draw the sun or moon, so RAIN, SNOW, CLOUDY or FOG show no
			  // sun or moon.
			  if(
					  condition.equals(WeatherCondition.FEW_SHOWERS) || 
					  condition.equals(WeatherCondition.CLEAR) ||
					  condition.equals(WeatherCondition.MIST) ||
					  condition.equals(WeatherCondition.PARTLY_CLOUDY) || 
					  condition.equals(WeatherCondition.QUITE_CLOUDY) || 
					  condition.equals(WeatherCondition.MOSTLY_CLOUDY) || 
					  condition.equals(WeatherCondition.CHANCE_OF_RAIN) || 
					  condition.equals(WeatherCondition.CHANCE_OF_RAIN_QUESTION) ||
					  condition.equals(WeatherCondition.chancetstorms) || 
					  condition.equals(WeatherCondition.chancetstorms_question) || 
					  condition.equals(WeatherCondition.SNOW_SHOWERS_QUESTION) || 
					  condition.equals(WeatherCondition.MOSTLY_SUNNY)
					  ){    
 
				  
				  canvas.drawBitmap(b ,2,1, null);    
			  }  
			  
			  // The four dust images are mutually exclusive and share the icon position.
			  if(condition.equals(WeatherCondition.DUST_LOW_QUESTION)){
				  canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.dust_low_question), 2 ,1, null);
			  } else if(condition.equals(WeatherCondition.DUST_LOW )){
				  canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.dust_low ),2 ,1, null); 
			  } else if(condition.equals(WeatherCondition.DUST_HIGH_QUESTION)){
				  canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.dust_high_question),2 ,1, null); 
			  }else if(condition.equals(WeatherCondition.DUST_HIGH)){
				  canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.dust_high),2 ,1, null); 					 
			  }
			   
			if(condition.equals(WeatherCondition.PARTLY_CLOUDY) || condition.equals(WeatherCondition.MOSTLY_SUNNY)){    
				// The cloud sits a quarter of the sun or moon's scaled height down, less 3: a
				// 60-pixel image puts it at y 12.
				canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.smallcloudnew) ,2,b.getScaledHeight(canvas)/4-3, null);  
			}	                 

			if(condition.equals(WeatherCondition.FEW_SHOWERS) || 
					condition.equals(WeatherCondition.SNOW_SHOWERS_QUESTION) ||
					condition.equals(WeatherCondition.CHANCE_OF_RAIN) ||
					condition.equals(WeatherCondition.CHANCE_OF_RAIN_QUESTION) ||
					condition.equals(WeatherCondition.SNOW) ||
					condition.equals(WeatherCondition.SNOW_SHOWERS) ||
					condition.equals(WeatherCondition.CHANCE_OF_SNOW)||
					condition.equals(WeatherCondition.RAIN)||
					condition.equals(WeatherCondition.SNOW_MIXED) ||
					condition.equals(WeatherCondition.SOME_RAIN) ||
					condition.equals(WeatherCondition.HEAVY_RAIN) ||
					condition.equals(WeatherCondition.HEAVY_RAIN_STORM)
					) {
				// The non-short-circuit & gives the same result as && here. RAIN with 5.0
				// precipitation draws the dark cloud; snow conditions always get the light one.
				if((condition.equals(WeatherCondition.SOME_RAIN) ||
						condition.equals(WeatherCondition.HEAVY_RAIN) ||
						condition.equals(WeatherCondition.FEW_SHOWERS) ||
						condition.equals(WeatherCondition.CHANCE_OF_RAIN) ||
						condition.equals(WeatherCondition.RAIN)) & (precipAmount >= 5.0f)){
					canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.nuagesombre5250),2, 1, null); 	
				}else{ 
					canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.cloudynewpng),2, 1, null);  
				}
			}

			if(condition.equals(WeatherCondition.CLOUDY)||
					condition.equals(WeatherCondition.MOSTLY_CLOUDY)
					|| condition.equals(WeatherCondition.QUITE_CLOUDY)){    
				canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.cloudgrey),2, 1, null);                       
			}                  

			if(condition.equals(WeatherCondition.chancetstorms)
					|| condition.equals(WeatherCondition.chancetstorms_question)
					|| condition.equals(WeatherCondition.THUNDERSTORM)
					|| condition.equals(WeatherCondition.HEAVY_RAIN_STORM) 
					|| condition.equals(WeatherCondition.chancetstormswithout)
					){
				
				// The elapsed time was measured on the previous frame, since advanceAnimation runs
				// after these checks. With frames about 100 ms apart, the dark cloud shows until
				// the first frame past 1000 ms, for example 1003, which draws the white cloud and
				// the bolt once and clears the timer. The flash therefore lasts one frame in a
				// cycle of about a second.
				if(stormElapsed < 1000 || stormElapsed > 2000){//2 seconds
					canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.nuagesombre5250),2,  1, null);
					}	
				if(stormElapsed > 2000){//2 seconds
					stormElapsed = 0;
					stormStart = 0;
					}	
				if(stormElapsed > 1000 && stormElapsed <= 2000){//2 seconds
					canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.nuagesombre5250white),2,  1, null); 
					// With integer math the x offset is width minus three quarters of it: a
					// 16-pixel bullet gives 16 - 12 = 4.
					canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.smallthunder),(bulletBitmap.getWidth() - bulletBitmap.getWidth()*3/4),getHeight()/4, null);  		 
					stormElapsed = 0;
					stormStart = 0;
					} 
				// Without animation the timer is never advanced, so the bolt is drawn on every
				// frame instead of flashing.
				if(!settings.isAnimatedIcons()){   
					canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.smallthunder),(bulletBitmap.getWidth() - bulletBitmap.getWidth()*3/4),getHeight()/4, null);
				}                                          
			}
			
			if(condition.equals(WeatherCondition.chancetstorms_question)
					|| 
					condition.equals(WeatherCondition.CHANCE_OF_RAIN_QUESTION)||
					condition.equals(WeatherCondition.SNOW_SHOWERS_QUESTION)||
					condition.equals(WeatherCondition.SNOW_QUESTION)||
					condition.equals(WeatherCondition.SOME_RAIN_QUESTION)
					){              	
				canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.question),0 ,2, paint);  
			}

			if(condition.equals(WeatherCondition.FOG)){      
				// alpha starts at 255 and falls, so the fog fades in as the animation advances.
				paint.setAlpha(255-alpha);
				canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.fogsmall),2 ,1, paint);
			}    

			if(condition.equals(WeatherCondition.MIST)){                    
				paint.setAlpha(255-alpha);       	                    
				// Without animation resetAnimation keeps alpha at 255, which would make the mist
				// fully transparent, so it is forced opaque.
				if(!settings.isAnimatedIcons()){   
					paint.setAlpha(255);           
				}              
				canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.fogsmall),-10 ,10, paint);
			} 
							
			// SNOW_MIXED appears here and in the snow block, so it draws both rain drops and snow.
			if(condition.equals(WeatherCondition.SOME_RAIN)||
					condition.equals(WeatherCondition.HEAVY_RAIN_STORM)||
					condition.equals(WeatherCondition.HEAVY_RAIN)||
					condition.equals(WeatherCondition.FEW_SHOWERS)||
					condition.equals(WeatherCondition.RAIN)||
					condition.equals(WeatherCondition.CHANCE_OF_RAIN)||
					condition.equals(WeatherCondition.CHANCE_OF_RAIN_QUESTION)||
					condition.equals(WeatherCondition.chancetstorms)|| 
					condition.equals(WeatherCondition.chancetstorms_question)||
					condition.equals(WeatherCondition.THUNDERSTORM)||
					condition.equals(WeatherCondition.SNOW_MIXED)){

				if(settings.isAnimatedIcons()){
					// The precipitation layer slides down by rainOffset and the translation is undone
					// right after, so later layers keep the shared origin.
					canvas.translate(0,rainOffset);
				}    
				paint.setAlpha(alpha); 
				// Drops are placed a fifth of the view height below the icon origin; 5.0 or more
				// precipitation picks the heavy drop image.
				if(precipAmount >= 5.0f){
					canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.goutefortepluie4829),2 ,getHeight()/5, paint);
				}else{
					canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.goutepluie),2 ,getHeight()/5, paint);  
				}
				if(settings.isAnimatedIcons()){
					canvas.translate(0, - rainOffset);
				}               
			}

			if(condition.equals(WeatherCondition.SNOW)||
					condition.equals(WeatherCondition.SNOW)||
					condition.equals(WeatherCondition.CHANCE_OF_SNOW)||
					condition.equals(WeatherCondition.SNOW_SHOWERS)||
					condition.equals(WeatherCondition.SNOW_MIXED)){

				if(settings.isAnimatedIcons()){
					canvas.translate(0,rainOffset);
				}    
				paint.setAlpha(alpha); 
				canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.smallsnow),2 ,getHeight()/5, paint);

				if(settings.isAnimatedIcons()){
					canvas.translate(0, - rainOffset);
				}
			}

			// These three drifting-cloud blocks match disjoint sets of conditions, so at most one
			// shifts the canvas sideways. The shift is not undone here; restore below clears it.
			if(condition.equals(WeatherCondition.PARTLY_CLOUDY)){      	
				if(settings.isAnimatedIcons()){    
					canvas.translate(rainOffset, 0);
					paint.setAlpha(alphaPhase);
					canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.smallcloudnew),3 ,b.getScaledHeight(canvas)/4, paint);	              	                      
				}                    
			}

			//couche clouds
			if((condition.equals(WeatherCondition.HEAVY_RAIN)||
					condition.equals(WeatherCondition.HEAVY_RAIN_STORM)||
					condition.equals(WeatherCondition.FEW_SHOWERS)||
					condition.equals(WeatherCondition.SOME_RAIN)||
					condition.equals(WeatherCondition.CHANCE_OF_RAIN)||
					condition.equals(WeatherCondition.RAIN)
					)){
				if(settings.isAnimatedIcons()){    
					canvas.translate(rainOffset, 0);
					paint.setAlpha(alphaPhase);  
					canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.cloudynewsmall),2 ,b.getScaledHeight(canvas)/4-3, paint);	      	                      
				}                
			}   

			if((condition.equals(WeatherCondition.CLOUDY)|| 
					condition.equals(WeatherCondition.QUITE_CLOUDY)|| 
					condition.equals(WeatherCondition.MOSTLY_CLOUDY)	                                    
					)){	                    
				if(settings.isAnimatedIcons()){    
					canvas.translate(rainOffset,0);
					paint.setAlpha(alphaPhase);                        
					canvas.drawBitmap(BitmapCache.getBitmap(R.drawable.cloudgreysmall),2 ,b.getScaledHeight(canvas)/4-3, paint);	                    	                      
				}	                              
			}                     

			// Undoes the quarter-size origin and any sideways cloud shift, so the next frame
			// starts from the view's own coordinates.
			canvas.restore();
			// advanceAnimation schedules the next frame; in the static case the counters are reset
			// and a redraw is still requested on every frame.
			if(settings.isAnimatedIcons()){
				advanceAnimation(); 
			}else{
				resetAnimation();
				postInvalidate();           
			}    
		}else{
			if(mode.equals(DetailMode.WIND)){
				// This translation is not wrapped in save and restore; nothing is drawn after it
				// in this frame.
				canvas.translate(getWidth()/3,getHeight()/2);	
				windView.draw(canvas);	
				// The wind view is redrawn every 400 ms while animated icons are on.
				if(settings.isAnimatedIcons()){
					postInvalidateDelayed(400);
				}
			}else if(mode.equals(DetailMode.HUMIDITY)){
				canvas.translate(getWidth()/6,getHeight()/5);
				
				Bitmap bitmap = BitmapCache.getBitmap(R.drawable.pot100);	
				
				if(this.humidity <=80 && this.humidity>=50){
					bitmap= BitmapCache.getBitmap(R.drawable.pot50);
				}else if(this.humidity < 50 && this.humidity >= 25){
					bitmap= BitmapCache.getBitmap(R.drawable.pot25);
				}else if(this.humidity < 25 && this.humidity >= 0){
					bitmap= BitmapCache.getBitmap(R.drawable.pot10); 
				}	
	    		canvas.drawBitmap(bitmap , 0 ,  0, paint);	
	    		paint.setColor(Color.BLACK);	
	    		paint.setStyle(Paint.Style.STROKE);	
	    		paint.setStrokeWidth(0.8f);													
				// The text position adds to the translation above: for a 300 by 200 view the
				// origin moves to (50, 40), so the number lands at (116, 170).
				canvas.drawText(String.valueOf(this.humidity), 0.22f*getWidth(), 0.65f*getHeight(), paint);    		
			}else if(mode.equals(DetailMode.POP)){
				canvas.translate(getWidth()/5,getHeight()/4);
	    		// popValue holds the forecast's humidity field. Bands: 0 shows the empty umbrella,
	    		// 1 to 24, 25 to 50 and 51 to 79 each have an image, and 80 or more, or a negative
	    		// value, keeps the full umbrella.
	    		Bitmap bitmap = BitmapCache.getBitmap(R.drawable.umberllafull32) ;	
	    		if(this.popValue <80 && this.popValue >50){
	    			bitmap= BitmapCache.getBitmap(R.drawable.umberlla2out332);
	    		}else if(this.popValue <=50 && this.popValue >=25){
	    			bitmap= BitmapCache.getBitmap(R.drawable.umberlla5032);
	    		}else if(this.popValue <25 && this.popValue > 0){
	    			bitmap= BitmapCache.getBitmap(R.drawable.umberlla1out32); 
	    		}else if(this.popValue==0){
	    			bitmap= BitmapCache.getBitmap(R.drawable.umberllaempty32);
	    		}	
	    		canvas.drawBitmap(bitmap , 0 ,  0, paint);
	    		paint.setColor(Color.WHITE);	
	    		paint.setStyle(Paint.Style.STROKE);	
	    		paint.setStrokeWidth(0.8f);	
	    		paint.setTextSize(10*density); 
				// Placed relative to the translated origin, so with a 300 by 200 view the text
				// starts at (90, 140).
				canvas.drawText(String.valueOf(this.popValue), 0.1f*getWidth(), 0.45f*getHeight(), paint);
			}
		}
	}	   
  

	/**
	 * Clicks registered in init end here and have no effect.
	 */
	@Override
	public void onClick(View v) {
	}
	
	/**
	 * Advances the animation at most every 100 ms. In the steady cycle rainOffset runs -0.5 to 8.5
	 * while alpha falls 230, 205, down to 5 over ten steps, and then both wrap. alphaPhase climbs
	 * 25 a step to the 255 cap and then drops to 80, in a cycle of about 19 steps.
	 */
	private void advanceAnimation() {
		if(System.currentTimeMillis() - lastFrameTime > 100) {
			lastFrameTime = System.currentTimeMillis();  
			/**
			 * Calculate Storm time elapsed...............................................
			 */   
			long now = System.currentTimeMillis();
			// A zero start means the timer was just cleared by the flash logic in draw, so timing
			// restarts from this step.
			if (stormStart == 0L)
				stormStart = now;
			stormElapsed = now - stormStart;
			
			// rainOffset climbs 1 per step from -1.5 and wraps after passing 8, about 10 steps,
			// restoring full alpha each cycle.
			if (rainOffset > 8.0f) {
				rainOffset = -1.5f; 
				alpha = 255;
			}
			/**
			 * Reset phase to initial value
			 */	
			if (phase > 15.0f) {
				// phase climbs 0.9 per step. alphaPhase rises 25 per step until phase reaches 9,
				// then falls, kept within the 0 to 255 range.
				phase = -1.5f;  
				alphaPhase = 0;
				descending=false;
			}
		
			// descending is checked before phase is increased: starting from -1.5, phase first
			// reaches 9 at the start of the thirteenth step, so twelve steps rise.
			if(phase >= 9.0f){
				descending = true;
			}
			rainOffset +=1.0f;
			phase += 0.9f;

			if(descending){
				alphaPhase-=25;
			}else{
				alphaPhase+=25;
			}
			// Twelve rising steps would reach 300, so the cap holds alphaPhase at 255.
			alphaPhase = Math.max(0, Math.min(255, alphaPhase));

			alpha -= 25;
			
			if(alpha < 0) 
				alpha = 0;
		}
		// Called even when the step was skipped, so the redraw loop continues until animation is
		// switched off.
		postInvalidateDelayed(100);
	}

	/**
	 * Returns the animation to a static look: no offset, opaque drops and drifting clouds fully
	 * opaque. The storm timer is not touched here.
	 */
	private void resetAnimation() {
		this.phase = -1.5f;
		this.rainOffset = -0.0f;
		this.alpha = 255;	
		this.alphaPhase = 255;	
	}
	  
}
