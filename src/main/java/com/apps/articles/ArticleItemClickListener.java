/*
 * Opens the article tapped in ArticleListFragment's list. It builds an Intent for ArticleActivity,
 * or for FragmentDemoActivity when the item's type is VIDEO. It copies the item's fields into
 * string-keyed extras and hands the intent to the host's launchDetail instead of starting it here.
 */
package com.apps.articles;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.apps.weather2.AnalyticsAction;
import com.apps.weather2.WeatherHost;
import com.apps.weather2.WeatherState;
import com.apps.util.ServiceLocator;
import com.apps.videos.FragmentDemoActivity;

class ArticleItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final ArticleListFragment fragment;
    
    ArticleItemClickListener (ArticleListFragment fragment){
    	this.fragment = fragment;
    }
    
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {

		Intent articleIntent = new Intent(fragment.getActivity(),
				ArticleActivity.class);

		// Only VIDEO changes the target; every other type keeps ArticleActivity.
		if (fragment.articles.get(position).getType().equals(ArticleType.VIDEO)) {
			articleIntent = new Intent(fragment.getActivity(),
					FragmentDemoActivity.class);
		}

		articleIntent.putExtra("ARTICLE_TITLE", fragment.articles.get(position)
				.getTitle());
		articleIntent.putExtra("ARTICLE_ID", fragment.articles.get(position)
				.getArticleId());
		articleIntent.putExtra("ARTICLE_TEXT", fragment.articles.get(position)
				.getShortText());
		articleIntent.putExtra("ARTICLE_SOURCE", fragment.articles
				.get(position).getSource());
		articleIntent.putExtra("ARTICLE_DATE", fragment.articles.get(position)
				.getDate());
		articleIntent.putExtra("ARTICLE_IMAGE", fragment.articles
				.get(position).getSmallImage());

		// Secondary images become numbered extras next to ARTICLE_IMAGE: a two-element array gives
		// ARTICLE_IMAGE0 and ARTICLE_IMAGE1. No count extra is put, so a reader has to probe the
		// keys in order.
		for (int i = 0; i < fragment.articles.get(position)
				.getSecondaryImages().length; i++) {
			articleIntent.putExtra("ARTICLE_IMAGE" + i, fragment.articles
					.get(position).getSecondaryImages()[i]);
		}
		articleIntent.putExtra("ARTICLE_IMAGE_TEXT", fragment.articles
				.get(position).getLabel());
		// ARTICLE_VIDEO carries the item's getImage value.
		articleIntent.putExtra("ARTICLE_VIDEO", fragment.articles.get(position)
				.getImage());
		articleIntent.putExtra("ARTICLE_SUBCATEGORY", fragment.articles.get(
				position).getSubcategory());
		articleIntent.putExtra("ARTICLE_COUNTRY", fragment.articles.get(
				position).getCountry());
		articleIntent.putExtra("COMMENTS_NUMBER", fragment.articles.get(
				position).getComments());
		articleIntent.putExtra("LIKES_NUMBER", fragment.articles.get(position)
				.getLikes());

		
		// The position indexes fragment.articles directly, so the list must still hold the items
		// the adapter is showing.
		WeatherHost userHost = (WeatherHost) ServiceLocator.INSTANCE.get(WeatherState.class.getName());
		// The intent is handed to the host rather than started here, so whether and how it
		// launches is decided by launchDetail.
		userHost.launchDetail(AnalyticsAction.ARTCILE_SELECTION, articleIntent, null);
	}
}
