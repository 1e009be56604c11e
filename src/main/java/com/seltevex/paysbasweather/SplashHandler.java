/*
 * Handler that answers any message, whatever its what code, by posting a ShowDialogRunnable to the
 * activity's UI thread, so the error dialog shows there even when LoadingThread dispatches from
 * its own thread.
 */
package com.seltevex.paysbasweather;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;

class SplashHandler
  extends Handler
{
  SplashHandler(SplashActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }
  
  @Override
  public void handleMessage(Message msg) {
    ShowDialogRunnable showDialogRunnable=new ShowDialogRunnable(this, this.dialog);
    this.activity.runOnUiThread( showDialogRunnable);
  }
  
  final SplashActivity activity;
  private final Dialog dialog;
}
