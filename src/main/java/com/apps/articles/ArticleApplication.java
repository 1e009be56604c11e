/*
 * Process-wide holder for one Volley RequestQueue and one ImageLoader, each built on first use and
 * shared through the static instance that onCreate sets. getInstance returns null before onCreate
 * has run.
 */
package com.apps.articles;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class ArticleApplication extends Application {

    public static final String TAG = ArticleApplication.class
            .getSimpleName();
    private static ArticleApplication instance;
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
    public static synchronized ArticleApplication getInstance() {
        return instance;
    }
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }

    public ImageLoader getImageLoader() {
        // Called for its side effect: it ensures requestQueue is set before the ImageLoader is
        // built from that field.
        getRequestQueue();
        if (imageLoader == null) {
            imageLoader = new ImageLoader(this.requestQueue,
                    new BitmapLruCache());
        }
        return this.imageLoader;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Every request gets the same tag, so the queue's cancelAll(TAG) can cancel them together.
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

}
