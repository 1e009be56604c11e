// Stands in for Google Mobile Ads' InterstitialAd under its minified name: it never loads, so a() (is loaded)
// answers false, b() (show) does nothing and the listener is never called.
package com.google.android.gms.ads;

import android.content.Context;

public class f {
    public f(Context context) { }

    /** Sets the ad unit id. */
    public void a(String adUnitId) { }
    public void a(AdListener listener) { }
    /** Loads the request. */
    public void a(AdRequest request) { }
    /** Whether an ad is loaded. */
    public boolean a() { return false; }
    /** Shows the loaded ad. */
    public void b() { }
}
