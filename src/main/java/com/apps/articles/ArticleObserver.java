/*
 * Callback that ArticleItem invokes when its likes or comments are set.
 */
package com.apps.articles;

public interface ArticleObserver {
	
	public void onChanged ();

}
