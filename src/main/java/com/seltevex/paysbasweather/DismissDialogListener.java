/*
 * Dialog button handler that dismisses the clicked dialog, whichever button was pressed.
 */
package com.seltevex.paysbasweather;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	DismissDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Simply dismiss the dialog
		dialog.dismiss();
	}

}
