/*
 * Draws the wind speed as text and an arrow bitmap rotated by the wind angle in a fixed 32 px
 * square. onForecastChanged copies speed and angle from the model's period for the chosen day and
 * period, and redraws only when either one changes. draw shows the speed in mph when the host's
 * unit requires it. With animated icons, draw uses animateArrow to slide and fade the arrow along
 * its direction, and the view also redraws itself when the host calls onRefresh.
 */
package com.apps.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.apps.util.ServiceLocator;
import com.apps.util.WeatherUtils;
import com.apps.weather2.DayPeriod;
import com.apps.weather2.Forecast;
import com.apps.weather2.ForecastDay;
import com.apps.weather2.ForecastListener;
import com.apps.weather2.PeriodForecast;
import com.apps.weather2.RefreshListener;
import com.apps.weather2.WindUnit;
import com.apps.weather2.WeatherHost;
import com.apps.weather2.WeatherState;
import com.seltevex.paysbasweather.R;

public class WindArrowView extends View implements RefreshListener, ForecastListener {
	
	private WeatherHost appState;
	/**
	 * Speed in km/h, with 7 shown until a forecast period is found.
	 */
	protected int windSpeed = 7;
	private int arrowSize = 22;
	private int arrowPadding = 5;
	/**
	 * Rotation in degrees, passed straight to canvas.rotate.
	 */
	protected int arrowAngle = 65;
	private Forecast model;
	private DayPeriod period = DayPeriod.NOON;
	/**
	 * Slide distance along the arrow, kept between 0 and arrowSize by animateArrow.
	 */
	private float arrowOffset = 0;
    private int arrowAlpha = 255;
	private long lastFrameTime = 0;
	private float density = 1;
	private ForecastDay day;
	
	/**
	 * constructor
	 * 
	 * @param context
	 */
	public WindArrowView(Context context, ForecastDay day) {
		super(context);	
		this.day = day;
		appState = (WeatherHost) ServiceLocator.instance.getService(WeatherState.class.getName());
		// Host refreshes call onRefresh, which re-reads the current model.
		appState.setRefreshListener(this);		
		//convenience.
		density = getResources().getDisplayMetrics().density;
	}
	
	/**
	 * Re-reads the model at once; a null model is ignored.
	 */
	public void setPeriod(DayPeriod what) {
		this.period = what;
		onForecastChanged(model);
	}
	
	/**
	 * Each step, at most one per 100 ms, adds 1.5 to the offset and takes 10 from the alpha;
	 * offsets 1.5 to 21 take alpha from 245 to 115, and on the 15th step 22.5 reaches arrowSize
	 * and the cycle restarts at offset 0 and alpha 245.
	 */
	private void animateArrow() {
		if(System.currentTimeMillis() - lastFrameTime > 100) {
			lastFrameTime = System.currentTimeMillis();
			//move and fade the arrow along its direction
			arrowOffset += 1.5f;
			if(arrowOffset >= arrowSize) {
				arrowOffset = 0;
				arrowAlpha = 255;
			}
			arrowAlpha -= 10;
			if(arrowAlpha < 0) {
				arrowAlpha = 0;
			}
			postInvalidateDelayed(200);
		} 
	}
		
	public void setDay(ForecastDay day) {
		// Speed and angle keep their old values until the next forecast change or refresh.
		this.day = day;
	}
	
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);	
        Paint paint = new Paint(); 
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
		paint.setColor(Color.BLACK);
		paint.setAlpha(255);
		paint.setAntiAlias(true);
        paint.setTextSize(14 * density);
        // windSpeed is in km/h and is converted only for display.
        int showValue = windSpeed;
        
        //convert to mph if selected
        if(appState.getWindUnit().equals(WindUnit.MPH)) {
        	// Stored speed stays in km/h; only the displayed number is converted.
        	showValue = WeatherUtils.kmhToMph(windSpeed);
        }
        //text
        canvas.drawText(String.valueOf(showValue), 2, 2, paint);
		paint.setStyle(Paint.Style.STROKE);
   		paint.setStyle(Paint.Style.FILL);
   		paint.setStrokeWidth(.8f); 
   		if(appState.isAnimatedIcons()) {
   			//main
			canvas.save();
			// Rotates around (16, 16), the center of the 32 px square given by getLastWidth and
			// getLastHeight.
			canvas.rotate(arrowAngle, arrowSize  / 2 + arrowPadding, arrowSize  / 2 + arrowPadding);
			Bitmap arrow =  BitmapCache.getBitmap(R.drawable.arrow1);
			canvas.save();
			canvas.translate(0, arrowOffset);
			paint.setAlpha(arrowAlpha);
			// Drawn at x = 11 - 5 = 6; the translate above moves it along the rotated axis.
			canvas.drawBitmap(arrow, arrowSize  / 2 - arrowPadding, 0, paint);
			canvas.restore();
   		} else {
   			//main
			canvas.save();
			canvas.rotate(arrowAngle, arrowSize  / 2 + arrowPadding, arrowSize  / 2 + arrowPadding);
			Bitmap arrow =  BitmapCache.getBitmap(R.drawable.arrow1);
			canvas.save();
			// The static arrow sits at a fixed 0.85 × 22 = 18.7 px along its direction.
			canvas.translate(0, arrowSize * .85f);
			paint.setAlpha(255);
			canvas.drawBitmap(arrow, arrowSize  / 2 - arrowPadding, 0, paint);
			canvas.restore();    			
   		}

		if(appState.isAnimatedIcons()) {
			animateArrow();
		}
	}
	
	public int getLastWidth() {
		// 22 + 2 × 5 = 32 px, with no density scaling.
		return arrowSize + arrowPadding * 2;
	}
	
	public int getLastHeight() {
		return arrowSize + arrowPadding * 2;
	}
	
	@Override
	public void onRefresh() {
		onForecastChanged(model);
	}
	
	public void setModel(Forecast model) {
		// Unregisters from the previous model, so rebinding does not leave this view listening to
		// two forecasts.
		if(this.model != null) {
			this.model.removeListener(this);
		}
		this.model = model;
		model.addListener(this);
		setVisibility(View.VISIBLE);
	}
		
	
	@Override
	public void onForecastChanged(Forecast model) {
		// If no period exists for this day and period, the previous speed and angle are kept.
		if(model != null & period != null) {
			PeriodForecast peryodForecast = model.getPeriodForecast(day, period);
			if(peryodForecast == null) {
				return;
			}
			// The parser keeps the feed's wind speed as the maximum temperature. Only a change in
			// speed or angle refreshes the drawable state and redraws.
			if(windSpeed != peryodForecast.getMaxTemperature() ||
			   arrowAngle != peryodForecast.getWindAngle()) {
				windSpeed = peryodForecast.getMaxTemperature();
				arrowAngle = peryodForecast.getWindAngle();
				refreshDrawableState();
				invalidate();
			}
		}
	}	
	
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always 32 by 32 px, whatever the parent's measure specs ask for.
        setMeasuredDimension(getLastWidth(), getLastHeight());
    }
}
