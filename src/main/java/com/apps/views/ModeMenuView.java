/*
 * A popup on BasePopup whose content is a single LinearLayout, in which each addItem call adds a
 * tappable text row. A tap sends the row's position and item id to the ModeMenuListener, then
 * dismisses the popup. The view registers itself as the dismiss listener, so each dismissal, by a
 * tap or otherwise, reaches the CompletionListener.
 */
package com.apps.views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A popup listing ModeMenuItem entries in a row (0) or a column (1). A tap reports the entry to the
 * ModeMenuListener and closes the popup; closing tells the CompletionListener.
 */
public class ModeMenuView extends BasePopup implements PopupWindow.OnDismissListener {

	private final LinearLayout list;
	private int count = 0;
	ModeMenuListener menuListener;
	private CompletionListener completionListener;

	public ModeMenuView(Context context, int orientation) {
		super(context);
		list = new LinearLayout(context);
		list.setOrientation(orientation);
		list.setBackgroundColor(Color.parseColor("#27408b"));
		setContentView(list);
		setOnDismissListener(this);
	}

	public void addItem(final ModeMenuItem item) {
		// Positions count up from 0 in the order items are added. Each row captures its own value,
		// so the third item added always reports 2.
		final int position = count++;
		TextView label = new TextView(context);
		label.setText(item.getLabel());
		label.setTextColor(Color.WHITE);
		label.setPadding(24, 16, 24, 16);
		label.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
		label.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is read at click time, so a listener set after addItem still
				// receives taps. Without one, the tap only closes the popup.
				if (menuListener != null) {
					menuListener.onTimeSelected(ModeMenuView.this, position, item.getItemId());
				}
				dismiss();
			}
		});
		list.addView(label);
	}

	public void setMenuListener(ModeMenuListener listener) {
		this.menuListener = listener;
	}

	public void setCompletionListener(CompletionListener listener) {
		this.completionListener = listener;
	}

	/**
	 * Shows the popup below the given anchor view.
	 */
	public void show(View anchor) {
		show();
		popupWindow.showAsDropDown(anchor);
	}

	public void showAsDropDown(View anchor) {
		// Calls show(View), so both names do the same thing.
		show(anchor);
	}

	@Override
	public void onDismiss() {
		if (completionListener != null) {
			completionListener.onCompleted();
		}
	}
}
