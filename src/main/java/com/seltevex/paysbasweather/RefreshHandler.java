package com.seltevex.paysbasweather;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
	final MainActivity activity;

	RefreshHandler(MainActivity activity) {
		super();
		this.activity = activity;
	}

	/* handle messages sent to this handler */
	@Override
	public void handleMessage(Message msg) {
		// Messages 0 and 1 both turn refreshing off, and any other code is ignored.
		switch (msg.what) {
		case 0:
			activity.appModel.setRefreshing(false);
			break;
		case 1:
			activity.appModel.setRefreshing(false);
			break;
		}
	}
}
