/*
 * Forwards any click, whatever view sent it, to onFavorisClicked on the activity reached through
 * the layout's settings.
 */
package com.apps.views;

import android.view.View;

class FavorisClickListener implements View.OnClickListener {
	
	final FavorisLayout layout;
	
	FavorisClickListener(FavorisLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		this.layout.settings.getActivity().onFavorisClicked();
	}
	
}
