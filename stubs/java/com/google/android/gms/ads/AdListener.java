// Stands in for Google Mobile Ads' AdListener (minified method names): no ad ever calls it here.
package com.google.android.gms.ads;

public class AdListener {
    /** The ad was closed. */
    public void a() { }
    /** The ad failed to load. */
    public void a(int errorCode) { }
    /** The ad loaded. */
    public void b() { }
}
