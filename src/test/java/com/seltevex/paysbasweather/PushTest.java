/*
 * Robolectric tests of push messages. They check that an incoming push is handled by
 * GCMIntentService and posts notification 1, and that the notification's intent, followed through
 * SplashActivity into MainActivity, opens the alert screen. They also check that starting the main
 * screen registers a push token that both the server and the "MainActivity" preferences hold, and
 * that a registration the server refuses leaves the preferences without a token. Work that
 * finishes off the test thread is waited for with AppTestSupport.await before anything is
 * asserted.
 */
package com.seltevex.paysbasweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.apps.alerts.AlertFragment;
import com.apps.util.ServiceLocator;
import com.apps.weather2.WeatherState;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	/**
	 * serverHost is called once before any test in the class, so whatever it sets up exists before
	 * the first request.
	 */
	@BeforeClass
	public static void startServer() {
		AppTestSupport.serverHost();
	}

	@Test
	public void pushPostsTheNotificationWhoseIntentOpensTheNamedScreen() {
		Context app = RuntimeEnvironment.getApplication();
		// The image URL points at the test server's /img/ path, where the stub server answers any
		// .png path with a generated PNG, so the expanded notification has a real bitmap to show.
		Intent push = new Intent().putExtra("title", "Alerte").putExtra("message", "Vent fort sur la c\u00f4te")
				.putExtra("action", "OPEN_ALERT_FRAGMENT_ACTION")
				.putExtra("image", "http://" + AppTestSupport.serverHost() + "/img/push-alert.png");
		// Robolectric builds and creates the service, but onHandleIntent is then called directly
		// with the same intent instead of going through startService.
		Robolectric.buildService(GCMIntentService.class, push).create().get().onHandleIntent(push);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Notification 1 need not exist yet when onHandleIntent returns, so the test polls for it
		// before reading it.
		AppTestSupport.await(() -> shadowOf(manager).getNotification(1) != null);
		Notification notification = shadowOf(manager).getNotification(1);
		assertEquals("Alerte", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Vent fort sur la c\u00f4te", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// The expanded content view is inflated into a throwaway FrameLayout only to reach its
		// ImageView; a non-null bitmap shows that the pushed image was loaded into it.
		ImageView image = (ImageView) notification.bigContentView.apply(app, new FrameLayout(app)).findViewById(R.id.notification_image);
		assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());

		// The last saved intent is the one the tap brings to the front; it is replayed into a real
		// SplashActivity.
		Intent[] opened = shadowOf(notification.contentIntent).getSavedIntents();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, opened[opened.length - 1]).setup().get();
		Intent[] next = new Intent[1];
		// A one-slot array lets the lambda hand back the activity the splash starts next.
		AppTestSupport.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
		// Idling the main looper lets pending fragment transactions commit before content_frame is
		// inspected.
		shadowOf(Looper.getMainLooper()).idle();
		// The "OPEN_ALERT_FRAGMENT_ACTION" extra has to survive the hop through the splash for
		// MainActivity to show AlertFragment.
		assertTrue(main.getFragmentManager().findFragmentById(R.id.content_frame) instanceof AlertFragment);
	}

	@Test
	public void mainScreenStartPostsThePushTokenAndSavesIt() {
		MainActivity main = AppTestSupport.startMain();
		SharedPreferences prefs = main.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
		AppTestSupport.await(() -> prefs.contains("registration_id"));
		// The saved token must be a key in the server's push ids, recorded with the app name
		// "NetherlandsWeather".
		assertEquals("NetherlandsWeather", AppTestSupport.server().pushIds().get(prefs.getString("registration_id", null)));
	}

	@Test
	public void aPushTokenTheServerRefusesIsNotSaved() {
		Context app = RuntimeEnvironment.getApplication();
		((WeatherState) ServiceLocator.get(WeatherState.class.getName())).baseUrl = "http://" + AppTestSupport.serverHost() + "/gone";
		String[] result = new String[1];
		// An anonymous subclass overrides showResult only to capture the message the task reports.
		new GcmRegisterTask(app, null, 1) {
			@Override
			protected void showResult(String msg) {
				result[0] = msg;
			}
		}.execute();
		AppTestSupport.await(() -> result[0] != null);
		// The message doubles as the failure text, so an unexpected reply shows up in the test
		// report.
		assertTrue(result[0], result[0].startsWith("Error"));
		assertFalse(app.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).contains("registration_id"));
	}
}
