package com.apps.views;

/**
 * Told when a ModeMenuView has closed.
 */
public interface CompletionListener {
	void onCompleted();
}
