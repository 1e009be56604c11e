/*
 * Splash screen that applies a font from assets to the title, prepares a non-cancelable
 * server-problem dialog with a quit button, and starts a LoadingThread whose SplashHandler shows
 * that dialog on failure. The loading thread reads waiting and displayDuration, and a touch clears
 * waiting to cut the delay short.
 */
package com.seltevex.paysbasweather;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.TextView;

public class SplashActivity extends Activity {
	/**
	 * Created and refreshed by LoadingThread.
	 */
	com.apps.weather.WeatherManager loader;

	/**
	 * Cleared on the first touch-down, after which the loading thread stops waiting within about
	 * 100 ms.
	 */
	protected boolean waiting = true;
	/**
	 * Longest splash wait in milliseconds.
	 */
	protected int displayDuration = 500;
	private boolean started = false;
	private Thread loaderThread;
	
	public void onSplashFinished() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		TextView appTitle=(TextView)findViewById(R.id.appname_splash);
		
		 Typeface typeface = Typeface.createFromAsset(getAssets(), "28_Days_Later.ttf"); 
		 appTitle.setTypeface(typeface);
		 AlertDialog.Builder builder = new AlertDialog.Builder(this);
	        builder.setMessage(getResources().getString(R.string.serverproblem_string))
	        .setTitle(getResources().getString(R.string.app_name))
	               .setCancelable(false)
	               
	               .setNegativeButton(getResources().getString(R.string.quit_string), new QuitClickListener(this));
	        AlertDialog dialog = builder.create();
		
		Handler handler = new SplashHandler(this, dialog);
		
		loaderThread=new LoadingThread(this, handler);
		loaderThread.start();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
			
				waiting=false;

			}
		// Consumes every touch event.
		return true;
	}
}
