// Stands in for Google Mobile Ads' InterstitialAd: it never loads, so isLoaded() answers false, show() does
// nothing and the listener is never called.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) { }

    public void setAdUnitId(String adUnitId) { }
    public void setAdListener(AdListener listener) { }
    public void loadAd(AdRequest request) { }
    public boolean isLoaded() { return false; }
    public void show() { }
}
