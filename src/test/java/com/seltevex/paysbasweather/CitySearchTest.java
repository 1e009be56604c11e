/*
 * Drives the city search against the stub server from three places: the drawer's city screen, the
 * action bar's search view and the SelectCityActivity dialog. Each search types a term, clicks the
 * search button, then idles the main looper until the result list holds one town of the expected
 * name. Choosing clicks that row and checks that its name and label reach the default shared
 * preferences and the main screen's city title. A further test recreates the activity while the
 * search is open and expects the weather screen back.
 */
package com.seltevex.paysbasweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.apps.citysearch.CitySearchFragment;
import com.apps.weather2.LabeledText;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CitySearchTest {

	private MainActivity main;

	@BeforeClass
	public static void startServer() {
		// serverHost starts the stub server on its first call in the JVM and sets the host
		// property, so it must run before startMain loads the feed.
		AppTestSupport.serverHost();
	}

	@Before
	public void openMainScreen() {
		// a touch screen: lists select nothing until tapped
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
		main = AppTestSupport.startMain();
	}

	private View openFromDrawer() {
		AppTestSupport.tapDrawerItem(main, R.string.drawer_options_city_title);
		// The drawer tap only schedules the fragment change; idling runs it, so the content frame
		// holds the search fragment before its view is returned.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.getFragmentManager().findFragmentById(R.id.content_frame) instanceof CitySearchFragment);
		return main.getFragmentManager().findFragmentById(R.id.content_frame).getView();
	}

	private static void search(View root, String text) {
		((EditText) root.findViewById(R.id.citynameedittext)).setText(text);
		// The results arrive asynchronously, so callers wait for them with listed.
		root.findViewById(R.id.searchbutton).performClick();
	}

	private static ListView listed(View root, String name) {
		ListView list = (ListView) root.findViewById(R.id.mylist2);
		// A list that still holds an earlier one-row result with the same name passes at once,
		// which emptyBoxKeepsThePreviousTerm relies on.
		AppTestSupport.await(() -> list.getAdapter().getCount() == 1
				&& ((LabeledText) list.getAdapter().getItem(0)).getName().equals(name));
		return list;
	}

	/** Picks the only row and checks the saved preferences and the main screen. */
	private void choose(ListView list) {
		// The row is read before the click, because in the drawer case the click goes on to the
		// weather screen.
		LabeledText town = (LabeledText) list.getAdapter().getItem(0);
		shadowOf(list).performItemClick(0);
		shadowOf(Looper.getMainLooper()).idle();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
		assertEquals(town.getName(), prefs.getString("netherlandsdisplayedfavoriscity", null));
		// The label, not the name, is stored under this key; for the Nijmegen row the label is
		// Arnhem.
		assertEquals(town.getLabel(), prefs.getString("netherlandscityname", null));
		assertEquals(town.getName(), ((TextView) main.findViewById(R.id.main_city_name)).getText().toString());
	}

	@Test
	public void drawerSearchListsTheTownAndTheChoiceShowsIt() {
		View root = openFromDrawer();
		// The count is taken before searching, so the wait below ends only on a toast shown after
		// this search.
		int toasts = ShadowToast.shownToastCount();
		search(root, "Nijm");
		ListView list = listed(root, "Nijmegen");
		AppTestSupport.await(() -> ShadowToast.shownToastCount() > toasts);
		assertEquals("Mise \u00e0 jour effectu\u00e9e avec succ\u00e9s ", ShadowToast.getTextOfLatestToast());
		assertEquals("Arnhem", ((LabeledText) list.getAdapter().getItem(0)).getLabel());
		choose(list);
		assertTrue(main.getFragmentManager().findFragmentById(R.id.content_frame) instanceof WeatherFragment);
	}

	@Test
	public void drawerSearchSurvivesARecreatedScreen() {
		// Built here instead of through startMain so that recreate() can be called on the
		// controller; the map pages are not finished.
		ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, AppTestSupport.loadFeed()).setup();
		main = screen.get();
		openFromDrawer();
		// recreate() replaces the activity, so main must point at the new instance.
		main = screen.recreate().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.getFragmentManager().findFragmentById(R.id.content_frame) instanceof WeatherFragment);
	}

	@Test
	public void actionBarQueryOpensTheSearchWithItsResults() {
		RoboMenu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
		// Submitting with true acts as a keyboard submit and fires the query listener.
		searchView.setQuery("Zwol", true);
		shadowOf(Looper.getMainLooper()).idle();
		choose(listed(main.getFragmentManager().findFragmentById(R.id.content_frame).getView(), "Zwolle"));
	}

	@Test
	public void selectCityActivityDialogSearchesAndSavesTheChoice() {
		SelectCityActivity select = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The search lives in a dialog, so its views are reached through the dialog's root view.
		search(dialog.findViewById(R.id.citynameedittext).getRootView(), "Tilb");
		choose(listed(dialog.findViewById(R.id.mylist2).getRootView(), "Tilburg"));
		assertTrue(select.isFinishing());
	}

	@Test
	public void emptyBoxKeepsThePreviousTerm() throws InterruptedException {
		Robolectric.buildActivity(SelectCityActivity.class).setup();
		View root = ShadowDialog.getLatestDialog().findViewById(R.id.mylist2).getRootView();
		search(root, "Venl");
		listed(root, "Venlo");
		search(root, "");
		// listed would pass at once on the old list, so the sleep gives an empty search time to
		// change the list before it is checked again.
		Thread.sleep(1000);
		listed(root, "Venlo");
	}
}
