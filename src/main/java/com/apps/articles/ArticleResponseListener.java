/*
 * Parses the article reply, a JSON array, into ArticleItem objects and pushes each one into
 * ArticleActivity: the article field, counters, body text, category background and badges. Each
 * element overwrites the previous one, so the screen shows the last element parsed. A
 * JSONException skips the rest of that element only, and the spinner is hidden once the loop ends.
 */
package com.apps.articles;

import android.text.Html;

import com.android.volley.Response;
import com.apps.util.WeatherUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ArticleResponseListener implements Response.Listener<JSONArray> {

	final ArticleActivity activity;

	ArticleResponseListener(final ArticleActivity activity) {
		this.activity = activity;
	}

	/**
	 * Parsing of JSON
	 */
	@Override
	public void onResponse(JSONArray objects) {
		for (int i = 0; i < objects.length(); i++) {
			try {
				JSONObject obj = objects.getJSONObject(i);
				ArticleItem article = new ArticleItem();
				article.setTitle(obj.getString("title"));
				// Any type other than IMAGE, including unknown values, becomes VIDEO.
				if (obj.getString("type").equals("IMAGE")) {
					article.setType(ArticleType.IMAGE);
				} else
					article.setType(ArticleType.VIDEO);
				article.setSmallImage(obj.getString("smallimage"));
				article.setImage(obj.getString("image"));
				article.setShortText(obj.getString("shorttext"));
				article.setDate(obj.getString("date"));
				article.setSource(obj.getString("source"));
				article.setArticleId(obj.getInt("id"));
				article.setCountry(obj.getString("country"));
				article.setComments(obj.getInt("comments"));
				// Split on semicolons: "a;b" gives two entries, and an empty value gives one empty
				// entry.
				String[] images = obj.getString("secondaryimages").split(";");
				article.setSecondaryImages(images);
				// A positive value disables commenting; zero or a negative value keeps the
				// default, which allows it.
				int ca = obj.getInt("commentallowed");
				if (ca > 0)
					article.setCommentAllowed(false);
				int la = obj.getInt("likeallowed");
				if (la > 0)
					article.setLikeAllowed(false);
				article.setLikes(obj.getInt("likes"));
				// Registered after setComments and setLikes, so parsing does not trigger
				// onChanged; registering earlier would make every parse queue another fetch.
				article.addObserver(activity);
				activity.article = article;
				activity.commentsCount = obj.getInt("comments");
				activity.likesCount = obj.getInt("likes");
				
				activity.articleText.setText(Html.fromHtml(obj
						.getString("text")));
				// Only ALERT and DISASTER are recognised; any other field value falls back to
				// FORECAST.
				ArticleCategory category = ArticleCategory.FORECAST;
				if (obj.getString("field").equals("ALERT"))
					category = ArticleCategory.ALERT;
				else if (obj.getString("field").equals("DISASTER"))
					category = ArticleCategory.DISASTER;

				activity.categoryView.setBackgroundResource(WeatherUtils.getCategoryDrawable(category));


				// menu is null until the options menu is created; in that case onCreateOptionsMenu
				// draws the badges itself later.
				if (activity.menu != null) {
					activity.updateCounters();
					
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		activity.setProgressBarIndeterminateVisibility(false);
	}
}
