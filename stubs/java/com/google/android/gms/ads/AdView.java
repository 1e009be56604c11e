// Stands in for Google Mobile Ads' AdView: a plain empty view; nothing ever loads and its listener is never called.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) { super(context); }
    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdListener(AdListener listener) { }
    public void loadAd(AdRequest request) { }
}
