package com.seltevex.paysbasweather;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;

/**
 * Must run on the UI thread, where it sets the ad unit, attaches the listener and starts loading.
 */
class AdLoadRunnable implements Runnable {
	
	final AdInitRunnable runner;

	AdLoadRunnable(AdInitRunnable runner) {
		super();
		this.runner = runner;
	}

	@Override
	public void run() {
		
        // Create an ad request.
        final b_2 adRequest = new d_2 ()       		
            .b(b_2.a)
            .a();

		// The unit and the listener are set before the load is requested, so the load's callbacks
		// reach InterstitialAdListener.
		runner.activity.interstitialAd.a("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		runner.activity.interstitialAd.a(new InterstitialAdListener(this, adRequest));
	    runner.activity.interstitialAd.a(adRequest);
	}
}
