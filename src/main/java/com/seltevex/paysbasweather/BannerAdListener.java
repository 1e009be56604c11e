package com.seltevex.paysbasweather;

import android.widget.FrameLayout;

import com.google.android.gms.ads.a_2;

class BannerAdListener extends a_2 {
    
    final WeatherFragment weatherFragment;
    private final FrameLayout adContainer;

    BannerAdListener(WeatherFragment wf, FrameLayout adViewLayout) {
        weatherFragment = wf;
        adContainer = adViewLayout;
    }
    
    /**
     * Clears the container background once an ad has loaded.
     */
    @Override
    public void b() {
        adContainer.setBackground(null);
    }

    /**
     * Every failure starts a fresh load, with no limit or delay between attempts.
     */
    @Override
    public void a(int e) {
        // Try loading the ad again
        weatherFragment.loadAd();
    }

}
