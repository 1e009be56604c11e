package com.seltevex.paysbasweather;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

/**
 * Does the host's part for a person trying the app (README's start command): starts the stub
 * server, opens the launcher activity, follows it to the main screen, finishes the map pages,
 * prints what the main screen holds and writes a PNG of the window to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainScreenLauncher.RecordingWebView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenLauncher {

	/** Keeps every script a web view is given, where the plain shadow keeps the last one. */
	@Implements(WebView.class)
	public static class RecordingWebView extends ShadowWebView {
		final List<String> urls = new ArrayList<String>();

		@Implementation
		@Override
		protected void loadUrl(String url) {
			super.loadUrl(url);
			urls.add(url);
		}
	}

	@BeforeClass
	public static void startServer() {
		System.out.println("stub server at " + AppTestSupport.serverHost());
	}

	@Test
	public void launch() throws Exception {
		MainActivity main = AppTestSupport.startMain();
		System.out.println("city: " + ((TextView) main.findViewById(R.id.main_city_name)).getText());
		System.out.println("day one, " + main.appModel.getDayPeriod(com.apps.weather2.ForecastDay.DAY_ONE) + ":");
		Pattern tile = Pattern.compile("getElementById\\('(\\w+)'\\).*\\.src= '([^']*)';.*innerHTML = (-?\\d+);");
		RecordingWebView day1 = Shadow.extract(main.findViewById(R.id.webview));
		for (String url : day1.urls) {
			Matcher m = tile.matcher(url);
			if (m.find()) {
				System.out.println("  " + m.group(1) + ": " + m.group(3) + " (" + m.group(2) + ")");
			}
		}
		View root = main.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote target/main-screen.png");
		AppTestSupport.stopServer();
	}
}
