/*
 * Robolectric test that choosing Fahrenheit in the general settings changes the number the
 * forecast map's WebView script writes. It checks this both in the running screen and after a
 * fresh MainActivity start, which has to read the stored choice. openFromDrawer taps a drawer item
 * and flushes the main looper so the new fragment is in place. assertShowsFahrenheit works out the
 * expected value from the Herwijnen day-one minimum held in the shared ForecastRegistry.
 */
package com.seltevex.paysbasweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.preference.ListPreference;
import android.webkit.WebView;
import android.widget.ListView;

import com.apps.settings.SettingsFragment;
import com.apps.util.ServiceLocator;
import com.apps.util.WeatherUtils;
import com.apps.weather2.ForecastDay;
import com.apps.weather2.ForecastRegistry;
import com.apps.weather2.WeatherState;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@BeforeClass
	public static void startServer() {
		AppTestSupport.serverHost();
	}

	private static void openFromDrawer(MainActivity main, int title) {
		AppTestSupport.tapDrawerItem(main, title);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The expected figure is Herwijnen's DAY_ONE minimum for the current day period, converted
	 * with the same WeatherUtils helper. The map script must end by assigning exactly that number
	 * to an element's innerHTML.
	 */
	private static void assertShowsFahrenheit(MainActivity main) {
		WeatherState state = (WeatherState) ServiceLocator.get(WeatherState.class.getName());
		ForecastRegistry registry = (ForecastRegistry) ServiceLocator.get(ForecastRegistry.class.getName());
		int celsius = registry.getForecast("Herwijnen").getPeriodForecastByName(
				WeatherUtils.getForecastDate(ForecastDay.DAY_ONE, state), state.getDayPeriod(ForecastDay.DAY_ONE)).getMinTemperature();
		String script = AppTestSupport.script(main, R.id.webview);
		assertTrue(script, script.endsWith("innerHTML = " + WeatherUtils.celsiusToFahrenheit(celsius) + ";})()"));
	}

	@Test
	public void fahrenheitChosenInSettingsShowsOnTheMap() {
		MainActivity main = AppTestSupport.startMain();
		openFromDrawer(main, R.string.drawer_options_general_title);
		SettingsFragment settings = (SettingsFragment) main.getFragmentManager().findFragmentById(R.id.content_frame);
		ListPreference temperature = (ListPreference) settings.findPreference("temperature");
		assertEquals("Temperature : C", temperature.getTitle().toString());
		assertEquals("Wind : kmph", settings.findPreference("wind").getTitle().toString());
		// The city list preference is expected to offer 23 entries.
		assertEquals(23, ((ListPreference) settings.findPreference("netherlandscityname")).getEntries().length);

		ListView list = (ListView) settings.getView().findViewById(android.R.id.list);
		// Item 0 of the preference list is the temperature preference, and clicking it opens its
		// choice dialog.
		shadowOf(list).performItemClick(0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Entry 1 of the dialog's list is the Fahrenheit choice tapped below.
		assertEquals("Fahrenheit (°F)", dialog.getListView().getAdapter().getItem(1).toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the dialog is drawn before the tap
		shadowOf(dialog.getListView()).performItemClick(1);
		// The looper is flushed so the preference change and its title update run before the title
		// is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Temperature : F", temperature.getTitle().toString());

		openFromDrawer(main, R.string.drawer_weather_forecast_map_title);
		WebView day1 = (WebView) main.findViewById(R.id.webview);
		// Robolectric's WebView loads no page, so the client's onPageFinished is called by hand to
		// make it run its script.
		shadowOf(day1).getWebViewClient().onPageFinished(day1, "file:///android_asset/");
		assertShowsFahrenheit(main);
		// the next start reads the stored setting
		assertShowsFahrenheit(AppTestSupport.startMain());
	}
}
