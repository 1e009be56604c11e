package com.seltevex.paysbasweather;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.b_2;

/**
 * Ad callbacks: b handles a finished load and a handles a failed one.
 */
class InterstitialAdListener extends a_2 
{
	final AdLoadRunnable loader;
	private final b_2 request;
		
	InterstitialAdListener(AdLoadRunnable loader, b_2 request) {
		super();
		this.loader = loader;
		this.request = request;
	}

	@Override
	public void b() 
    {
        // The interstitial is shown only on the first run and only when the activity was started
        // from main. In other cases it loads without being shown.
        if(loader.runner.activity.startedFromMain && loader.runner.activity.appModel.isFirstRun() )
        {
            loader.runner.activity.interstitialAd.b(); 	
        }
        loader.runner.activity.setProgressBarIndeterminateVisibility(false);
    	loader.runner.activity.mapFragment.loadAd();
    }

	@Override
    public void a(int errorCode) 
    {
	    loader.runner.activity.mapFragment.loadAd();
	    // A failed load is retried right away with the same request, and because this repeats on
	    // each failure there is no limit on retries.
	    loader.runner.activity.interstitialAd.a(request);
    }
}
