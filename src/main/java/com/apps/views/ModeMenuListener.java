package com.apps.views;

/**
 * Told which entry of a ModeMenuView was tapped: its position and its item id.
 */
public interface ModeMenuListener {
	void onTimeSelected(ModeMenuView menu, int position, int itemId);
}
