/*
 * Runnable that shows the given dialog; SplashHandler posts it to the UI thread so the dialog
 * appears there.
 */
package com.seltevex.paysbasweather;

import android.app.Dialog;

class ShowDialogRunnable
  implements Runnable
{
  ShowDialogRunnable(SplashHandler handler, Dialog dialog)
  {
    this.handler = handler;
    this.dialog = dialog;
  }
  
  @Override
  public void run() {
    this.dialog.show();
  }

  final SplashHandler handler;
  private final Dialog dialog;
}
