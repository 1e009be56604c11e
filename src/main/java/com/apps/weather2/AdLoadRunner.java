/*
 * Runnable that does no ad work itself: it posts an AdRequestTask to the UI thread of the
 * controller's activity.
 */
package com.apps.weather2;

class AdLoadRunner implements Runnable {

	final WeatherState controller;

	AdLoadRunner(WeatherState cntrlr) {
		controller = cntrlr;
	}

	@Override
	public void run() {
		controller.activity.runOnUiThread(new AdRequestTask(this));
	}
}
