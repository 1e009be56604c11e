/*
 * Runs on the UI thread, where AdInitRunnable posts it, to build an ad request that marks the
 * emulator as a test device, set the activity's interstitial unit id and listener, and start
 * loading.
 */
package com.seltevex.paysbasweather;

import com.google.android.gms.ads.AdRequest;

class AdLoadRunnable implements Runnable {
	
	final AdInitRunnable runner;

	AdLoadRunnable(AdInitRunnable runner) {
		super();
		this.runner = runner;
	}

	@Override
	public void run() {
		
        // Create an ad request.
        final AdRequest adRequest = new AdRequest.Builder()       		
            .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
            .build();

		runner.activity.interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		// The listener keeps this same request so it can retry a failed load with it, and it is
		// set before loadAd so the load's result reaches it.
		runner.activity.interstitialAd.setAdListener(new InterstitialAdListener(this, adRequest));
	    runner.activity.interstitialAd.loadAd(adRequest);
	}
}
