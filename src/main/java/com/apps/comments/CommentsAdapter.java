/*
 * Binds Comment objects to list rows. getView reuses a recycled row when the list hands one over
 * and otherwise inflates comment_row, then copies the comment's title, name, text and date into
 * the row's four text views.
 */
package com.apps.comments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.seltevex.paysbasweather.R;

import java.util.List;

/**
 * Shows each comment of the list it is given (title, author, text and date) in a comment row.
 */
public class CommentsAdapter extends ArrayAdapter {

	public CommentsAdapter(Context context, List comments) {
		super(context, R.layout.comment_row, comments);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already has the comment_row layout, so only a null view needs inflating.
		// Passing false leaves attaching the row to the list itself.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.comment_row, parent, false);
		}
		// The raw ArrayAdapter holds plain Objects, so every item in the list must be a Comment or
		// this cast fails.
		Comment comment = (Comment) getItem(position);
		((TextView) convertView.findViewById(R.id.comment_title)).setText(comment.getTitle());
		((TextView) convertView.findViewById(R.id.comment_name)).setText(comment.getName());
		((TextView) convertView.findViewById(R.id.comment_text)).setText(comment.getComment());
		((TextView) convertView.findViewById(R.id.comment_date)).setText(comment.getDate());
		return convertView;
	}
}
