package com.seltevex.paysbasweather;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.apps.drawer.DrawerItem;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import stub.ApiServer;

/**
 * Starts the stub API server once per test JVM and points the app at it (server host setting and,
 * for the current-conditions host, the HTTP proxy); runs the splash to the main screen and does the
 * host's part of finishing the map pages.
 */
public final class AppTestSupport {

	static final int[] WEB_VIEWS = { R.id.webview, R.id.webview2, R.id.webview3, R.id.webview4,
			R.id.webview5, R.id.webview6, R.id.webview7 };
	private static ApiServer server;

	private AppTestSupport() {
	}

	public static synchronized String serverHost() {
		if (server == null) {
			try {
				server = ApiServer.start(0);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(server.port()));
		}
		String host = "127.0.0.1:" + server.port();
		System.setProperty("weather.server.host", host);
		return host;
	}

	public static synchronized ApiServer server() {
		return server;
	}

	public static synchronized void stopServer() {
		server.stop();
		server = null;
	}

	/** A loopback host and port that nothing listens on. */
	public static String closedHost() throws IOException {
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			return "127.0.0.1:" + socket.getLocalPort();
		}
	}

	/** Idles the main looper until the condition holds, for at most ten seconds. */
	public static void await(BooleanSupplier condition) {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		fail("timed out");
	}

	/** Starts the launcher activity and returns the intent it starts once the feed is loaded. */
	public static Intent loadFeed() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
		Intent[] next = new Intent[1];
		await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Loads the feed, opens the main screen and finishes its seven map pages. */
	public static MainActivity startMain() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class, loadFeed()).setup().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
		for (int id : WEB_VIEWS) {
			WebView view = (WebView) main.findViewById(id);
			shadowOf(view).getWebViewClient().onPageFinished(view, "file:///android_asset/");
		}
		return main;
	}

	/** Taps the drawer row with the given title. */
	public static void tapDrawerItem(MainActivity main, int title) {
		for (int i = 0; i < main.drawerItems.size(); i++) {
			if (((DrawerItem) main.drawerItems.get(i)).getTitle().equals(main.getString(title))) {
				shadowOf(main.drawerList).performItemClick(i);
			}
		}
	}

	public static String script(MainActivity main, int webViewId) {
		return shadowOf((WebView) main.findViewById(webViewId)).getLastLoadedUrl();
	}
}
