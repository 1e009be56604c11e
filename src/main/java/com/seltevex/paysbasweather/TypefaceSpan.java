/*
 * Text span that measures and draws with a typeface loaded from assets by name. Loaded typefaces
 * go into a static cache of up to 12 entries shared by all spans, so repeated spans for one font
 * read the asset once while it stays cached.
 */
package com.seltevex.paysbasweather;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class TypefaceSpan extends MetricAffectingSpan {
    /** Cache of previously loaded typefaces. */
    private static android.support.v4.util.LruCache typefaceCache =
            new android.support.v4.util.LruCache(12);

    private Typeface typeface;

    /**
     * Loads the {@link Typeface} from the assets, reusing a cached one when available.
     */
    public TypefaceSpan(Context context, String typefaceName) {
        // A cache miss loads the asset and stores the result under the same name.
        typeface = (Typeface) typefaceCache.get(typefaceName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getApplicationContext()
                    .getAssets(), typefaceName);

            // Cache the loaded Typeface
            typefaceCache.put(typefaceName, typeface);
        }
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        p.setTypeface(typeface);

        // The subpixel flag is added to the flags already set, not put in their place; measure and
        // draw state get the same font so layout matches rendering.
        p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setTypeface(typeface);

        tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
