/*
 * Turns the comments JSON array into Comment objects on the activity's list, then refreshes the
 * list once and hides the progress indicator. An element missing any of the five keys is skipped.
 * Because add is the last step in the try, a half-filled Comment is never stored. For example,
 * three elements where the second lacks "date" give two comments.
 */
package com.apps.comments;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CommentsResponseListener implements Response.Listener<JSONArray> {
	
	final CommentsActivity activity;

	 CommentsResponseListener(CommentsActivity activity) {

		this.activity = activity;
		
	}

     @Override
     public void onResponse(JSONArray response) {
	    
        for (int i = 0; i < response.length(); i++) {
            
            try {

                final JSONObject comment = response.getJSONObject(i);
                Comment newComment = new Comment();
                newComment.setTitle(comment.getString("title"));
                newComment.setName(comment.getString("name"));
                newComment.setComment(comment.getString("comment"));
                newComment.setDate(comment.getString("date"));
                int id = comment.getInt("id");
                newComment.setId(id);
                activity.comments.add(newComment);
                
            } catch (JSONException e) {
                
                e.printStackTrace();
                
            }
        }
        // One notify after the loop, rather than one per element, redraws the list a single time.
        activity.commentsAdapter.notifyDataSetChanged();
        activity.setProgressBarIndeterminateVisibility(false);
	    
    }
}
