// Stands in for Google Mobile Ads' AdListener under its minified name.
package com.google.android.gms.ads;

public class a_2 extends AdListener { }
