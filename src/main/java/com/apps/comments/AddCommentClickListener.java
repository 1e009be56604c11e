/*
 * Handles taps on the add-comment action view. When comments are allowed it opens
 * CommentsFormActivity for the current article; otherwise it shows a short toast.
 */
package com.apps.comments;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.seltevex.paysbasweather.R;

class AddCommentClickListener implements View.OnClickListener {

    final CommentsActivity activity;


    AddCommentClickListener(CommentsActivity activity) {

        this.activity = activity;

    }


    @Override
    public void onClick(View v) {

    	
    	if (activity.commentsAllowed) {
    		
    		Intent intent = new Intent(activity, CommentsFormActivity.class);
    		// CommentsFormActivity reads this extra in onCreate, and PostCommentTask posts it as
    		// articleid.
    		intent.putExtra("ARTICLE_ID", activity.articleId);
    		activity.startActivity(intent);
    		
    	} else {
    		
    		Toast.makeText(activity.getBaseContext(), activity.getResources().getString(R.string.not_allowed_comment), Toast.LENGTH_SHORT).show();
    		
    	}

    }

}
