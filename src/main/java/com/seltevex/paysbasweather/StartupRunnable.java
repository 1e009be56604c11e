/*
 * Runnable holding a fragment; run only constructs a CallbackRunnable for it.
 */
package com.seltevex.paysbasweather;

class StartupRunnable
  implements Runnable
{
  StartupRunnable(WeatherFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void run() {
    new CallbackRunnable(this);
  }
  
  final WeatherFragment fragment;
}
