/*
 * Read-only holder for a menu entry's id, label and icon. The no-argument form gives id -1 with no
 * label or icon; selected has no setter, so it stays false.
 */
package com.apps.views;

import android.graphics.drawable.Drawable;

public class ModeMenuItem {

	private String label ;
	private Drawable icon;
	private boolean selected;
	private int itemId = -1;
	public ModeMenuItem(int id, String label, Drawable icon){
		this.label = label;
		this.icon = icon;
		this.itemId = id;
	}
	public ModeMenuItem(){
		this(-1, null, null);
	}
	public String getLabel() {
		return label;
	}
	public Drawable getIcon() {
		return icon;
	}
	public int getItemId() {
		return itemId;
	}
	public boolean isSelected() {
		return selected;
	}
	
}
