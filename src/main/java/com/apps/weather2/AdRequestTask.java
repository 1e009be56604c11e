/*
 * Runs on the UI thread, builds an ad request that counts the emulator as a test device, sets the
 * ad unit id on the controller's interstitial and then starts loading it.
 */
package com.apps.weather2;

import com.google.android.gms.ads.AdRequest;

class AdRequestTask implements Runnable {

	final AdLoadRunner loader;

	AdRequestTask(AdLoadRunner loder) {
		loader = loder;
	}

	@Override
	public void run() {
		final AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.build();
		loader.controller.interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		loader.controller.interstitial.loadAd(adRequest);
	}
}
