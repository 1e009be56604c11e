/*
 * Turns the article list response into ArticleItem objects appended to the fragment's articles
 * list. onResponse casts Volley's result to a JSONArray. parseArticles maps each element's fields,
 * then refreshes the adapter once and stops the spinner.
 */
package com.apps.articles;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ArticlesResponseListener implements Response.Listener {

    final ArticleListFragment fragment;
    
    ArticlesResponseListener (ArticleListFragment fragment){
    	this.fragment = fragment;
    }
    
	@Override
	public void onResponse(Object response){
		   parseArticles((JSONArray) response);	 
	   }
	
	public void parseArticles(JSONArray response){
		
        JSONObject object = null;
        // The item is added only after every field is read, so an element missing any field is
        // skipped whole while the others are still added.
        for (int i = 0; i < response.length(); i++) {
            try {

            	object = response.getJSONObject(i);
            	
            	ArticleItem articleItem = new ArticleItem();
        		articleItem.setTitle(object.getString("title"));
        		
        		// Any value other than IMAGE becomes VIDEO; for example AUDIO maps to VIDEO.
        		if(object.getString("type").equals("IMAGE"))
        			articleItem.setType(ArticleType.IMAGE);
        		else 
        			articleItem.setType(ArticleType.VIDEO);
        		
        		// ALERT, DISASTER and NEWS map to their categories; any other value, including an
        		// empty one, becomes FORECAST.
        		if(object.getString("field").equals("ALERT"))
        			articleItem.setCategory(ArticleCategory.ALERT);
        		else if(object.getString("field").equals("DISASTER"))
        			articleItem.setCategory(ArticleCategory.DISASTER);
        		else if(object.getString("field").equals("NEWS"))
        			articleItem.setCategory(ArticleCategory.NEWS);
        		else 
        			articleItem.setCategory(ArticleCategory.FORECAST);
        		
        		articleItem.setSmallImage(object.getString("smallimage"));
        		articleItem.setLabel(object.getString("imagetext"));
        		articleItem.setImage(object.getString("image"));
        		articleItem.setShortText(object.getString("shorttext"));
        		articleItem.setDate(object.getString("date"));
        		articleItem.setSource(object.getString("source"));
        		articleItem.setArticleId(object.getInt("id"));
        		articleItem.setCountry(object.getString("country"));
        		articleItem.setComments(object.getInt("comments"));
        		articleItem.setLikes(object.getInt("likes"));
        		articleItem.setSubcategory(object.getString("subcategory"));
        		// For example, a.jpg;b.jpg gives two entries, while an empty string gives one
        		// empty entry, not an empty array.
        		articleItem.setSecondaryImages(object.getString("secondaryimages").split(";"));
        		
        		fragment.articles.add(articleItem);
            } catch (JSONException e) {
                e.printStackTrace();
            }
          }
        
        // Runs once after the loop, even for an empty array, so the refresh and the spinner stop
        // happen on every response.
        fragment.adapter.notifyDataSetChanged();
        if(fragment.getActivity()!= null)
        	fragment.getActivity().setProgressBarIndeterminateVisibility(false);

	   }
}
