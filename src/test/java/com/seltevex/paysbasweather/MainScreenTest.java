/*
 * Checks the main screen built by startMain against the forecasts the feed put in the
 * ForecastRegistry, with WeatherState as the shared state the views follow. Map pages are web
 * views fed by scripts, so tests read the last script a page got and compare it with a Herwijnen
 * value. Other tests click the mode and period buttons, tap the strip of day tiles, draw views
 * onto bitmaps, or change the state or a forecast directly and check that the views follow. The
 * find helpers walk the view tree depth-first for the n-th view of a type.
 */
package com.seltevex.paysbasweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.util.ServiceLocator;
import com.apps.util.WeatherUtils;
import com.apps.views.BitmapCache;
import com.apps.views.DayWeatherView;
import com.apps.views.DetailMode;
import com.apps.views.FavorisLayout;
import com.apps.views.PeriodWeatherDataView;
import com.apps.views.SearchLayout;
import com.apps.views.SizeMode;
import com.apps.views.WeatherView;
import com.apps.views.WindArrowView;
import com.apps.weather2.DayForecast;
import com.apps.weather2.DayPeriod;
import com.apps.weather2.DefaultForecast;
import com.apps.weather2.Forecast;
import com.apps.weather2.ForecastDay;
import com.apps.weather2.ForecastRegistry;
import com.apps.weather2.PeriodForecast;
import com.apps.weather2.WeatherCondition;
import com.apps.weather2.WeatherState;
import com.apps.weather2.WindDirection;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.jasonfry.android.tools.ui.SwipeView;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	private MainActivity main;
	private WeatherState state;

	@BeforeClass
	public static void startServer() {
		AppTestSupport.serverHost();
	}

	@Before
	public void openMainScreen() {
		main = AppTestSupport.startMain();
		state = (WeatherState) ServiceLocator.get(WeatherState.class.getName());
	}

	private PeriodForecast herwijnen(ForecastDay day) {
		ForecastRegistry registry = (ForecastRegistry) ServiceLocator.get(ForecastRegistry.class.getName());
		// The value comes from the date of that day and the period the state has selected for it,
		// as the map script uses.
		return registry.getForecast("Herwijnen").getPeriodForecastByName(WeatherUtils.getForecastDate(day, state),
				state.getDayPeriod(day));
	}

	private static void settle() {
		// Advances the looper clock by three seconds, so delayed work such as animations also
		// runs, not only pending work.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}

	@Test
	public void mapShowsTheCityAndSevenDayPagesWithTheFeedValues() {
		assertEquals("Amsterdam", ((TextView) main.findViewById(R.id.main_city_name)).getText().toString());
		// The swipe view's first child holds the day pages; the page control shows one dot per
		// page.
		assertEquals(7, ((ViewGroup) ((SwipeView) main.findViewById(R.id.real_view_switcher)).getChildAt(0)).getChildCount());
		assertEquals(7, ((ViewGroup) main.findViewById(R.id.page_control)).getChildCount());
		for (int i = 0; i < 7; i++) {
			// Index i + 1 skips the enum's first constant, so the first page pairs with
			// values()[1].
			ForecastDay day = ForecastDay.values()[i + 1];
			String script = AppTestSupport.script(main, AppTestSupport.WEB_VIEWS[i]);
			assertTrue(script, script.contains("getElementById('Herwijnen')"));
			// In the default mode each page's script ends by writing Herwijnen's minimum
			// temperature.
			assertTrue(script, script.endsWith("innerHTML = " + herwijnen(day).getMinTemperature() + ";})()"));
		}
	}

	@Test
	public void windModeSelectsItsIconAndShowsTheWindValues() {
		ImageView wind = (ImageView) main.findViewById(R.id.weather_mode_wind_menu);
		wind.performClick();
		assertEquals(R.drawable.windicon50_selected, shadowOf(wind.getDrawable()).getCreatedFromResId());
		String script = AppTestSupport.script(main, R.id.webview);
		// Wind mode writes the maximum temperature instead and uses arrow icons.
		assertTrue(script, script.endsWith("innerHTML = " + herwijnen(ForecastDay.DAY_ONE).getMaxTemperature() + ";})()"));
		assertTrue(script, script.contains("icons/arrow_"));
	}

	@Test
	public void periodButtonRedrawsTheDayWithThatPeriod() {
		View page = main.findViewById(R.id.day1Layout);
		page.findViewById(R.id.calenddarmenu).performClick();
		assertEquals(View.VISIBLE, page.findViewById(R.id.circle_menu_periodbuttons).getVisibility());
		// Picks whichever of NIGHT and NOON is not current, so the click always changes the
		// period: NIGHT gives NOON, any other period gives NIGHT.
		DayPeriod other = state.getDayPeriod(ForecastDay.DAY_ONE) == DayPeriod.NIGHT ? DayPeriod.NOON : DayPeriod.NIGHT;
		page.findViewById(other == DayPeriod.NOON ? R.id.weather_period_noon_menu : R.id.weather_period_night_menu).performClick();
		assertEquals(other, state.getDayPeriod(ForecastDay.DAY_ONE));
		assertEquals(WeatherUtils.getDayPartName(other, main),
				((TextView) page.findViewById(R.id.circle_menu_selected_period)).getText().toString());
		// herwijnen reads the period now in the state, so this checks the redraw used the new
		// period.
		assertTrue(AppTestSupport.script(main, R.id.webview).endsWith(
				"innerHTML = " + herwijnen(ForecastDay.DAY_ONE).getMinTemperature() + ";})()"));
	}

	@Test
	public void dayTapOpensTheDetailPagerOnThatDayAndCloseHidesIt() {
		FavorisLayout strip = find((ViewGroup) main.findViewById(R.id.mainbackground), FavorisLayout.class);
		// Index 2 counts from zero, so this is the strip's third tile, and DAY_THREE is expected.
		WeatherView third = find(strip, WeatherView.class, 2);
		third.performClick();
		settle();
		assertEquals(ForecastDay.DAY_THREE, state.getCurrentDay());
		SwipeView pager = (SwipeView) main.findViewById(R.id.detailed_day_data_window);
		assertEquals(View.VISIBLE, pager.getVisibility());
		settle();
		// The pager has scrolled two page widths, bringing the third day's page into view.
		assertEquals(2 * pager.getWidth(), pager.getScrollX());
		// The second TextView inside the pager's third day layout holds the update line.
		TextView update = find(find(pager, SearchLayout.class, 2), TextView.class, 1);
		assertTrue(update != null && update.isShown() && update.getText().toString().contains("mise \u00e0 jour"));
		// Changing the shared state alone hides the pager; no close button is clicked.
		state.setDay(ForecastDay.NONE);
		assertEquals(View.GONE, pager.getVisibility());
	}

	@Test
	public void drawerItemOpensItsScreenAndClosesTheDrawer() {
		main.drawerLayout.openDrawer(main.drawerList);
		settle();
		// Every drawer item gets a row in the list.
		assertEquals(main.drawerItems.size(), main.drawerList.getAdapter().getCount());
		AppTestSupport.tapDrawerItem(main, R.string.drawer_about_title);
		settle();
		assertTrue(main.getFragmentManager().findFragmentById(R.id.content_frame) instanceof AboutFragment);
		assertFalse(main.drawerLayout.isDrawerOpen(main.drawerList));
	}

	@Test
	public void nightPanelWithCloudsDrawsTheMoonAndKeepsTheCallersCanvasState() {
		ForecastRegistry registry = (ForecastRegistry) ServiceLocator.get(ForecastRegistry.class.getName());
		// Forces the nearby city's first-night forecast to mostly cloudy; onRefresh below makes
		// the night panel take it up.
		registry.getForecast(state.getNearbyCity()).getPeriodForecastByName(
				WeatherUtils.getForecastDate(ForecastDay.DAY_ONE, state), DayPeriod.NIGHT).setSource(WeatherCondition.MOSTLY_CLOUDY);
		SearchLayout dayOne = find((ViewGroup) main.findViewById(R.id.detailed_day_data_window), SearchLayout.class);
		// The fourth PeriodWeatherDataView, index 3, of the first day layout is the night panel.
		PeriodWeatherDataView night = find(dayOne, PeriodWeatherDataView.class, 3);
		night.onRefresh();
		List<Bitmap> drawn = new ArrayList<Bitmap>();
		// The subclass records each bitmap passed to this drawBitmap overload, so the test can see
		// which icons the panel drew.
		Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
				drawn.add(bitmap);
				super.drawBitmap(bitmap, left, top, paint);
			}
		};
		canvas.save();
		night.draw(canvas);
		// One save made before drawing leaves the count at 2, so every save made inside draw was
		// matched by a restore.
		assertEquals(2, canvas.getSaveCount());
		assertTrue(drawn.contains(BitmapCache.getBitmap(R.drawable.clearmoon44)));
		assertFalse(drawn.contains(BitmapCache.getBitmap(R.drawable.clearsunsmall)));
	}

	@Test
	public void detailPagerBindsTheDisplayedCityWhenTheStationIsNotInTheFeed() {
		ForecastRegistry registry = (ForecastRegistry) ServiceLocator.get(ForecastRegistry.class.getName());
		state.setNearbyCity("Zandvoort");
		// Zandvoort, set as the station, is expected to be absent from the feed, so the panel
		// falls back to the displayed city's forecast.
		state.setCity("Utrecht");
		SearchLayout dayOne = find((ViewGroup) main.findViewById(R.id.detailed_day_data_window), SearchLayout.class);
		assertEquals(registry.getForecast("Utrecht"), find(dayOne, PeriodWeatherDataView.class).getModel());
	}

	static <T extends View> T find(ViewGroup group, Class<T> type) {
		return find(group, type, 0);
	}

	static <T extends View> T find(ViewGroup group, Class<T> type, int index) {
		// A one-element array lets every recursive call share the countdown; index 2 skips two
		// matches and returns the third.
		int[] left = { index };
		return type.cast(search(group, type, left));
	}

	private static View search(ViewGroup group, Class<?> type, int[] left) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			// The post-decrement compares before counting down, and a matching group is counted
			// before its children, so matches are counted in pre-order.
			if (type.isInstance(child) && left[0]-- == 0) {
				return child;
			}
			if (child instanceof ViewGroup) {
				View found = search((ViewGroup) child, type, left);
				if (found != null) {
					return found;
				}
			}
		}
		// Returns null when the group holds no more matches; find's cast passes the null on.
		return null;
	}

	@Test
	public void windArrowsAndHumidityIconsFollowTheValues() {
		PeriodForecast forecast = herwijnen(ForecastDay.DAY_ONE);
		forecast.setWindDirection(WeatherUtils.parseWindDirection("W"));
		main.findViewById(R.id.weather_mode_wind_menu).performClick();
		// "W" parsed and wind mode clicked gives the west arrow in the script.
		assertTrue(AppTestSupport.script(main, R.id.webview).contains("'icons/arrow_west.png'"));
		assertEquals(WindDirection.SOUTH_WEST, WeatherUtils.parseWindDirection("SW"));
		forecast.setWindDirection(WindDirection.SOUTH_EAST);
		// Setting the page view on the state redraws with the new direction without a click.
		state.setPageView(DetailMode.WIND);
		assertTrue(AppTestSupport.script(main, R.id.webview).contains("'icons/arrow_south_east.png'"));

		forecast.setWindSpeed(85);
		state.setPageView(DetailMode.HUMIDITY);
		// In humidity mode the icon follows the value set through setWindSpeed: 85 gives pot75 and
		// 35 gives pot25.
		assertTrue(AppTestSupport.script(main, R.id.webview).contains("'icons/pot75.png'"));
		forecast.setWindSpeed(35);
		state.setPageView(DetailMode.HUMIDITY);
		assertTrue(AppTestSupport.script(main, R.id.webview).contains("'icons/pot25.png'"));
	}

	@Test
	public void stripTileDrawsDayOneFromItsOwnMorningAndRedrawsOnAChange() {
		FavorisLayout strip = find((ViewGroup) main.findViewById(R.id.mainbackground), FavorisLayout.class);
		WeatherView first = find(strip, WeatherView.class, 0);
		Forecast forecast = first.getModel();
		PeriodForecast morning = forecast.getPeriodForecastByName(WeatherUtils.getForecastDate(ForecastDay.DAY_ONE, state), DayPeriod.MORNING);
		// The lookup by date and the lookup by ForecastDay must return the same object.
		assertSame(morning, forecast.getPeriodForecast(ForecastDay.DAY_ONE, DayPeriod.MORNING));
		Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
		first.draw(canvas);
		// After draw the count is back to the canvas's initial 1, so the tile restored each save
		// it made.
		assertEquals(1, canvas.getSaveCount());
		// The second text drawn is the morning minimum with a degree sign, for example "12°" for
		// 12.
		assertEquals(morning.getMinTemperature() + "\u00B0", shadowOf(canvas).getDrawnTextEvent(1).text);
		shadowOf(first).clearWasInvalidated();
		first.onForecastChanged(forecast);
		// A forecast change makes the tile invalidate itself so it is redrawn.
		assertTrue(shadowOf(first).wasInvalidated());
	}

	@Test
	public void dayViewsBindAForecastWithoutAMorningAndShowTheDay() {
		PeriodForecast noon = new PeriodForecast();
		noon.setMaxTemperature(30);
		DayForecast today = new DayForecast();
		today.setPeriodForecast(DayPeriod.NOON, noon);
		DefaultForecast forecast = new DefaultForecast();
		// The day holds only a noon period, so the views must bind without a morning forecast.
		forecast.putDayForecast("DAY1", WeatherUtils.getForecastDate(ForecastDay.DAY_ONE, state), today);
		DayWeatherView tile = new DayWeatherView(main, null, SizeMode.LARGE);
		tile.setDay(ForecastDay.DAY_ONE);
		tile.setModel(forecast);
		assertEquals(View.VISIBLE, find(tile, WeatherView.class).getVisibility());
		// The expected name comes from the first three letters of the day label, upper-cased and
		// looked up in the resources.
		String label = WeatherUtils.getForecastLabel(ForecastDay.DAY_ONE, state.getFeedDate()).substring(0, 3).toUpperCase();
		assertEquals(WeatherUtils.getDayName(label, main.getResources()), find(tile, TextView.class).getText().toString());
		WindArrowView wind = new WindArrowView(main, ForecastDay.DAY_ONE);
		shadowOf(wind).clearWasInvalidated();
		wind.setModel(forecast);
		// Setting a model on the wind arrow invalidates it.
		assertTrue(shadowOf(wind).wasInvalidated());
	}
}
