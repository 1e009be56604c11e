/*
 * Clears the ad container's background once a banner loads and asks the fragment for a fresh
 * request whenever loading fails.
 */
package com.seltevex.paysbasweather;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener {
    
    final WeatherFragment weatherFragment;
    private final FrameLayout adContainer;

    BannerAdListener(WeatherFragment wf, FrameLayout adViewLayout) {
        weatherFragment = wf;
        adContainer = adViewLayout;
    }
    
    @Override
    public void onAdLoaded() {
        adContainer.setBackground(null);
    }

    /**
     * Each failure leads to one new request through loadAd, which installs a new listener.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Try loading the ad again
        weatherFragment.loadAd();
    }

}
