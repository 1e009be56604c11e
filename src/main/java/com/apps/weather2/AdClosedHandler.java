/*
 * Ad listener that, once an ad is closed, starts the controller's launch intent from its activity,
 * but only when both the activity and the intent are set.
 */
package com.apps.weather2;

import com.google.android.gms.ads.AdListener;

class AdClosedHandler extends AdListener {

	final WeatherState controller;

	AdClosedHandler(WeatherState cntrlr) {
		controller = cntrlr;
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
		if (controller.activity != null && controller.launchIntent != null)
			controller.activity.startActivity(controller.launchIntent);
	}
}
