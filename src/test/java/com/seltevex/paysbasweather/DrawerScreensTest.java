/*
 * Opens drawer screens on a freshly started main screen and compares what they show with what the
 * stub server answers on the same route, read directly in serverAnswer. Screens fill
 * asynchronously, so most tests wait on the main looper until one of the text views a screen fills
 * is non-empty before comparing. Image taps check that ImageActivity, or FragmentDemoActivity for
 * videos, receives the URL, and text views are checked to follow the font-size preference. Other
 * tests point WeatherState at a closed host, or leave a screen before its request ends, and expect
 * no crash.
 */
package com.seltevex.paysbasweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NetworkImageView;
import com.apps.articles.ArticleApplication;
import com.apps.articles.ImageActivity;
import com.apps.util.ServiceLocator;
import com.apps.util.WeatherUtils;
import com.apps.videos.FragmentDemoActivity;
import com.apps.weather2.WeatherState;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drawer's alert, technical-map, graph, forecast-text, about and video screens. */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

	/**
	 * Stub server host and port, kept so serverAnswer can fetch the same routes the app requests.
	 */
	private static String host;
	private MainActivity main;

	@BeforeClass
	public static void startServer() {
		host = AppTestSupport.serverHost();
	}

	@Before
	public void openMainScreen() {
		main = AppTestSupport.startMain();
	}

	@Test
	public void alertShowsTheAlertAndItsImageOpensFullScreen() throws Exception {
		View view = open(R.string.drawer_alert_title);
		JSONObject alert = serverAnswer("/api/infos/alertdetail.php").getJSONObject(0);
		AppTestSupport.await(() -> text(view, R.id.alert_category).length() > 0);
		// The text is compared after Html.fromHtml, as the screen shows rendered text rather than
		// the raw markup.
		assertEquals(Html.fromHtml(alert.getString("text")).toString(), text(view, R.id.text));
		assertEquals(alert.getString("validity"), text(view, R.id.alert_validity));
		assertEquals(alert.getString("leveltext"), text(view, R.id.alert_level));
		assertEquals(alert.getString("categorytext"), text(view, R.id.alert_category));
		// Drawables are compared by the resource id WeatherUtils picks from the numeric level and
		// the category code.
		assertEquals(WeatherUtils.getLevelDrawable(alert.getInt("level")), background(view, R.id.alert_level_layout));
		assertEquals(WeatherUtils.getAlertDrawable(alert.getString("category")), background(view, R.id.alert_category_layout));
		Intent image = tapImage(view, R.id.articleimage, alert.getString("smallimage"));
		assertEquals(alert.getString("imagetext"), image.getStringExtra("ARTICLE_IMAGE_TEXT"));
		assertFontSizeFollows(view, R.id.text);
	}

	@Test
	public void technicalMapsShowTheFourMapsAndAnImageOpensFullScreen() throws Exception {
		View view = open(R.string.drawer_technical_map_title);
		JSONObject maps = serverAnswer("/api/infos/technicalmaps.php").getJSONObject(0);
		AppTestSupport.await(() -> text(view, R.id.text4).length() > 0);
		int[] texts = { R.id.text1, R.id.text2, R.id.text3, R.id.text4 };
		int[] images = { R.id.image1, R.id.image2, R.id.image3, R.id.image4 };
		// JSON keys run text1 to text4 and image1 to image4 and pair with the views in order: i =
		// 0 gives "text1" and R.id.text1.
		for (int i = 0; i < 4; i++) {
			assertEquals(maps.getString("text" + (i + 1)), text(view, texts[i]));
			assertEquals(maps.getString("image" + (i + 1)), ((NetworkImageView) view.findViewById(images[i])).getImageURL());
		}
		tapImage(view, R.id.image3, maps.getString("image3"));
		assertFontSizeFollows(view, R.id.text4);
	}

	@Test
	public void graphsShowTheDisplayedCityAndAnImageOpensFullScreen() throws Exception {
		View view = open(R.string.drawer_graphs_title);
		WeatherState state = (WeatherState) ServiceLocator.get(WeatherState.class.getName());
		// Encoded as UTF-8 so the route matches the one the app requests; the answer depends on
		// the city and nearby parameters.
		String city = URLEncoder.encode(state.getDisplayName(), "UTF-8");
		JSONObject graphs = serverAnswer("/api/netherlandsweather/graphs/graphs.php?city=" + city
				+ "&nearby=" + URLEncoder.encode(state.getNearbyCity(), "UTF-8")).getJSONObject(0);
		AppTestSupport.await(() -> text(view, R.id.text4).length() > 0);
		int[] texts = { R.id.text1, R.id.text2, R.id.text3, R.id.text4 };
		for (int i = 0; i < 4; i++) {
			assertEquals(graphs.getString("text" + (i + 1)), text(view, texts[i]));
		}
		assertTrue(text(view, R.id.text1).contains(state.getDisplayName()));
		String url = ((NetworkImageView) view.findViewById(R.id.image2)).getImageURL();
		// The view's URL is the JSON's image2 followed by a query the app adds, in which city=
		// carries the encoded display name between "&" separators.
		assertTrue(url, url.startsWith(graphs.getString("image2") + "?") && url.contains("&city=" + city + "&"));
		tapImage(view, R.id.image2, url);
		assertFontSizeFollows(view, R.id.text1);
	}

	@Test
	public void forecastTextShowsTheTextAndImageOfTheDisplayedCity() throws Exception {
		View view = open(R.string.drawer_weather_forecast_text_title);
		WeatherState state = (WeatherState) ServiceLocator.get(WeatherState.class.getName());
		JSONObject detail = serverAnswer("/api/infos/weatherdetail.php?city=" + URLEncoder.encode(state.getDisplayName(), "UTF-8")
				+ "&nearby=" + URLEncoder.encode(state.getNearbyCity(), "UTF-8")).getJSONObject(0);
		AppTestSupport.await(() -> text(view, R.id.text).length() > 0);
		assertEquals(Html.fromHtml(detail.getString("text")).toString(), text(view, R.id.text));
		assertTrue(text(view, R.id.text).contains(state.getDisplayName()));
		NetworkImageView image = (NetworkImageView) view.findViewById(R.id.articleimage);
		assertEquals(detail.getString("smallimage"), image.getImageURL());
		AppTestSupport.await(() -> image.getDrawable() != null);
		assertFontSizeFollows(view, R.id.text);
	}

	@Test
	public void forecastTextWithTheServerDownShowsTheErrorText() throws Exception {
		String closed = AppTestSupport.closedHost();
		((WeatherState) ServiceLocator.get(WeatherState.class.getName())).setServerHost(closed);
		View view = open(R.string.drawer_weather_forecast_text_title);
		AppTestSupport.await(() -> text(view, R.id.text).length() > 0);
		assertEquals(main.getString(R.string.error_article), text(view, R.id.text));
		assertEquals(null, ((NetworkImageView) view.findViewById(R.id.articleimage)).getImageURL());
	}

	@Test
	public void alertMapsAndGraphsLeftBeforeTheirAnswerDoNotCrash() throws Exception {
		// leaveBeforeTheAnswer matches these names followed by "?" in each finished request's URL.
		String[] routes = { "/alertdetail.php", "/technicalmaps.php", "/graphs.php" };
		int[] titles = { R.string.drawer_alert_title, R.string.drawer_technical_map_title, R.string.drawer_graphs_title };
		for (int i = 0; i < 3; i++) {
			leaveBeforeTheAnswer(titles[i], routes[i]);
		}
		// The second pass uses a closed host, so failure callbacks, not answers, arrive after each
		// screen is left.
		String closed = AppTestSupport.closedHost();
		((WeatherState) ServiceLocator.get(WeatherState.class.getName())).setServerHost(closed);
		for (int i = 0; i < 3; i++) {
			leaveBeforeTheAnswer(titles[i], routes[i]);
		}
	}

	@Test
	public void aboutShowsItsTextAndLogos() {
		View view = open(R.string.drawer_about_title);
		assertEquals(main.getString(R.string.cpyrights_string), text(view, R.id.TextView01));
		// getCreatedFromResId gives the resource a drawable came from, so the logos are compared
		// by id.
		assertEquals(R.drawable.logo_icon, shadowOf(((ImageView) view.findViewById(R.id.logoView)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.logomobilesoftwhite,
				shadowOf(((ImageView) view.findViewById(R.id.logomobilesoft)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void videosListTheVideosAndOneOpensInThePlayer() throws Exception {
		View view = open(R.string.drawer_videos_title);
		JSONArray videos = serverAnswer("/api/infos/articleslist.php?cat=VIDEOS");
		ListView list = (ListView) view.findViewById(R.id.articlesList);
		AppTestSupport.await(() -> list.getAdapter().getCount() > 0);
		assertEquals(videos.length(), list.getAdapter().getCount());
		shadowOf(list).performItemClick(0);
		// The click starts the player; its extras carry the first video's image and title from the
		// server's list.
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(FragmentDemoActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(videos.getJSONObject(0).getString("image"), next.getStringExtra("ARTICLE_VIDEO"));
		assertEquals(videos.getJSONObject(0).getString("title"), next.getStringExtra("ARTICLE_TITLE"));
	}

	private View open(int title) {
		// The fragment shown before the tap is kept, so the wait ends only once a different
		// fragment is in place with its view created.
		Fragment before = fragment();
		AppTestSupport.tapDrawerItem(main, title);
		AppTestSupport.await(() -> fragment() != before && fragment().getView() != null);
		return fragment().getView();
	}

	/** Opens the screen and switches to the about screen before its request is answered or fails. */
	private void leaveBeforeTheAnswer(int title, String route) {
		RequestQueue queue = ArticleApplication.getInstance().getRequestQueue();
		boolean[] finished = new boolean[1];
		// Volley calls this for every finished request, successful or failed; the route plus "?"
		// picks out the request of the screen being left.
		RequestQueue.RequestFinishedListener<Object> listener = request -> finished[0] |= request.getUrl().contains(route + "?");
		queue.addRequestFinishedListener(listener);
		AppTestSupport.tapDrawerItem(main, title);
		// Switching to the about screen right away leaves the first screen before its request
		// ends; the wait lets the result be delivered after it has gone.
		AppTestSupport.tapDrawerItem(main, R.string.drawer_about_title);
		AppTestSupport.await(() -> finished[0]);
		// Removed so later calls do not count requests of this screen.
		queue.removeRequestFinishedListener(listener);
	}

	private Fragment fragment() {
		return main.getFragmentManager().findFragmentById(R.id.content_frame);
	}

	private Intent tapImage(View view, int id, String url) {
		NetworkImageView image = (NetworkImageView) view.findViewById(id);
		assertEquals(url, image.getImageURL());
		// The click is made only after the image has loaded into the view.
		AppTestSupport.await(() -> image.getDrawable() != null);
		image.performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(ImageActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(url, next.getStringExtra("ARTICLE_IMAGE"));
		return next;
	}

	private void assertFontSizeFollows(View view, int id) {
		TextView text = (TextView) view.findViewById(id);
		// Checked first so the equality after the commit shows a change.
		assertFalse(text.getTextSize() == 23f);
		PreferenceManager.getDefaultSharedPreferences(main).edit().putInt("moobilesoftarticlefontsize", 23).commit();
		// No idling or reopening between: committing the preference is enough for the view to take
		// the new size.
		assertEquals(23f, text.getTextSize(), 0.01f);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static int background(View view, int id) {
		return shadowOf(view.findViewById(id).getBackground()).getCreatedFromResId();
	}

	/** What the stub server answers on the route, read straight from it. */
	private static JSONArray serverAnswer(String path) throws Exception {
		try (InputStream in = new URL("http://" + host + path).openStream()) {
			// Each route answers a JSON array; the whole body is read and decoded as UTF-8 before
			// parsing.
			return new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}
}
