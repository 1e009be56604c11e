package com.apps.comments;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonArrayRequest;
import com.apps.articles.ArticleApplication;
import com.apps.util.ServiceLocator;
import com.apps.weather2.WeatherHost;
import com.apps.weather2.WeatherState;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.seltevex.paysbasweather.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists an article's comments and lets the user open the form to add one when commenting is
 * allowed.
 */
public class CommentsActivity extends Activity {
	
	private Menu optionsMenu;
	private AdView adView;
	CommentsAdapter commentsAdapter;
	ImageLoader imageLoader;
	/**
	 * Initialized but never changed here; every load fetches the same list.
	 */
	private int currentPage = 1;
	List comments;
	private String source;

    /**
     * Stays empty when the ARTICLE_ID extra is absent; getStringExtra returns null then, so it
     * becomes null.
     */
    String articleId = "";

    boolean commentsAllowed = true;

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
	    switch (item.getItemId()) {
	    case android.R.id.home: 
            finish();
            break;
        case R.id.update_comment_action: 
            loadComments();
            break;
        default:
            break;
        }
        // Returning true for every item, including unknown ones, stops further menu handling.
        return true;
    }
    
	
	public CommentsActivity() {
		
		// The same list object is given to the adapter, so it must be cleared and refilled in
		// place, never replaced.
		comments = new ArrayList();
		source = "local";
		this.imageLoader = ArticleApplication.getInstance().getImageLoader();
        
	}
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        
        this.optionsMenu = menu;
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.comments_actions, menu);
        final MenuItem addComment = menu.findItem(R.id.add_comment_action);
        View addCommentView = addComment.getActionView();
        addCommentView.setOnClickListener(new AddCommentClickListener(this));
        // Must run after inflate, since it looks the item up in optionsMenu.
        updateAddCommentBadge();
        return super.onCreateOptionsMenu(menu);
        
    }

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		articleId = getIntent().getStringExtra("ARTICLE_ID");
        commentsAllowed = getIntent().getBooleanExtra("COMMENT_ALLOWED", true);
		// Must be requested before setContentView or the window throws.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.comments_listview);

		setProgressBarIndeterminateVisibility(true);
		getActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.mybackactionbar));
		getActionBar().setDisplayHomeAsUpEnabled(true);
		adView = (AdView)findViewById(R.id.adarticle);
		WeatherHost wh = (WeatherHost) ServiceLocator.getService(WeatherState.class.getName());

		// Ads are requested only when isArticleAdsEnabled() is true; otherwise the ad view is removed from
		// layout.
		if(!wh.isArticleAdsEnabled()) {

			adView.setVisibility(View.GONE);

		} else {

			// Load an ad request.
			AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.addTestDevice("TEST_DEVICE_ID")             // An example device ID
			.build();
			adView.loadAd(adRequest);

		}
		final ListView commentsList = (ListView)findViewById(R.id.articlesList);
		commentsAdapter = new CommentsAdapter(this, comments);
		commentsList.setAdapter(commentsAdapter);
		// Called after the adapter is set so the response can notify it.
		loadComments();
	}



    private void loadComments() {
    	
    	// Turns the indicator on at the start of a reload; the response or error listener turns it
    	// off.
    	setProgressBarIndeterminateVisibility(true);
    	// Cleared through the adapter before the new request, so the list view is told, and the
    	// list is empty until the response arrives and stays empty on error.
    	commentsAdapter.clear();
    	WeatherHost wh = (WeatherHost) ServiceLocator.getService(WeatherState.class.getName());
    	
    	
    	// articleId is appended unencoded; a null id adds the text "null". The display language is
    	// encoded, since it may hold spaces or non-ASCII letters.
    	String endUrl = ((WeatherState)wh).commentsUrl + "&id=" + articleId + "&phonelang=" + Uri.encode(Locale.getDefault().getDisplayLanguage()) + "&lang=" + "EN";
    	
    	JsonArrayRequest commentsRequest = new JsonArrayRequest
                (endUrl, 
                		new CommentsResponseListener(this), 
                		new CommentsErrorListener(this));
        
    	// Adding request to request queue
        ArticleApplication.getInstance().addToRequestQueue(commentsRequest);
    	
    }
    private void updateAddCommentBadge() {
        
        final MenuItem addComment = optionsMenu.findItem(R.id.add_comment_action);
        View actionView = addComment.getActionView();
        TextView textView = (TextView)actionView.findViewById(R.id.likes_notification_text);
        // The badge always shows "++" rather than a count.
        textView.setText("++");
    
    }


}
