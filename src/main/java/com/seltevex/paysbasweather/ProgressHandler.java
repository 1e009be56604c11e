/*
 * Updates the activity from status messages by msg.what: 0 shows an error toast, 1 records the
 * update time, passes the activity to forecastStore and shows the status toast, 2 replaces the
 * progress dialog's text. Codes 0 and 1 also dismiss the dialog if it is showing; other codes are
 * ignored.
 */
package com.seltevex.paysbasweather;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.Date;

class ProgressHandler extends Handler {

	final MainActivity activity;

	ProgressHandler(MainActivity activity) {
		// The no-argument Handler constructor attaches to the calling thread's looper, so this
		// must be built on a thread that has one, such as the main thread.
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String statusMessage;

		// For codes 0 to 2, msg.obj must be a String, or the cast throws ClassCastException.
		switch (msg.what) {
		case 0:	// error
			statusMessage = (String) msg.obj;
			Toast.makeText(activity, "Error: " + statusMessage,
					Toast.LENGTH_LONG).show();
			if (activity.progressDialog.isShowing())
				activity.progressDialog.dismiss();
			break;
		case 1:	// done

			statusMessage = (String) msg.obj;

			// record the time of this update
			Date now = new Date();
			// Stored as milliseconds since the epoch.
			activity.appModel.setLastUpdate(now.getTime());

			activity.forecastStore.setActivity(activity);

			// display the status message
			Toast.makeText(activity, statusMessage, Toast.LENGTH_LONG).show();

			if (activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}

			break;
		case 2:	// progress message
			if (activity.progressDialog.isShowing()) {
				activity.progressDialog.setMessage((String) msg.obj);
			}
			break;
		}
	}
}
