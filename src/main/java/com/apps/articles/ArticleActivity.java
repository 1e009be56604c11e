/*
 * Shows one article. onCreate reads the image URLs, place, category and counts from the launching
 * Intent, lays out a main image, up to four swipeable images and a page indicator, and then queues
 * a JSON request for the article body. When the reply arrives, ArticleResponseListener fills
 * articleText, article and the counters; on failure, ArticleErrorListener shows an error message,
 * and both hide the progress spinner. updateCounters draws the comment and like badges and needs
 * menu to be set, so it runs from onCreateOptionsMenu and from the response listener only once
 * menu exists. The activity observes the loaded ArticleItem, each onChanged fetches the same URL
 * again, and a font-size preference listener resizes the text.
 */
package com.apps.articles;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.apps.util.ServiceLocator;
import com.apps.weather2.WeatherHost;
import com.apps.weather2.WeatherState;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.seltevex.paysbasweather.R;

import java.util.Locale;

import uk.co.jasonfry.android.tools.ui.PageControl;
import uk.co.jasonfry.android.tools.ui.SwipeView;

public class ArticleActivity extends Activity implements SharedPreferences.OnSharedPreferenceChangeListener, ArticleObserver {

	/**
	 * Null until onCreateOptionsMenu runs; updateCounters dereferences it, so it may only be
	 * called once the menu exists.
	 */
	Menu menu;
	/**
	 * Article id as text, from the ARTICLE_ID extra or "0" when absent; handed to the comments
	 * screens.
	 */
	String articleId;
	TextView articleText;
	/**
	 * Set by ArticleResponseListener from the reply and null until then; while null,
	 * updateCounters keeps the Intent counts and like taps are ignored.
	 */
	ArticleItem article;
	TextView categoryView;
	private AdView adView;
	String mainImageUrl;
	/**
	 * Caption of the main image; every image click listener sends this as the ImageActivity title,
	 * whichever image is opened.
	 */
	String mainImageText;
	String firstImageUrl;
	String secondImageUrl;
	String thirdImageUrl;
	String fourthImageUrl;
	private JsonArrayRequest articleRequest;
	 ImageLoader imageLoader = ArticleApplication.getInstance().getImageLoader();
	 private int currentPage =1;
	 int commentsCount = 0;
	 int likesCount = 0;
	 /**
	  * Size in pixels of the indicator dot drawables; the indicator itself gets this value
	  * multiplied by the screen density.
	  */
	 private int dotSize = 9;

	/**
	 * The font item opens the host's font-size dialog, found through ServiceLocator; home closes
	 * the screen. Returns true for every item, matched or not.
	 */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.increase_font_action: {
			WeatherHost userHost = (WeatherHost) ServiceLocator.instance.getService(WeatherState.class.getName());
			userHost.getActivity().showFontSizeDialog(ArticleActivity.this);
			
			break;
		}
		case android.R.id.home:
			finish();
			break;

		}
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.article_activity_actions, menu);
		// Must be stored before updateCounters, which reaches the badges through this field; until
		// the reply arrives the badges show the counts from the Intent.
		this.menu = menu;
		View cView = menu.findItem(R.id.comments).getActionView();
		updateCounters();		
		cView.setOnClickListener(new CommentsClickListener(this));
		menu.findItem(R.id.like_article).getActionView()
		.setOnClickListener(new LikeClickListener(this));
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features cannot be requested after
		// content is set; it enables the spinner that both listeners switch off.
		this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.article_layout);
		setProgressBarIndeterminateVisibility(true);
		getActionBar().setBackgroundDrawable(this.getResources().getDrawable(R.drawable.mybackactionbar));
		adView = (AdView) this.findViewById(R.id.adarticle);
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);	
		// Paired with the unregister in onDestroy; lets a font-size change resize articleText
		// while this screen is open.
		settings.registerOnSharedPreferenceChangeListener(this);
		
		WeatherHost userHost = (WeatherHost) ServiceLocator.instance
				.getService(WeatherState.class.getName());
		// With article ads off, the banner is removed from the layout; otherwise an ad is loaded
		// with the emulator and one named device marked as test devices.
		if (!userHost.isArticleAdsEnabled()) {
			 adView.setVisibility(View.GONE);
		} else {
			AdRequest adReq = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.addTestDevice("TEST_DEVICE_ID")
			.build();
		adView.loadAd(adReq);
		}
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setTitle("");
		if (imageLoader == null)
			imageLoader = ArticleApplication.getInstance().getImageLoader();
		NetworkImageView articleImage = (NetworkImageView) findViewById(R.id.articleimage);
		Intent intent = getIntent();
		mainImageUrl = intent.getStringExtra("ARTICLE_IMAGE");
		mainImageText = intent.getStringExtra("ARTICLE_IMAGE_TEXT");
		// Both null and the empty string hide the main image.
		if (mainImageUrl != null && !"".equals(mainImageUrl)) {
			articleImage.setVisibility(View.VISIBLE);
			articleImage.setImageUrl(mainImageUrl, imageLoader);
		} else
			articleImage.setVisibility(View.GONE);
		
		
		
		PageControl pagecontrol = (PageControl) findViewById(R.id.page_control);

		SwipeView swipeview = (SwipeView) findViewById(R.id.real_view_switcher);
		
		 ShapeDrawable accent, primary;
		    Shape activeShape = new OvalShape();
		
		   
		            activeShape.resize(dotSize, dotSize);
		            Shape inactiveShape = new OvalShape();
		            inactiveShape.resize(dotSize, dotSize);
		            accent = new ShapeDrawable(activeShape);
		            primary = new ShapeDrawable(inactiveShape);
		        
		

		        accent.setBounds(0, 0, dotSize, dotSize);
		        primary.setBounds(0, 0, dotSize, dotSize);
		        accent.setShape(activeShape);
		        primary.setShape(inactiveShape);
		        // Both dots share one size; orange marks the current page and dark blue the other
		        // pages.
		        accent.getPaint().setColor(Color.rgb(255, 141, 0));
		        primary.getPaint().setColor(Color.rgb(11,36,97));

		        // Indicator size scaled by the screen density
		        DisplayMetrics metrics = getResources().getDisplayMetrics();
		        // Example: at density 2.0 this gives (int)(9 * 2.0) = 18 pixels; at 1.5 it gives
		        // 13, because the cast truncates 13.5.
		        int newW = (int)(dotSize * metrics.density);
		        pagecontrol.setIndicatorSize(newW);
		        
		        

		firstImageUrl = intent.getStringExtra("ARTICLE_IMAGE0");
		if (firstImageUrl != null && !"".equals(firstImageUrl)) {
			NetworkImageView articleImage0 = (NetworkImageView) findViewById(R.id.articleimage1);
			articleImage0.setVisibility(View.VISIBLE);
			((NetworkImageView)findViewById(R.id.articleimage1)).setImageUrl(firstImageUrl, imageLoader);
			((NetworkImageView)findViewById(R.id.articleimage1)).setOnClickListener(new FirstImageClickListener(this));
		} else {
			((NetworkImageView)findViewById(R.id.articleimage1)).setVisibility(View.GONE);
			// With no first extra image, the four children at indexes 1 to 4 are removed and the
			// indicator is hidden.
			swipeview.removeViews(1, 4);
			pagecontrol.setVisibility(View.GONE);
		}

		secondImageUrl = intent.getStringExtra("ARTICLE_IMAGE1");
		// Each later missing image removes the children from its own index through index 4: index
		// 2 removes 3, index 3 removes 2, index 4 removes 1.
		if (secondImageUrl != null && !"".equals(secondImageUrl)) {
			((NetworkImageView)findViewById(R.id.articleimage2)).setVisibility(View.VISIBLE);
			((NetworkImageView)findViewById(R.id.articleimage2)).setImageUrl(secondImageUrl, imageLoader);
			((NetworkImageView)findViewById(R.id.articleimage2)).setOnClickListener(new SecondImageClickListener(this));
		} else
			swipeview.removeViews(2, 3);

		thirdImageUrl = intent.getStringExtra("ARTICLE_IMAGE2");
		if (thirdImageUrl != null && !"".equals(thirdImageUrl)) {
			((NetworkImageView)findViewById(R.id.articleimage3)).setVisibility(View.VISIBLE);
			((NetworkImageView)findViewById(R.id.articleimage3)).setImageUrl(thirdImageUrl, imageLoader);
			((NetworkImageView)findViewById(R.id.articleimage3)).setOnClickListener(new ThirdImageClickListener(this));
		} else
			swipeview.removeViews(3, 2);

		fourthImageUrl = intent.getStringExtra("ARTICLE_IMAGE3");
		if (fourthImageUrl != null && !"".equals(fourthImageUrl)) {
			((NetworkImageView)findViewById(R.id.articleimage4)).setVisibility(View.VISIBLE);
			((NetworkImageView)findViewById(R.id.articleimage4)).setImageUrl(fourthImageUrl, imageLoader);
			((NetworkImageView)findViewById(R.id.articleimage4)).setOnClickListener(new FourthImageClickListener(this));
		} else
			swipeview.removeViews(4, 1);

		
		swipeview.setPageControl(pagecontrol);
		pagecontrol.setActiveDrawable(accent);
		pagecontrol.setInactiveDrawable(primary);
		
		

		articleImage.setOnClickListener(new MainImageClickListener(this));
		Typeface R_Roboto = Typeface.createFromAsset(getAssets(),
				"Roboto-Regular.ttf");
		TextView countryView = (TextView) findViewById(R.id.artcile_country);
		countryView.setTypeface(R_Roboto);
		countryView.setText(intent.getStringExtra("ARTICLE_COUNTRY"));
		categoryView = (TextView) findViewById(R.id.artcile_category);
		categoryView.setText(intent.getStringExtra("ARTICLE_SUBCATEGORY"));		
		categoryView.setTypeface(R_Roboto);
		// Starting counts, 0 when the extra is absent; updateCounters shows these until a loaded
		// ArticleItem replaces them.
		commentsCount  = intent.getIntExtra("COMMENTS_NUMBER", 0);
		likesCount = intent.getIntExtra("LIKES_NUMBER", 0);
		articleText = (TextView) findViewById(R.id.text);
		Typeface R_Roboto2 = Typeface.createFromAsset(getAssets(),
				"Roboto-Regular.ttf");
		articleText.setTypeface(R_Roboto2);
		// Size in sp from the stored preference, 16 when unset; onSharedPreferenceChanged applies
		// later changes with the same key and default.
		articleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, settings.getInt("moobilesoftarticlefontsize", 16));
		
		// This local int goes into the URL; the string copy kept in the field goes to the comments
		// screens.
		int articleId = getIntent().getIntExtra("ARTICLE_ID", 0);
		this.articleId = String.valueOf(getIntent()
				.getIntExtra("ARTICLE_ID", 0));
		// When no user id is stored, the key name itself is sent as usrid.
		String usrid = settings.getString("netherlandsusrid",
				"netherlandsusrid");
		// The request URL appends query parameters to the base URL. phonelang is the display name
		// of the default locale, not its code, so it is encoded.
		String urlFinal = ((WeatherState) userHost).articleDetailsUrl + "&articleid=" + articleId
				+ "&usrid=" + usrid + "&phonelang="
				+ Uri.encode(Locale.getDefault().getDisplayLanguage()) + "&lang="
				 + "EN";
		// The request is kept in a field so that onChanged can queue one for its URL again.
		articleRequest = new JsonArrayRequest(
				urlFinal, new ArticleResponseListener(this), new ArticleErrorListener(this));
		ArticleApplication.getInstance().addToRequestQueue(articleRequest);
	}

	@Override
	protected void onDestroy() {
		// Stops preference callbacks from reaching this activity after it is destroyed.
		PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		// Only the font-size key is acted on; changes to other keys are ignored.
		if (key.equals("moobilesoftarticlefontsize")) {
			int textsize = sharedPreferences.getInt("moobilesoftarticlefontsize",
					16);
			articleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
		}
	}
	
	/**
	 * Prefers the loaded article's counts and falls back to the Intent values. Counts of 9 or less
	 * get one space on each side, so 7 shows as " 7 " and 12 shows as "12".
	 */
	final void updateCounters () {
		// Each action view has its own likes_notification_text child, so this id reaches the
		// comments badge here and the likes badge below.
		TextView commentsBadge = ((TextView)menu.findItem(R.id.comments)
				.getActionView().findViewById(R.id.likes_notification_text));
		if (article != null) {
			commentsCount = article.getComments();
			likesCount = article.getLikes();
		}
		
		if (commentsCount <= 9) {
			commentsBadge.setText(" " + String.valueOf(commentsCount)
					+ " ");
		}
		else if (commentsCount == 0)
			commentsBadge.setText("++");
		else {
			commentsBadge.setText(String.valueOf(commentsCount));
		}
		TextView countLikes = ((TextView)menu.findItem(R.id.like_article)
				.getActionView().findViewById(R.id.likes_notification_text));
		if (likesCount > 9)
			countLikes.setText(String.valueOf(likesCount));
		else
			countLikes
					.setText(" " + String.valueOf(likesCount) + " ");
	}

	@Override
	public void onChanged() {
		setProgressBarIndeterminateVisibility(true);
		// A finished request has dropped its listeners, so a new one for the same URL is queued.
		articleRequest = new JsonArrayRequest(articleRequest.getUrl(), new ArticleResponseListener(this), new ArticleErrorListener(this));
		ArticleApplication.getInstance().addToRequestQueue(articleRequest);
		
	}

	
}
