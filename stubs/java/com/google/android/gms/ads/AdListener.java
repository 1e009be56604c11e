// Stands in for Google Mobile Ads' AdListener: no ad ever calls it here.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() { }
    public void onAdFailedToLoad(int errorCode) { }
    public void onAdLoaded() { }
}
