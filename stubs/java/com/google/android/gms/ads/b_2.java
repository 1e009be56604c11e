// Stands in for Google Mobile Ads' AdRequest under its minified name (b_2.a is the emulator device id).
package com.google.android.gms.ads;

public class b_2 extends AdRequest {
    b_2() { }
}
