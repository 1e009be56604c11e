/*
 * Completion listener whose onCompleted does nothing; it only keeps a fragment reference.
 */
package com.seltevex.paysbasweather;

import com.apps.views.CompletionListener;

class NoOpViewListener
  implements CompletionListener
{
  NoOpViewListener(WeatherFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onCompleted()
  {
  }
  
  final WeatherFragment fragment;
}
