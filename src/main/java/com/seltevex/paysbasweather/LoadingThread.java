/*
 * Background thread behind the splash screen: it waits up to the activity's displayDuration,
 * ending early once a touch clears the waiting flag, then builds a WeatherManager and refreshes
 * it. A general or stale-data failure sends message 0 to the splash handler and an old API version
 * sends 1. On success the manager is stored in the application, the splash finishes and
 * MainActivity starts with the splash intent's action.
 */
package com.seltevex.paysbasweather;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.apps.weather.WeatherManager;

import java.io.PrintWriter;
import java.io.StringWriter;

class LoadingThread
  extends Thread
{
  LoadingThread(SplashActivity activity, Handler handler)
  {
    this.activity = activity;
    this.handler = handler;
  }
  
  @Override
  public void run() {
    try {
      int elapsed = 0;
      // Counts in 100 ms steps; with the default 500 ms the loop sleeps five times unless waiting
      // turns false first.
      while ((this.activity.waiting) && (elapsed < this.activity.displayDuration))
      {
        sleep(100L);
        if (this.activity.waiting) {
          elapsed += 100;
        }
      }
    }
    catch (Exception ignored)
    {
    }
    finally
    {
      // The load sits in finally, so it runs even when the wait is cut short by an exception.
      Intent intent = new Intent(this.activity, MainActivity.class);
      intent.setAction(this.activity.getIntent().getAction());



      this.activity.loader = new WeatherManager((MeteoMaroc)this.activity.getApplication().getApplicationContext());
      LoadResult result = this.activity.loader.refresh();
      System.err.println(" Request resuuuuuuuuuuuuuuuuuuuuuuuuuuuuuuuuult " + result);
      if (result.equals(LoadResult.FAILED)) {
        Message msg = new Message();
        msg.what = 0;
        // dispatchMessage runs the handler on this thread instead of queuing; SplashHandler then
        // moves the dialog onto the UI thread.
        this.handler.dispatchMessage(msg);
        interrupt();
      }
      else if (result.equals(LoadResult.FAILED_API_VERSION_OLD)) {
        Message msg = new Message();
        msg.what = 1;
        this.handler.dispatchMessage(msg);
        interrupt();
      }
      else if (result.equals(LoadResult.FAILED_DATA_NOT_UP_TO_DATE)) {
        Message msg = new Message();
        msg.what = 0;
        this.handler.dispatchMessage(msg);
        interrupt();
      } else {
        ((MeteoMaroc)this.activity.getApplication()).setDataStore(this.activity.loader);
        this.activity.finish();
        try {
          this.activity.startActivity(intent);

          this.activity.onSplashFinished();
        } catch (Exception e) {
          StringWriter sw = new StringWriter();
          e.printStackTrace(new PrintWriter(sw));
          Log.e("LoadingThread", sw.toString());
        }
      }
    }
  }

  final SplashActivity activity;
  private final Handler handler;
}
