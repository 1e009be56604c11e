/*
 * Full-screen viewer for one image. onCreate shows the ARTICLE_IMAGE URL through the shared
 * ImageLoader, or hides the image view when that extra is null or empty, and uses
 * ARTICLE_IMAGE_TEXT as the action-bar title. The menu offers the same font-size dialog as the
 * article screen, and the home button closes the viewer.
 */
package com.apps.articles;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.apps.util.ServiceLocator;
import com.apps.weather2.WeatherHost;
import com.apps.weather2.WeatherState;
import com.seltevex.paysbasweather.R;

public class ImageActivity extends Activity {



	
	private int imageIndex = 1;
	private int count = 0;
	private int position = 0;
	
	 ImageLoader imageLoader = ArticleApplication.getInstance().getImageLoader();
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.image_activity_actions, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.increase_font_action: {
			WeatherHost userHost = (WeatherHost) ServiceLocator.instance.getService(WeatherState.class.getName());
			// Makes the same host call that ArticleActivity makes, but passes this viewer as the
			// dialog's activity.
			userHost.getActivity().showFontSizeDialog(this);
			break;
		}
		case android.R.id.home:
			finish();
			break;

		}
		// Every item is reported as handled, whether it matched a case or not.
		return true;
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features cannot be requested after
		// content is set.
		this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.image_activity_layout);
		
		getActionBar().setBackgroundDrawable(
				this.getResources().getDrawable(R.drawable.mybackactionbar));
		

		getActionBar().setDisplayHomeAsUpEnabled(true);
		 if (imageLoader == null)
	            imageLoader = ArticleApplication.getInstance().getImageLoader();
		NetworkImageView articleImage = (NetworkImageView) findViewById(R.id.articleimage);
		Intent intent = getIntent();
		
		// The extra is read again for each check and for the load; both null and empty hide the
		// view.
		if (intent.getStringExtra("ARTICLE_IMAGE") != null && !"".equals(intent.getStringExtra("ARTICLE_IMAGE")) ) {
			articleImage.setVisibility(View.VISIBLE);
			articleImage.setImageUrl(intent.getStringExtra("ARTICLE_IMAGE"), imageLoader);
		}
			
		else
			articleImage.setVisibility(View.GONE);
		
		getActionBar().setTitle(intent.getStringExtra("ARTICLE_IMAGE_TEXT"));
	}
	
	

	
}
