/*
 * Binds a list of ArticleItem entries to list_row rows: title, date, place, subcategory, a
 * category-styled label and a thumbnail loaded through the shared Volley ImageLoader. Rows are
 * recycled through convertView, and the inflater is looked up on first use.
 */
package com.apps.articles;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.apps.util.WeatherUtils;
import com.seltevex.paysbasweather.R;

import java.util.List;

public class ArticleAdapter extends BaseAdapter {
	private Activity activity;
	private LayoutInflater inflater;
	/**
	 * Raw list read by position; each element must be an ArticleItem, or getView throws
	 * ClassCastException.
	 */
	private List items;
	ImageLoader imageLoader = ArticleApplication.getInstance().getImageLoader();

	public ArticleAdapter(Activity activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int location) {
		return items.get(location);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids follow list order, not articleId.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (inflater == null)
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A recycled row is reused as it is; every field below is set again on each call, so no
		// earlier article's values remain.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.list_row, null);

		if (imageLoader == null)
			imageLoader = ArticleApplication.getInstance().getImageLoader();
		NetworkImageView thumb = (NetworkImageView) convertView
				.findViewById(R.id.thumbnail);
		TextView title = (TextView) convertView.findViewById(R.id.title);
		TextView country = (TextView) convertView
				.findViewById(R.id.artcile_country);
		Typeface R_Roboto = Typeface.createFromAsset(activity.getAssets(),
				"Roboto-Regular.ttf");
		TextView category = (TextView) convertView
				.findViewById(R.id.artcile_category);
		title.setTypeface(R_Roboto);
		country.setTypeface(R_Roboto);
		category.setTypeface(R_Roboto);
		TextView date = (TextView) convertView.findViewById(R.id.article_date);
	

		
		ArticleItem m = (ArticleItem) items.get(position);
		// The category chooses both the label background and the thumbnail background colour,
		// which sits behind the thumbnail image.
		category.setBackgroundResource(WeatherUtils.getCategoryDrawable(m.getCategory()));
		
		thumb.setBackgroundResource(WeatherUtils.getCategoryColor(m.getCategory()));
		thumb.setImageUrl(m.getSmallImage(),
				imageLoader);

		date.setText(m.getDate());
		country.setText(m.getCountry());
		category.setText(m.getSubcategory());
		title.setText(m.getTitle());
		
		return convertView;
	}

}
