package com.seltevex.paysbasweather;

/**
 * The styleable attribute arrays of the app's custom views, as aapt generates them.
 */
public final class StyleableAttrs {

	public static final int[] CircleMenuView = R.styleable.CircleMenuView;
	public static final int[] SearchLayout = R.styleable.SearchLayout;
	public static final int[] DrawerIconView = R.styleable.DrawerIconView;

	private StyleableAttrs() {
	}
}
