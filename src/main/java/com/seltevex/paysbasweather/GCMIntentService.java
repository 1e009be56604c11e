package com.seltevex.paysbasweather;

import android.app.IntentService;
import android.content.Intent;

/**
 * Receives a push message (title, message, action and image URL as extras) and posts it as a
 * notification once its image is fetched.
 */
public class GCMIntentService extends IntentService {

	public GCMIntentService() {
		super("GCMIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		new NotificationImageTask(this, getApplicationContext()).execute(intent.getStringExtra("title"),
				intent.getStringExtra("message"), intent.getStringExtra("action"), intent.getStringExtra("image"));
	}
}
