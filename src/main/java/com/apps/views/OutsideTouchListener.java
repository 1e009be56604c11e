/*
 * Dismisses its popup on ACTION_OUTSIDE and consumes that event. Every other event returns false,
 * so the window handles it normally.
 */
package com.apps.views;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchListener implements View.OnTouchListener {
	final BasePopup popup;
	OutsideTouchListener(BasePopup popup){
		
		this.popup = popup;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			this.popup.popupWindow.dismiss();
			return true;
		}

		return false;
	}}
