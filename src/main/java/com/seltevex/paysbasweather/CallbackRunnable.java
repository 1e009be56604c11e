/*
 * Runnable that, when run, asks the fragment of its StartupRunnable to load its ad.
 */
package com.seltevex.paysbasweather;

class CallbackRunnable
  implements Runnable
{
  CallbackRunnable(StartupRunnable parent)
  {
    this.parent = parent;
  }
  
  @Override
  public void run() {
    this.parent.fragment.loadAd();
  }
  
  final StartupRunnable parent;
}
