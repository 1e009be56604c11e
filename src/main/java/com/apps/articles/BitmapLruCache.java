/*
 * A Volley image cache backed by an LRU map keyed by URL, which counts bitmaps in kilobytes
 * against a capacity given in kilobytes.
 */
package com.apps.articles;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public  class BitmapLruCache extends LruCache<String, Bitmap> implements
        ImageLoader.ImageCache {

    // Uses an eighth of the maximum heap, in kilobytes.
    public static int defaultCacheSize() {
        // For example, a 64 MB heap gives 65536 KB, divided by 8 to make 8192 KB.
        return (int)( Runtime.getRuntime().maxMemory()/1024 ) / 8;
    }

    public BitmapLruCache() {
        this(defaultCacheSize());
    }

    public BitmapLruCache(int sizeInKiloBytes) {
        super(sizeInKiloBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // A 100x100 ARGB_8888 bitmap has 400 row bytes, so 400 * 100 / 1024 = 39 KB. Integer
        // division counts bitmaps under 1 KB as 0.
        return value.getRowBytes() * value.getHeight() / 1024;
    }
	
	@Override
	public Bitmap getBitmap(String url) {
		return get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bmp) {
		put(url, bmp);
	}

	
}
