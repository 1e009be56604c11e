/*
 * Article category; the response parser picks FORECAST, ALERT or DISASTER, never NEWS.
 */
package com.apps.articles;

public enum ArticleCategory {
	FORECAST, ALERT, DISASTER, NEWS;
}
