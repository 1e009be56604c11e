/*
 * Builds the main screen in onCreate. It looks up the shared WeatherState as the app model, fills
 * the drawer with headers and entries, and wires up the drawer toggle and the action bar. It then
 * creates the map fragment and the interstitial, starts GCM registration, and chooses the first
 * fragment from the intent's action. Each screen change goes through showFragment, which replaces
 * content_frame and records a title that onPrepareOptionsMenu later applies. Page swipes select
 * the matching ForecastDay on the model, and the refresh action shows a progress dialog while
 * RefreshHandler runs.
 */
package com.seltevex.paysbasweather;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.SeekBar;

import com.apps.alerts.AlertFragment;
import com.apps.articles.ArticleDetailFragment;
import com.apps.articles.ArticleListFragment;
import com.apps.citysearch.CitySearchFragment;
import com.apps.drawer.DrawerAdapter;
import com.apps.drawer.DrawerItem;
import com.apps.util.ServiceLocator;
import com.apps.weather.WeatherManager;
import com.apps.weather2.ForecastDay;
import com.apps.weather2.WeatherHost;
import com.apps.weather2.WeatherState;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import uk.co.jasonfry.android.tools.ui.SwipeView;

/**
 * The main screen: a drawer of screens around one content frame, which starts on the weather map
 * or on the screen a notification's action names.
 */
public class MainActivity extends Activity implements SwipeView.OnPageChangedListener {

	public AdView adView;
	public com.google.android.gms.ads.InterstitialAd interstitialAd;
	/**
	 * After onCreate, appModel and forecastStore point to the same object.
	 */
	public WeatherHost appModel;
	public WeatherHost forecastStore;
	public List drawerItems;
	public DrawerLayout drawerLayout;
	public ListView drawerList;
	public FragmentManager fragmentManager;
	public String currentTitle;
	public WeatherFragment mapFragment;
	/**
	 * True only when the activity was launched with the MAIN action, not through a notification's
	 * action.
	 */
	public boolean startedFromMain;
	public ProgressDialog progressDialog;
	public Activity hostActivity;
	private Handler messageHandler;
	private DrawerToggleListener drawerToggle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Depends on MeteoMaroc.onCreate having registered WeatherState. Otherwise the lookup
		// returns null and setActivity on the next line fails.
		appModel = (WeatherHost) ServiceLocator.get(WeatherState.class.getName());
		forecastStore = appModel;
		appModel.setActivity(this);
		// The data store stays null until setDataStore is called on the application, so it gets
		// the context only once one exists.
		WeatherManager loader = ((MeteoMaroc) getApplication()).getDataStore();
		if (loader != null) {
			loader.setContext(this);
		}
		messageHandler = new ProgressHandler(this);
		progressDialog = new ProgressDialog(this);
		startedFromMain = "android.intent.action.MAIN".equals(getIntent().getAction());
		setContentView(R.layout.activity_main);

		fragmentManager = getFragmentManager();
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ListView) findViewById(R.id.left_drawer);
		drawerItems = new ArrayList();
		// Headers are built with id 0 and a true flag. Entries use the list size as their id, so
		// with three headers the entry ids run 1 to 6, 8 to 10 and 12 to 14, matching their
		// positions.
		drawerItems.add(new DrawerItem(0, getString(R.string.drawer_header_weather), true));
		addDrawerItem(R.string.drawer_weather_forecast_map_title);
		addDrawerItem(R.string.drawer_weather_forecast_text_title);
		addDrawerItem(R.string.drawer_alert_title);
		addDrawerItem(R.string.drawer_technical_map_title);
		addDrawerItem(R.string.drawer_graphs_title);
		addDrawerItem(R.string.drawer_videos_title);
		drawerItems.add(new DrawerItem(0, getString(R.string.drawer_header_news), true));
		addDrawerItem(R.string.drawer_news_local_title);
		addDrawerItem(R.string.drawer_news_regional_title);
		addDrawerItem(R.string.drawer_news_world_title);
		drawerItems.add(new DrawerItem(0, getString(R.string.drawer_header_options), true));
		addDrawerItem(R.string.drawer_options_city_title);
		addDrawerItem(R.string.drawer_options_general_title);
		addDrawerItem(R.string.drawer_about_title);
		drawerList.setAdapter(new DrawerAdapter(this, R.layout.drawer_list_item, R.layout.drawer_list_item_selected, drawerItems));
		drawerList.setOnItemClickListener(new DrawerItemClickListener(this));
		drawerToggle = new DrawerToggleListener(this, this, drawerLayout, R.drawable.ic_drawer,
				R.string.drawer_open, R.string.drawer_close);
		drawerLayout.setDrawerListener(drawerToggle);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);

		mapFragment = new WeatherFragment();
		interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
		// Posted rather than run here, so AdInitRunnable runs on a later pass of the main looper,
		// after onCreate returns.
		new Handler().post(new AdInitRunnable(this));
		// If the package lookup fails, GCM registration still runs, with version 0.
		int appVersion = 0;
		try {
			appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		new GcmRegisterTask(this, null, appVersion).execute(new Void[0]);

		// Three notification actions each open their own screen. Any other action, including MAIN,
		// shows the map.
		String action = getIntent().getAction();
		if ("OPEN_ALERT_FRAGMENT_ACTION".equals(action)) {
			showFragment(new AlertFragment(), R.string.drawer_alert_title);
		} else if ("OPEN_DETAILED_FORECAST_FRAGMENT_ACTION".equals(action)) {
			showFragment(new ArticleDetailFragment(), R.string.drawer_weather_forecast_text_title);
		} else if ("OPEN_LOCAL_NEWS_FRAGMENT_ACTION".equals(action)) {
			showFragment(new ArticleListFragment("LOCAL"), R.string.drawer_news_local_title);
		} else {
			showMainFragment();
		}
	}

	private void addDrawerItem(int title) {
		// The id is the size before adding, so each entry's id equals its position in the list.
		// Inserting an item earlier shifts every later id.
		drawerItems.add(new DrawerItem(drawerItems.size(), getString(title), null, 0));
	}

	private void showFragment(Fragment fragment, int title) {
		// replace drops whatever fragment content_frame held, and the commit runs asynchronously.
		// The new title reaches the action bar only the next time the options menu is prepared.
		fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commit();
		currentTitle = getString(title);
	}

	public void showMainFragment() {
		// Reuses the single WeatherFragment built in onCreate rather than making a new one each
		// time.
		showFragment(mapFragment, R.string.drawer_weather_forecast_map_title);
	}

	/**
	 * A tap on the city name opens the city search.
	 */
	public void onFavorisClicked() {
		showFragment(new CitySearchFragment(""), R.string.drawer_options_city_title);
	}

	public Handler getMessageHandler() {
		return messageHandler;
	}

	/**
	 * Shows on the given activity the font-size dialog; the size is kept in the preferences.
	 */
	public void showFontSizeDialog(Activity activity) {
		// The dialog can belong to another activity. That activity is kept in hostActivity while
		// the listeners receive this MainActivity.
		hostActivity = activity;
		SeekBar seekBar = new SeekBar(activity);
		// The range is 0 to 40. The bar starts at the stored size, or at 16 when nothing is stored
		// yet.
		seekBar.setMax(40);
		seekBar.setProgress(PreferenceManager.getDefaultSharedPreferences(activity).getInt("moobilesoftarticlefontsize", 16));
		seekBar.setOnSeekBarChangeListener(new FontSizeSeekListener(this));
		new AlertDialog.Builder(activity).setView(seekBar)
				.setPositiveButton(android.R.string.ok, new DismissDialogListener(this)).show();
	}

	public Bitmap captureView(View view) {
		// Math.max keeps each side at least one pixel because createBitmap rejects zero sizes. For
		// example, a view not yet laid out (0 by 0) yields a 1 by 1 bitmap.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * Swiping the map or the day detail pager selects the day of the new page; an open detail
	 * pager follows it.
	 */
	@Override
	public void onPageChanged(int oldPage, int newPage) {
		// Index 0 of ForecastDay is CURRENT, so page 0 maps to DAY_ONE. For example, newPage 2
		// gives index 3, which is DAY_THREE.
		ForecastDay day = ForecastDay.values()[newPage + 1];
		appModel.setSelectedDay(day);
		// The day is set again only when a day is open (not NONE) and differs from the swiped one,
		// so an open detail pager follows without re-setting the same day.
		if (!appModel.getCurrentDay().equals(ForecastDay.NONE) && !appModel.getCurrentDay().equals(day)) {
			appModel.setDay(day);
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs in onPostCreate, after onCreate and state restoration have both finished.
		drawerToggle.syncState();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_activity_actions, menu);
		SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
		// The listener gets the SearchView itself along with this activity.
		searchView.setOnQueryTextListener(new SearchQueryListener(this, searchView));
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// This is where the currentTitle recorded by showFragment is applied.
		setTitle(currentTitle);
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * The refresh action fetches the current conditions once; RefreshHandler turns the automatic
	 * refresh off again after it has started.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// An item that the drawer toggle consumes goes no further, so it never reaches the refresh
		// check.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		if (item.getItemId() == R.id.action_refresh) {
			progressDialog.setMessage(getString(R.string.refresh_string));
			progressDialog.show();
			// The flag is set before RefreshHandler gets its message, so the model is already
			// marked as refreshing when the handler runs.
			appModel.setRefreshing(true);
			new RefreshHandler(this).sendEmptyMessage(0);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
