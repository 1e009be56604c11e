/*
 * Stops the activity's progress spinner when the article list request fails, unless the fragment
 * is detached. The list is left as it was.
 */
package com.apps.articles;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ArticlesErrorListener implements Response.ErrorListener {
	
	final ArticleListFragment fragment;
	
	ArticlesErrorListener(ArticleListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onErrorResponse(VolleyError error){

	    if(fragment.getActivity()!= null)
			fragment.getActivity().setProgressBarIndeterminateVisibility(false);


	   }

}
