package com.seltevex.paysbasweather;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.SeekBar;

/**
 * Saves the seek bar position as the article font size.
 */
class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

	final MainActivity activity;
	
	FontSizeSeekListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) 
	{
        // The minimum is 10. Calling setProgress calls back into this method, and the original
        // progress is still stored just after this line.
        if(progress <= 10)
        	seekBar.setProgress(10);
        SharedPreferences.Editor  editor = PreferenceManager.getDefaultSharedPreferences(activity.hostActivity).edit();
        // A value of 10 or less is saved as it arrived, and the following callback then saves 10
        // again.
        editor.putInt("moobilesoftarticlefontsize", progress);         	
        editor.commit();      	
 	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}

}
