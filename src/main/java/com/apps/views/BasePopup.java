/*
 * Wraps a PopupWindow so that subclasses can supply a content view and an optional background,
 * then have the window configured in one step. The constructor attaches an OutsideTouchListener,
 * which dismisses the window on touches outside it. setContentView must be called before show.
 * show first runs the onPrepare hook, then applies the size, focus, touch and background settings.
 */
package com.apps.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopup {
	protected Context context;
	protected PopupWindow popupWindow;
	protected WindowManager windowManager;
	/**
	 * When this is null, show installs an empty BitmapDrawable in its place.
	 */
	protected Drawable background = null;
	protected View contentView;

	/**
	 * Create the popup window; touches outside it dismiss it.
	 */
	public BasePopup(Context context) {
		this.context = context;
		popupWindow = new PopupWindow(context);
		popupWindow.setTouchInterceptor(new OutsideTouchListener(this));
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}

	protected void onPrepare() {
	}

	protected void onDismiss() {
	}

	/**
	 * Configure the popup window with the content view.
	 */
	protected void show() {
		if (this.contentView == null) {
			throw new IllegalStateException("setContentView was not called with a view to display.");
		}
		this.onPrepare();

		// The window always gets a background drawable, an empty one when none was set, whichever
		// branch runs.
		if (this.background == null) {
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		} else {
			popupWindow.setBackgroundDrawable(this.background);
		}

		// when a touch event happens outside of the window
		// make the window go away
  	      popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		  popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		  popupWindow.setTouchable(true);
		  popupWindow.setFocusable(true);
		  popupWindow.setOutsideTouchable(true);
		  popupWindow.setContentView(this.contentView);
	}

	
	
	
	
	/**
	 * Hands the view to the popup at once; show passes it again after onPrepare has run.
	 */
	public void setContentView(View root) {
		this.contentView = root;
		this.popupWindow.setContentView(contentView);
	}

	public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
		this.popupWindow.setOnDismissListener(listener);
	}

	/**
	 * Close the popup window.
	 */
	public void dismiss() {
		this.popupWindow.dismiss();
	}
}
