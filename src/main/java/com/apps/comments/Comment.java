/*
 * Plain holder for one comment's title, author name, text, date and id, filled through setters.
 */
package com.apps.comments;

/**
 * One comment of an article, as the comments list gives it.
 */
public class Comment {
	/**
	 * Every field stays null, and the id stays 0, until its setter runs. The adapter passes the
	 * text fields straight to text views.
	 */
	private String title;
	private String name;
	private String comment;
	private String date;
	private int id;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setId(int id) {
		this.id = id;
	}
}
