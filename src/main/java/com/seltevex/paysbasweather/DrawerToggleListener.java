package com.seltevex.paysbasweather;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Drawer toggle that refreshes the options menu whenever the drawer changes state.
 */
class DrawerToggleListener extends android.support.v4.app.ActionBarDrawerToggle {

	final MainActivity activity;
	
	DrawerToggleListener(MainActivity activity, Activity fragmentHost,
			DrawerLayout drawerLayout, int drawerImageRes,
			int openDrawer, int closeDrawer) {
		// The three ints are passed to the superclass unchanged.
		super(fragmentHost, drawerLayout, drawerImageRes, openDrawer, closeDrawer);
		this.activity = activity;
	}
	
	// drawer state callback: refresh the options menu
	@Override
	public void onDrawerClosed(View view) {
		// Invalidating the menu makes onPrepareOptionsMenu run again so the menu can change with
		// the drawer state.
		activity.invalidateOptionsMenu();	//creates call to onPrepareOptionsMenu
	}

	// drawer state callback: refresh the options menu
	@Override
	public void onDrawerOpened(View drawerView) {
		activity.invalidateOptionsMenu();	//creates call to onPrepareOptionsMenu
	    
	}
}
