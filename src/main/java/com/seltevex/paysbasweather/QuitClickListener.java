/*
 * Dialog button handler that cancels the dialog and then finishes the splash activity.
 */
package com.seltevex.paysbasweather;

import android.content.DialogInterface;

class QuitClickListener
  implements DialogInterface.OnClickListener
{
  QuitClickListener(SplashActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int id) {
    dialog.cancel();
    this.activity.finish();
  }
  
  final SplashActivity activity;
}
