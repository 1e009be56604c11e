/*
 * Robolectric tests of how SplashActivity loads the feed. A good feed leads to MainActivity with
 * the shared state filled in, while an unreachable host or a feed version the app rejects shows
 * the server-problem dialog instead. One test also checks that WeatherDataParser accepts a feed
 * missing most per-day moon, tide and fishing attributes. Tests change the system properties
 * "weather.server.host" and "stub.version". restoreServer clears stub.version after each test and
 * calls serverHost again.
 */
package com.seltevex.paysbasweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.apps.util.ServiceLocator;
import com.apps.weather.xml.WeatherDataParser;
import com.apps.weather2.ForecastDay;
import com.apps.weather2.ForecastMaps;
import com.apps.weather2.ForecastRegistry;
import com.apps.weather2.MoonPhase;
import com.apps.weather2.WeatherState;

import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.parsers.SAXParserFactory;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@BeforeClass
	public static void startServer() {
		AppTestSupport.serverHost();
	}

	@After
	public void restoreServer() {
		// The stub server writes stub.version into the feed's version attribute and uses 2.0 when
		// the property is unset, so clearing it restores a normal feed.
		System.clearProperty("stub.version");
		AppTestSupport.serverHost();
	}

	@Test
	public void loadsTheFeedAndOpensTheMainScreen() {
		// loadFeed returns the intent the splash started next, which must be MainActivity's MAIN
		// intent.
		Intent next = AppTestSupport.loadFeed();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(Intent.ACTION_MAIN, next.getAction());
		WeatherState state = (WeatherState) ServiceLocator.get(WeatherState.class.getName());
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), state.getFeedDate());
		ForecastRegistry registry = (ForecastRegistry) ServiceLocator.get(ForecastRegistry.class.getName());
		// DAY_SEVEN must be present; the stub feed carries eight days for each city.
		assertNotNull(registry.getForecast("Amsterdam").getDayForecast(com.apps.weather2.ForecastDay.DAY_SEVEN));
		// "netherlandsusrid" is the default the app holds before any feed arrives. The server
		// swaps an empty or default usrid for a generated "nl…" id, so a different stored value
		// shows the feed's usrid was saved.
		assertNotEquals("netherlandsusrid", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getString("netherlandsusrid", "netherlandsusrid"));
	}

	@Test
	public void serverDownShowsTheProblemDialogAndQuitCloses() throws Exception {
		String closed = AppTestSupport.closedHost();
		// Both the system property and the shared WeatherState are pointed at closedHost's value,
		// so every request the splash makes goes there.
		System.setProperty("weather.server.host", closed);
		((WeatherState) ServiceLocator.get(WeatherState.class.getName())).setServerHost(closed);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		AlertDialog dialog = awaitDialog();
		assertEquals(splash.getString(R.string.serverproblem_string), shadowOf(dialog).getMessage().toString());
		// The negative button is the quit choice, which must finish the splash.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isFinishing());
	}

	@Test
	public void wrongFeedVersionShowsTheProblemDialog() {
		// "1.0" differs from the server's default "2.0", so the feed carries a version the app has
		// to refuse; no next activity may be started.
		System.setProperty("stub.version", "1.0");
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		awaitDialog();
		assertNotNull(splash);
		assertEquals(null, shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void feedWithoutSomeDaysMoonTideAndFishingValuesStillParses() throws Exception {
		// A full load runs first, and the hand-made feed is then parsed over the state it left.
		AppTestSupport.loadFeed();
		// The feed has no city elements and gives moonphase only for days 1 and 7, coef only for
		// day 2 and fishing only for day 3. Parsing must still store day seven's phase and the
		// usrid.
		String feed = "<weatherdata version='2.0' date='" + new SimpleDateFormat("yyyy-MM-dd").format(new Date())
				+ "' hour='9' weatheralert='0' morninghour='10' noonhour='15' eveninghour='20' nighthour='23'"
				+ " season='WINTER' maxbigads='2' actionsadtrigger1='3' actionsadtrigger2='6' localnews='1' worldnews='1'"
				+ " usrid='nl42' moonillumination7='40' moonphase1='FULL' moonphase7='NEW' coef2='80' fishing3='4'/>";
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// The factory is set namespace-aware before the reader is made.
		factory.setNamespaceAware(true);
		XMLReader reader = factory.newSAXParser().getXMLReader();
		reader.setContentHandler(new WeatherDataParser(RuntimeEnvironment.getApplication()));
		reader.parse(new InputSource(new StringReader(feed)));
		ForecastMaps maps = (ForecastMaps) ServiceLocator.get(ForecastMaps.class.getName());
		assertEquals(MoonPhase.NEW, maps.getMoonPhase(ForecastDay.DAY_SEVEN));
		assertEquals("nl42", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getString("netherlandsusrid", null));
	}

	/**
	 * Polls until any dialog exists, then casts it to AlertDialog and requires that it is showing.
	 */
	private static AlertDialog awaitDialog() {
		AppTestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}
}
