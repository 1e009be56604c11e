/*
 * Checks the action bar refresh: the progress dialog is up while the request runs and is gone,
 * with the refresh flag cleared, once a toast appears. Current conditions go through the HTTP
 * proxy that serverHost points at the stub server. One test points the proxy port at a closed port
 * to get the error toast, and the cleanup method puts the stub port back.
 */
package com.seltevex.paysbasweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.apps.util.ServiceLocator;
import com.apps.weather2.Forecast;
import com.apps.weather2.ForecastRegistry;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CurrentConditionsTest {

	@BeforeClass
	public static void startServer() {
		AppTestSupport.serverHost();
	}

	@After
	public void restoreProxy() {
		System.setProperty("http.proxyPort", AppTestSupport.serverHost().substring("127.0.0.1:".length()));
	}

	private static void refresh() {
		MainActivity main = AppTestSupport.startMain();
		shadowOf(main).clickMenuItem(R.id.action_refresh);
		// Checked straight after the click, before any idling, while the request is still pending.
		assertTrue(main.progressDialog.isShowing());
		AppTestSupport.await(() -> ShadowToast.getLatestToast() != null);
		assertFalse(main.progressDialog.isShowing());
		assertFalse(main.appModel.isRefreshing());
	}

	@Test
	public void refreshActionWritesTheObservationOnTheCityAndToasts() {
		refresh();
		assertEquals("Mise \u00e0 jour effectu\u00e9e avec succ\u00e9s ", ShadowToast.getTextOfLatestToast());
		Forecast amsterdam = ((ForecastRegistry) ServiceLocator.get(ForecastRegistry.class.getName())).getForecast("Amsterdam");
		// After a good refresh Amsterdam's city name holds a time such as "14:05".
		assertTrue(amsterdam.getCityName(), amsterdam.getCityName().matches("\\d\\d:\\d\\d"));
	}

	@Test
	public void unreachableHostGivesTheErrorToast() throws Exception {
		// The port is bound and then released, so nothing listens on it and requests through the
		// proxy fail.
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
		}
		refresh();
		assertEquals("Error: erreur lors le mise \u00e0 jour  ", ShadowToast.getTextOfLatestToast());
	}
}
