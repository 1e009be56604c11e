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
        // The minimum is 10. Calling setProgress calls back into this method before this call
        // stores its own value.
        if(progress <= 10)
        	seekBar.setProgress(10);
        SharedPreferences.Editor  editor = PreferenceManager.getDefaultSharedPreferences(activity.hostActivity).edit();
        // A value under 10 is stored as 10, after the callback above has stored 10 too.
        editor.putInt("moobilesoftarticlefontsize", Math.max(progress, 10));         	
        editor.commit();      	
 	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}

}
