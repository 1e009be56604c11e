/*
 * Builds a header row, a scroll view of four period views, an update line and a progress bar for
 * the day named by the dayKey attribute. onRefresh runs for the host this layout registers with:
 * it shows or hides the panel, swaps the update line for the spinner while refreshing, rewrites
 * the title, and rebinds to the forecast of the host's nearby city. When that forecast is missing,
 * the layout observes the ForecastRegistry and binds later in onForecastUpdated. onForecastChanged
 * passes every bound forecast to all four period views. The close button's click fades the layout
 * out and, when its animation ends, sets the host's day to NONE.
 */
package com.apps.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.apps.util.ServiceLocator;
import com.apps.weather2.DayPeriod;
import com.apps.weather2.Forecast;
import com.apps.weather2.ForecastDay;
import com.apps.weather2.ForecastListener;
import com.apps.weather2.ForecastObserver;
import com.apps.weather2.ForecastRegistry;
import com.apps.weather2.RefreshListener;
import com.apps.weather2.WeatherHost;
import com.apps.weather2.WeatherState;
import com.seltevex.paysbasweather.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Header panel, four period views and a last-update line for one forecast day; it shows while the
 * host is loading and follows the forecast named by the host's footer.
 */
public class SearchLayout extends LinearLayout implements View.OnClickListener,Animation.AnimationListener,RefreshListener,ForecastListener,ForecastObserver{
	/**
	 * Holds exactly four PeriodWeatherDataView children; indexes 0 to 3 are MORNING, NOON, EVENING
	 * and NIGHT. setDay and the constructor index into it directly.
	 */
	private ArrayList periodViews;
	private AutoCompleteTextView cityInput;
	
	/**
	 * Supplies a Forecast per city name. The layout also observes it while the nearby city's
	 * forecast is still missing.
	 */
	private ForecastRegistry cityLoader;
	private Forecast weatherModel;
	private WeatherHost weatherController;
	private ScrollView scrollView;
	private HorizontalScrollView horizontalScroll;
	private LinearLayout periodContainer;
	private ArrayList placeholders;
	private Animation clickAnimation;
	private Animation fadeOutAnimation;
	/**
	 * windowMode is compared with these two values. WINDOWED adds the close button. NORMAL selects
	 * the search background and a title without the display name.
	 */
	private final String normalMode = "NORMAL";
	private  final String windowedMode = "WINDOWED";
	/**
	 * Both defaults are applied again after the attributes are read, because getString returns
	 * null for an absent attribute.
	 */
	private String dayKey = "day1";
	private String windowMode = "WINDOWED";
	private TextView titleView;
	private TextView updateLabel;
	
	ProgressBar progressBar;
	public SearchLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	    this.cityLoader = (ForecastRegistry) ServiceLocator.instance.getService(ForecastRegistry.class.getName());
		weatherController = (WeatherHost) ServiceLocator.instance.getService(WeatherState.class.getName());	    
		 TypedArray a = getContext().obtainStyledAttributes(
		            attrs,
		            R.styleable.SearchLayout, 0, 0);
		 dayKey = a.getString(R.styleable.SearchLayout_dayKey);
		 windowMode = a.getString(R.styleable.SearchLayout_windowMode);
		 a.recycle();
          // Backgrounds are set in order and the last call wins: detailedboth, then detailed_right
          // for day1 or detailed_left for day7, and searchbackgroundpng in NORMAL mode overrides
          // both. Example: day7 in WINDOWED mode ends with detailed_left.
          setBackgroundResource(R.drawable.detailedboth);

		 if(windowMode == null)
			windowMode = windowedMode;
		 if(dayKey == null)
			 dayKey = "day1"; 
		 
		 if(dayKey.equals("day1")){
			 setBackgroundResource(R.drawable.detailed_right);			 
		 }else if(dayKey.equals("day7")){
	          setBackgroundResource(R.drawable.detailed_left);					 
		 }
		
		 if(windowMode.equals(normalMode)){
	          setBackgroundResource(R.drawable.searchbackgroundpng);					 
		 }
		 periodViews = new ArrayList();

		 android.widget.LinearLayout.LayoutParams wrapParams 
         = new LinearLayout.LayoutParams(
                 ViewGroup.LayoutParams.WRAP_CONTENT,
                 ViewGroup.LayoutParams.WRAP_CONTENT);	
		scrollView = new ScrollView(context, attrs);
		horizontalScroll = new HorizontalScrollView(context, attrs);
		cityInput = new AutoCompleteTextView(context, attrs);
		cityInput.setLayoutParams(wrapParams);
		cityInput.setHint("Entrer le nom de la ville");
		
		periodContainer = new LinearLayout(context,attrs);
		android.widget.LinearLayout.LayoutParams weightedParams 
        = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);
		periodContainer.setOrientation(HORIZONTAL);
		periodContainer.setLayoutParams(weightedParams);
		placeholders = new ArrayList();
		 // Creates exactly four period views; every fixed index from 0 to 3 below depends on that
		 // count.
		 for(int i =0; i < 4; i++){
		  PeriodWeatherDataView view = new PeriodWeatherDataView(context);
		  this.periodViews.add(view);
		  periodContainer.addView(view);
		 }
		 ((PeriodWeatherDataView)this.periodViews.get(0)).setDay(parseDay(dayKey));
		 ((PeriodWeatherDataView)this.periodViews.get(1)).setDay(parseDay(dayKey));
		 ((PeriodWeatherDataView)this.periodViews.get(2)).setDay(parseDay(dayKey));
		 ((PeriodWeatherDataView)this.periodViews.get(3)).setDay(parseDay(dayKey));
		 
		 ((PeriodWeatherDataView)this.periodViews.get(0)).setPeriod(DayPeriod.MORNING);
		 ((PeriodWeatherDataView)this.periodViews.get(1)).setPeriod(DayPeriod.NOON);
		 ((PeriodWeatherDataView)this.periodViews.get(2)).setPeriod(DayPeriod.EVENING);
		 ((PeriodWeatherDataView)this.periodViews.get(3)).setPeriod(DayPeriod.NIGHT);
		 // The seventh day hides its NIGHT view, leaving three visible periods.
		 if(parseDay(dayKey).equals(ForecastDay.DAY_SEVEN)){
			 ((PeriodWeatherDataView)this.periodViews.get(3)).setVisibility(View.GONE);
		 }
		LinearLayout panel = new LinearLayout(context,attrs);
		RelativeLayout colorView = new RelativeLayout(context,attrs);

		panel.setOrientation(HORIZONTAL);
		scrollView.setLayoutParams(weightedParams);
		scrollView.addView(periodContainer);
		progressBar = new ProgressBar(context, attrs);
		 titleView = new TextView(context,attrs);
		 titleView.setTextSize(19);
		 titleView.setText(" Riyad, Lun 15");
		 titleView.setTextColor(Color.WHITE);
		 ImageView imageView = new ImageView(context,attrs);

		 ImageView closeButton = new ImageView(context,attrs);
		 // Inside colorView, the close button aligns to the parent's right edge and the title,
		 // through rl2, to its left edge.
		 RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                 ViewGroup.LayoutParams.WRAP_CONTENT,
						 ViewGroup.LayoutParams.WRAP_CONTENT);
		 rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		 closeButton.setLayoutParams(rl);
		 closeButton.setBackgroundResource(R.drawable.close_small);
		 closeButton.setOnClickListener(this);
		 RelativeLayout.LayoutParams rl2 = new RelativeLayout.LayoutParams(
       ViewGroup.LayoutParams.WRAP_CONTENT,
				 ViewGroup.LayoutParams.WRAP_CONTENT);
		 rl2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		 imageView.setLayoutParams(rl2);
		 RelativeLayout.LayoutParams rl3 = new RelativeLayout.LayoutParams(
	       ViewGroup.LayoutParams.WRAP_CONTENT,
					 ViewGroup.LayoutParams.WRAP_CONTENT);
		 titleView.setLayoutParams(rl2);
		 colorView.addView(titleView);
         // Only WINDOWED mode gets a close button, so only that mode can reach onClick and its
         // dismissal animation.
         if(windowedMode.equals(windowMode)){
    	  colorView.addView(closeButton);
         }
		 // Children are added in this order: header, scrolling period row, update line, then
		 // spinner.
		 panel.addView(colorView);
		addView(panel);
         addView(scrollView);
         
         updateLabel = new TextView(context,attrs);
         updateLabel.setTextColor(Color.WHITE);
         updateLabel.setTextSize(10);
         updateLabel.setText(" Derni\u00e8re mise \u00e0 jour \u00e0 ");
         addView(updateLabel);
         addView(progressBar);
	    // Registration comes after every view that onRefresh touches has been created.
	    weatherController.setRefreshListener(this);
	    clickAnimation = AnimationUtils.loadAnimation(weatherController.getActivity(), R.anim.image_click);
		fadeOutAnimation = AnimationUtils.loadAnimation(weatherController.getActivity(), R.anim.fadeout);
	}

	/**
	 * Maps an attribute string to a ForecastDay: "day3" gives DAY_THREE and "current" gives
	 * CURRENT, and any unmatched string gives NONE. The argument must be non-null; the constructor
	 * ensures this for dayKey.
	 */
	private ForecastDay parseDay(String dayString){
		return 
				dayString.equals("current") ? ForecastDay.CURRENT :
				dayString.equals("day1")? ForecastDay.DAY_ONE 	:
					dayString.equals("day2")? ForecastDay.DAY_TWO 	:
					dayString.equals("day3")? ForecastDay.DAY_THREE:
						dayString.equals("day4")? ForecastDay.DAY_FOUR :
							dayString.equals("day5")? ForecastDay.DAY_FIVE :
								dayString.equals("day6")? ForecastDay.DAY_SIX :
									dayString.equals("day7")? ForecastDay.DAY_SEVEN :
ForecastDay.NONE	;			
	}
	@Override
	public void onRefresh() {
        // The whole layout is visible only once the host reports its data loaded.
        if(this.weatherController.isDataLoaded()){
        	this.setVisibility(View.VISIBLE);
        	this.forceLayout();
         }else{
        	this.setVisibility(View.GONE);	 
         }
        // Not refreshing shows the last-update label, hides the spinner; refreshing the reverse.
        if(!this.weatherController.isRefreshing()){
       	 updateLabel.setVisibility(View.VISIBLE);
       	progressBar.setVisibility(View.GONE);

        }else{
        	updateLabel.setVisibility(View.GONE);
        	progressBar.setVisibility(View.VISIBLE);

        	
        }
        // Example with dayKey day2: NORMAL mode shows just dayLabel(DAY_TWO). Other modes show a
        // space, the display name, two spaces, then that same label.
        if(windowMode.equals(this.normalMode)){
	         titleView.setText(dayLabel(parseDay(dayKey)));
           }else{
	         titleView.setText(" "+this.weatherController.getDisplayName()+"  "+dayLabel(parseDay(dayKey)));
           }
        // An empty nearby city leaves the current binding untouched. The model test admits both
        // null and non-null, so any non-empty city rebinds.
        String city = this.weatherController.getNearbyCity();
         if(!city.equals("") && (this.weatherModel == null || this.weatherModel != null)){
     		 // Unsubscribes before replacing, so the old forecast stops calling onForecastChanged
     		 // here.
     		 if(this.weatherModel != null )
     		 this.weatherModel.removeListener(this);
     		 this.weatherModel = this.cityLoader.getForecast(city);
				 if(this.weatherModel != null){
				 this.weatherModel.addListener(this);
				  this.onForecastChanged(this.weatherModel);
	        	// The update line gets the model's getCityName value appended when it is
	        	// non-empty; otherwise it keeps its earlier text.
	        	String updateTime = this.weatherModel.getCityName();
	        	if(updateTime.length() > 0){
	        	 updateLabel.setText(" Derni\u00e8re mise \u00e0 jour le "+ updateTime);
	        	}
				 }else{
				 // not loaded yet: wait for the registry to report it
				 this.cityLoader.addObserver(this);
				} 
     	 }
	}
	
	@Override
	public void onForecastChanged(Forecast model) {
				// Passes the same model to each period view; each one already holds its own day
				// and period.
				for(int i = 0 ; i < periodViews.size(); i++){		
					((PeriodWeatherDataView)periodViews.get(i)).setModel(model);
					}
				this.forceLayout();
	}
	
	/**
	 * Retargets all four period views. dayKey, which drives the title and background, is not
	 * changed.
	 */
	public void setDay(ForecastDay day){
	((PeriodWeatherDataView)this.periodViews.get(0)).setDay(day);
	((PeriodWeatherDataView)this.periodViews.get(1)).setDay(day);
	((PeriodWeatherDataView)this.periodViews.get(2)).setDay(day);
	((PeriodWeatherDataView)this.periodViews.get(3)).setDay(day);
	}
	
	@Override
	public void onForecastUpdated(Forecast model) {
		// Binds only when nothing is bound yet and the label equals the display name.
		if(this.weatherModel == null && weatherController.getDisplayName().equals(model.getLabel())){
		  // Once a model is bound, later registry updates are ignored here; only onRefresh or
		  // setWeatherDataModel can rebind.
		  weatherModel = model;
		  weatherModel.addListener(this);
		  onForecastChanged(weatherModel);
		}
	}
	
	/**
	 * Unsubscribes the current model, then subscribes and renders the new one before storing it. A
	 * null argument only unsubscribes.
	 */
	public void setWeatherDataModel(Forecast model) {
        if(this.weatherModel != null)
        	this.weatherModel.removeListener(this);
		if(model != null){
			model.addListener(this);
			onForecastChanged(model);
			weatherModel = model;
		}
	}

	@Override
	public void onClick(View v) {
 		 // Two animations run at once: the whole layout fades out while the clicked view plays the
 		 // click animation. That click animation reports to this listener, and its end sets the
 		 // host's day to NONE.
 		 clickAnimation.setAnimationListener(this);    	
     		 this.startAnimation(fadeOutAnimation);
			 v.startAnimation(clickAnimation);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		weatherController.setDay(ForecastDay.NONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

    private String getDate() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy");
        return sdf.format(date);
    }
    /**
     * Builds a label offset days after the host's feed date, which must parse as yyyy-MM-dd. The
     * output is a leading space, the short weekday and the day of month. Example: offset 6 adds 6
     * × 86400000 = 518400000 ms, still within int range although the product is computed as an
     * int.
     */
    public String formatDayLabel(int offset) {
        Locale locale = new Locale("EN", "UK");
        SimpleDateFormat dayFormat = new SimpleDateFormat(" EEE d",locale);
        Date date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            date = sdf.parse(weatherController.getFeedDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        final int DAY = 86400000;
        long millis = date.getTime() + (DAY * offset);
        return dayFormat.format(millis);
    }
    /**
     * Maps a ForecastDay to its header text. CURRENT gives "Maintenant", DAY_ONE to DAY_SEVEN give
     * offsets 0 to 6 from the feed date, and NONE or any other value gives an empty string.
     */
    public String dayLabel(ForecastDay day){
		String label = "";
		switch(day){
		case CURRENT:
			label = "Maintenant";
			break;
		case DAY_ONE:
			label = formatDayLabel(0);
			break;
		case DAY_TWO:
			label = formatDayLabel(1);
			break;
		case DAY_THREE:
			label =formatDayLabel(2);
			break;
		case DAY_FOUR:
			label =formatDayLabel(3);
			break;
		case DAY_FIVE:
			label =formatDayLabel(4);
			break;				
		case DAY_SIX:
			label =formatDayLabel(5);
			break;
		case DAY_SEVEN:
			label =formatDayLabel(6);
			break;
		default:
			break;
	}
		return label;
		
	}
}
