/*
 * Handles a failed comments request by only hiding the progress indicator that loadComments turned
 * on; the error itself is not inspected.
 */
package com.apps.comments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CommentsErrorListener implements Response.ErrorListener {
	
	final CommentsActivity activity;

	CommentsErrorListener(CommentsActivity activity) {

		this.activity = activity;
		
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		activity.setProgressBarIndeterminateVisibility(false);

	}
}
