/*
 * Handles the interstitial's load result. After a successful load the ad is shown only when the
 * activity was started from main and it is the first run; either way the progress indicator is
 * turned off and the map fragment's own ad is loaded. After a failure the map ad is still loaded
 * and the interstitial is requested again with the same request.
 */
package com.seltevex.paysbasweather;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Ad callbacks: onAdLoaded handles a finished load and onAdFailedToLoad handles a failed one.
 */
class InterstitialAdListener extends AdListener 
{
	final AdLoadRunnable loader;
	private final AdRequest request;
		
	InterstitialAdListener(AdLoadRunnable loader, AdRequest request) {
		super();
		this.loader = loader;
		this.request = request;
	}

	@Override
	public void onAdLoaded() 
    {
        if(loader.runner.activity.startedFromMain && loader.runner.activity.appModel.isFirstRun() )
        {
            loader.runner.activity.interstitialAd.show(); 	
        }
        loader.runner.activity.setProgressBarIndeterminateVisibility(false);
    	loader.runner.activity.mapFragment.loadAd();
    }

	@Override
    public void onAdFailedToLoad(int errorCode) 
    {
	    loader.runner.activity.mapFragment.loadAd();
	    // Each further failure comes back here, so loading repeats until one succeeds.
	    loader.runner.activity.interstitialAd.loadAd(request);
    }
}
