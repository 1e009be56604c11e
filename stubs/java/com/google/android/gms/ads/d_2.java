// Stands in for Google Mobile Ads' AdRequest.Builder under its minified name: b adds a test device, a builds.
package com.google.android.gms.ads;

public class d_2 {
    public d_2 b(String deviceId) { return this; }
    public b_2 a() { return new b_2(); }
}
