/*
 * Turns a tap on a navigation drawer row into a screen change. It looks up the tapped DrawerItem
 * in the activity's list and, unless that item is already selected, picks a destination by testing
 * the item's title against a series of drawer title strings. The matching branch logs an analytics
 * action (except About), replaces whatever occupies content_frame with a new or reused fragment,
 * and stores the drawer string in the activity's currentTitle. The drawer is then closed.
 */
package com.seltevex.paysbasweather;

import android.view.View;
import android.widget.AdapterView;
import com.apps.alerts.AlertFragment;
import com.apps.alerts.TechnicalMapListFragment;
import com.apps.articles.ArticleDetailFragment;
import com.apps.articles.ArticleListFragment;
import com.apps.citysearch.CitySearchFragment;
import com.apps.drawer.DrawerItem;
import com.apps.settings.SettingsFragment;
import com.apps.videos.VideosFragment;
import com.apps.weather2.AnalyticsAction;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;

	DrawerItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	/* handle menu item clicks */
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Position indexes drawerItems directly, so the list must be in the same order as the rows
		// the drawer shows, and the cast needs every entry to be a DrawerItem.
		DrawerItem drawerItem = (DrawerItem) activity.drawerItems.get(position);

		// Tapping the item that is already selected does nothing at all, not even closing the
		// drawer.
		if (!drawerItem.isSelected()) {

			// Titles are matched with contains, not equals, and branches are tried top to bottom,
			// so a title containing several drawer strings goes to the first that matches; a title
			// matching none changes no screen but still closes the drawer.
			if (drawerItem.getTitle().contains(
					activity.getString(R.string.drawer_alert_title))) {
				AlertFragment alertFragment = new AlertFragment();
				// Only the alerts screen is logged as ALERT_MENU_SELECTION; the other logged
				// screens use MENU_SELECTION.
				activity.appModel
						.trackAction(AnalyticsAction.ALERT_MENU_SELECTION);

				// replace removes the fragment currently in content_frame, and commit schedules
				// the transaction to run later on the main thread rather than at once.
				activity.fragmentManager
						.beginTransaction()
						.replace(R.id.content_frame, alertFragment).commit();

				// currentTitle gets the drawer string itself, not the item's full title, which may
				// be longer since matching uses contains.
				activity.currentTitle = activity
						.getString(R.string.drawer_alert_title);
			} else if (drawerItem.getTitle().contains(
					activity.getString(R.string.drawer_technical_map_title))) {
				// Fully qualified because two TechnicalMapsFragment classes are used: this one
				// from technicalmaps2, the graphs entry's from technicalmaps.
				com.apps.technicalmaps2.TechnicalMapsFragment mapFragment = new com.apps.technicalmaps2.TechnicalMapsFragment();
				activity.appModel.trackAction(AnalyticsAction.MENU_SELECTION);
				activity.fragmentManager
						.beginTransaction()
						.replace(R.id.content_frame, mapFragment).commit();

				activity.currentTitle = activity
						.getString(R.string.drawer_technical_map_title);
			} else if (drawerItem.getTitle().contains(
					activity.getString(R.string.drawer_graphs_title))) {
				com.apps.technicalmaps.TechnicalMapsFragment mapFragment = new com.apps.technicalmaps.TechnicalMapsFragment();
				activity.appModel.trackAction(AnalyticsAction.MENU_SELECTION);
				activity.fragmentManager
						.beginTransaction()
						.replace(R.id.content_frame, mapFragment).commit();

				activity.currentTitle = activity
						.getString(R.string.drawer_graphs_title);
			}

			else if (drawerItem.getTitle().contains(
					activity.getString(R.string.drawer_news_local_title))) {
				// The three news entries share ArticleListFragment and differ only in the category
				// string passed in: LOCAL here, ARABWORLD and WORLD below.
				ArticleListFragment mFragment = new ArticleListFragment("LOCAL");
				activity.appModel.trackAction(AnalyticsAction.MENU_SELECTION);
				activity.fragmentManager
						.beginTransaction()
						.replace(R.id.content_frame, mFragment).commit();

				activity.currentTitle = activity
						.getString(R.string.drawer_news_local_title);
			} else if (drawerItem.getTitle().contains(
					activity.getString(R.string.drawer_news_regional_title))) {
				ArticleListFragment mFragment = new ArticleListFragment(
						"ARABWORLD");
				activity.appModel.trackAction(AnalyticsAction.MENU_SELECTION);
				activity.fragmentManager
						.beginTransaction()
						.replace(R.id.content_frame, mFragment).commit();

				activity.currentTitle = activity
						.getString(R.string.drawer_news_regional_title);
			} else if (drawerItem.getTitle().contains(
					activity.getString(R.string.drawer_news_world_title))) {
				ArticleListFragment mFragment = new ArticleListFragment("WORLD");
				activity.appModel.trackAction(AnalyticsAction.MENU_SELECTION);
				activity.fragmentManager
						.beginTransaction()
						.replace(R.id.content_frame, mFragment).commit();

				activity.currentTitle = activity
						.getString(R.string.drawer_news_world_title);
			} else if (drawerItem.getTitle().contains(
					activity.getString(R.string.drawer_options_general_title))) {
				SettingsFragment settingsFragment = new SettingsFragment();
				activity.appModel.trackAction(AnalyticsAction.MENU_SELECTION);
				activity.fragmentManager
						.beginTransaction()
						.replace(R.id.content_frame, settingsFragment)
						.commit();

				activity.currentTitle = activity
						.getString(R.string.drawer_options_general_title);
			} else if (drawerItem.getTitle().contains(
					activity.getString(R.string.drawer_options_city_title))) {
				// Opens city search with an empty query, whereas SearchQueryListener passes the
				// text the user submitted.
				CitySearchFragment citySearchFragment = new CitySearchFragment("");
				activity.appModel.trackAction(AnalyticsAction.MENU_SELECTION);
				activity.fragmentManager
						.beginTransaction()
						.replace(R.id.content_frame, citySearchFragment)
						.commit();

				activity.currentTitle = activity
						.getString(R.string.drawer_options_city_title);
			} else if (drawerItem.getTitle().contains(
					activity.getString(R.string.drawer_technical_map_title))) {
				TechnicalMapListFragment mapFragment = new TechnicalMapListFragment();
				activity.appModel.trackAction(AnalyticsAction.MENU_SELECTION);
				activity.fragmentManager
						.beginTransaction()
						.replace(R.id.content_frame, mapFragment).commit();

				activity.currentTitle = activity
						.getString(R.string.drawer_technical_map_title);
			} else if (drawerItem.getTitle().contains(
					activity.getString(R.string.drawer_weather_forecast_map_title))) {
				// The activity's shared mapFragment is reused instead of creating a new one, and
				// loadAd() is called after the replace.
				activity.fragmentManager
						.beginTransaction()
						.replace(R.id.content_frame, activity.mapFragment)
						.commit();
				// Turns off the activity's indeterminate progress indicator.
				activity.setProgressBarIndeterminateVisibility(false);
				activity.appModel.trackAction(AnalyticsAction.MENU_SELECTION);
				activity.mapFragment.loadAd();

				activity.currentTitle = activity
						.getString(R.string.drawer_weather_forecast_map_title);
			} else if (drawerItem.getTitle().contains(
					activity.getString(R.string.drawer_weather_forecast_text_title))) {
				ArticleDetailFragment webFragment = new ArticleDetailFragment();
				activity.appModel.trackAction(AnalyticsAction.MENU_SELECTION);
				activity.fragmentManager
						.beginTransaction()
						.replace(R.id.content_frame, webFragment).commit();

				activity.currentTitle = activity
						.getString(R.string.drawer_weather_forecast_text_title);
			} else if (drawerItem.getTitle().contains(
					activity.getString(R.string.drawer_about_title))) {
				// About is the only destination that does not call trackAction.
				AboutFragment aboutFragment = new AboutFragment();
				activity.fragmentManager
						.beginTransaction()
						.replace(R.id.content_frame, aboutFragment).commit();

				activity.currentTitle = activity
						.getString(R.string.drawer_about_title);
			}

			else if (drawerItem.getTitle().contains(
					activity.getString(R.string.drawer_videos_title))) {
				VideosFragment videosFragment = new VideosFragment();
				activity.appModel.trackAction(AnalyticsAction.MENU_SELECTION);
				activity.fragmentManager
						.beginTransaction()
						.replace(R.id.content_frame, videosFragment).commit();

				activity.currentTitle = activity
						.getString(R.string.drawer_videos_title);
			}

			// Runs for every tap on an unselected item, including one whose title matched no
			// branch.
			activity.drawerLayout.closeDrawer(activity.drawerList);
		}
	}

}
