/*
 * Holds one article's fields and a list of observers. Only setLikes and setComments call
 * notifyObservers, which calls onChanged on each registered observer on the calling thread, in
 * registration order; other setters just store the value. An observer added after a setter has run
 * is not told about that change.
 */
package com.apps.articles;

import java.util.ArrayList;
import java.util.Iterator;

public class ArticleItem {

	private String title;
	private String smallImage;
	private String subtitle;
	private String shortText;
	private String date;
	private String source;
	/**
	 * country, subcategory and image start as empty strings; the other string fields start as
	 * null.
	 */
	private String country = "";
	private int articleId;
	/**
	 * Both counts start at 5 until a setter replaces them.
	 */
	private int comments = 5;
	private int likes = 5;
	private ArticleCategory category;
	private String subcategory = "";
	/**
	 * Both permissions start as true; the response parser can only switch them off.
	 */
	private boolean commentAllowed = true;
	private boolean likeAllowed = true;
	private String label;
	private String[] secondaryImages;
	private String image = "";
	private ArticleType type;
	/**
	 * Raw list of ArticleObserver; the same observer can be added twice and then receives two
	 * calls for each change.
	 */
	private ArrayList observers;

	public ArticleItem() {
		observers = new ArrayList();
	}

	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	
	public ArticleCategory getCategory() {
		return category;
	}

	public void setCategory(ArticleCategory category) {
		this.category = category;
	}
	
	public String getSubcategory() {
		return subcategory;
	}

	public void setSubcategory(String subcategory) {
		this.subcategory = subcategory;
	}
	
	public boolean isCommentAllowed() {
		return commentAllowed;
	}
	public void setCommentAllowed(boolean commentAllowed) {
		this.commentAllowed = commentAllowed;
	}
	public boolean isLikeAllowed() {
		return likeAllowed;
	}
	public void setLikeAllowed(boolean likeAllowed) {
		this.likeAllowed = likeAllowed;
	}
	
	
	public String[] getSecondaryImages() {
		return secondaryImages;
	}

	public void setSecondaryImages(String[] secondaryImages) {
		this.secondaryImages = secondaryImages;
	}

	public void addObserver(ArticleObserver observer) {
		observers.add(observer);
	}

	/**
	 * Adding an observer from inside onChanged changes the list during this loop, and the iterator
	 * then throws ConcurrentModificationException.
	 */
	public void notifyObservers() {
		for (Iterator i = observers.iterator(); i.hasNext();) {
			ArticleObserver o = (ArticleObserver) i.next();
			o.onChanged();
		}
	}

	public int getLikes() {
		return likes;
	}

	public void setLikes(int likes) {
		this.likes = likes;
		notifyObservers();
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public ArticleType getType() {
		return type;
	}

	public void setType(ArticleType type) {
		this.type = type;
	}

	public int getComments() {
		return comments;
	}

	public void setComments(int comments) {
		this.comments = comments;
		notifyObservers();
	}

	public int getArticleId() {
		return articleId;
	}

	public void setArticleId(int articleId) {
		this.articleId = articleId;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getShortText() {
		return shortText;
	}

	public void setShortText(String shortText) {
		this.shortText = shortText;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSmallImage() {
		return smallImage;
	}

	public void setSmallImage(String smallImage) {
		this.smallImage = smallImage;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}
}
