/*
 * Whatever thread runs it, it posts an AdLoadRunnable to the activity's UI thread, where the
 * interstitial ad is set up and loaded.
 */
package com.seltevex.paysbasweather;

class AdInitRunnable implements Runnable {

	final MainActivity activity;
	
	AdInitRunnable(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new AdLoadRunnable(this));
	}
	
}
