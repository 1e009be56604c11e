/*
 * Decodes drawable resources through the host activity's Resources and keeps each result in a
 * static map keyed by resource id. Repeat requests for an id already decoded return the same
 * Bitmap without decoding again.
 */
package com.apps.views;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.apps.util.ServiceLocator;
import com.apps.weather2.WeatherHost;
import com.apps.weather2.WeatherState;

import java.util.HashMap;

/**
 * Cache of decoded resource bitmaps.
 */
public final class BitmapCache {
	private static Bitmap lastBitmap;
	/**
	 * 100 is only the initial capacity; entries are never removed.
	 */
	private static HashMap  bitmapCache = new HashMap(100);
	public static final Bitmap getBitmap(int ressource){
		
        lastBitmap = (Bitmap) bitmapCache.get(ressource );
        if(lastBitmap == null){        	
      WeatherHost weatherController = (WeatherHost) ServiceLocator.instance.getService(WeatherState.class.getName()); 
      Resources res =       	 weatherController.getActivity().getResources();
      BitmapFactory.Options o = new BitmapFactory.Options();
      o.inTargetDensity = 160;
      o.inScaled = false;
       lastBitmap = BitmapFactory.decodeResource(res, ressource,o);
       // A null decode result is stored too, but get returns null for it, so that id is decoded
       // again on the next request.
       bitmapCache.put(ressource, lastBitmap); 
        }
		return   lastBitmap;
	}
}
