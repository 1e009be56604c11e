/*
 * Media kind of an article; the response parser assigns only IMAGE or VIDEO.
 */
package com.apps.articles;

public enum ArticleType {
	IMAGE, VIDEO, FORECAST, ALERT;
}
