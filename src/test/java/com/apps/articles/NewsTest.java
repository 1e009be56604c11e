/*
 * Robolectric tests that drive the news flow from the main screen against a test server started
 * once for the class. Each test opens MainActivity, taps a drawer news item, waits for the article
 * list, and builds the activities the app launches from the intents it records. The helpers chain
 * these steps: tapArticle returns the started intent, start checks its target and builds the
 * activity, openArticle waits for the article and its menu, and badge reads a count from an action
 * view. The tests check article text, images, video, comments, likes and font size against the
 * server's fixed content, plus two lifecycle edge cases.
 */
package com.apps.articles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.volley.VolleyError;
import com.apps.comments.Comment;
import com.apps.comments.CommentsActivity;
import com.apps.comments.CommentsFormActivity;
import com.apps.util.ServiceLocator;
import com.apps.videos.FragmentDemoActivity;
import com.apps.weather2.WeatherState;
import com.seltevex.paysbasweather.AppTestSupport;
import com.seltevex.paysbasweather.MainActivity;
import com.seltevex.paysbasweather.R;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import uk.co.jasonfry.android.tools.ui.SwipeView;

/** News, comments, likes and font size, from the drawer's news items on. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

	private MainActivity main;

	@BeforeClass
	public static void startServer() {
		// Runs once before any test. The row texts and badge counts asserted below are the content
		// this server returns.
		AppTestSupport.serverHost();
	}

	@Before
	public void openMainScreen() {
		main = AppTestSupport.startMain();
	}

	/** Taps the drawer item, waits for the article list and taps the row; returns the intent started. */
	private Intent tapArticle(int drawerTitle, int row) {
		AppTestSupport.tapDrawerItem(main, drawerTitle);
		// Waits both for the list fragment in content_frame and for more than row items in the
		// list, because articles arrive asynchronously. A click before that would hit a missing
		// row.
		AppTestSupport.await(() -> main.getFragmentManager().findFragmentById(R.id.content_frame) instanceof ArticleListFragment
				&& ((ListView) main.findViewById(R.id.articlesList)).getCount() > row);
		ListView list = (ListView) main.findViewById(R.id.articlesList);
		shadowOf(list).performItemClick(row);
		// Robolectric records started intents instead of launching them, so this returns only the
		// intent, or null if the tap started nothing.
		return shadowOf(main).getNextStartedActivity();
	}

	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		// Fails early if the tap targeted a different activity. Otherwise the activity is driven
		// through setup and made visible.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().visible().get();
	}

	private ArticleActivity openArticle(int drawerTitle, int row) {
		ArticleActivity article = start(ArticleActivity.class, tapArticle(drawerTitle, row));
		// The article and its menu are filled asynchronously, and badge and tapBadge need the
		// menu, so every test that opens an article waits here first.
		AppTestSupport.await(() -> article.article != null && article.menu != null);
		return article;
	}

	private static String badge(ArticleActivity article, int item) {
		// The count sits in the action view's likes_notification_text and is trimmed before
		// comparing.
		return ((TextView) article.menu.findItem(item).getActionView().findViewById(R.id.likes_notification_text))
				.getText().toString().trim();
	}

	@Test
	public void newsItemListsArticlesAndATapOpensTheArticleWithItsText() {
		ArticleActivity article = openArticle(R.string.drawer_news_local_title, 0);
		ViewGroup row = (ViewGroup) ((ListView) main.findViewById(R.id.articlesList)).getChildAt(0);
		// The first local news row and its article carry the server's fixed text, country and
		// category.
		assertEquals("Tempête sur la côte de Zélande", ((TextView) row.findViewById(R.id.title)).getText().toString());
		assertEquals("Des rafales fortes sont attendues sur le littoral de la Zélande.\n\nLes digues restent sous surveillance.",
				article.articleText.getText().toString().trim());
		assertEquals("Pays-Bas", ((TextView) article.findViewById(R.id.artcile_country)).getText().toString());
		assertEquals("Météo", ((TextView) article.findViewById(R.id.artcile_category)).getText().toString());
		// Three images give three swipe pages and three page-control children.
		assertEquals(3, ((ViewGroup) ((SwipeView) article.findViewById(R.id.real_view_switcher)).getChildAt(0)).getChildCount());
		assertEquals(3, ((ViewGroup) article.findViewById(R.id.page_control)).getChildCount());
		// The badges show this article's comment count (2) and like count (12).
		assertEquals("2", badge(article, R.id.comments));
		assertEquals("12", badge(article, R.id.like_article));
	}

	@Test
	public void imageTapOpensTheImageWithItsCaption() {
		ArticleActivity article = openArticle(R.string.drawer_news_local_title, 0);
		article.findViewById(R.id.articleimage1).performClick();
		ImageActivity image = start(ImageActivity.class, shadowOf(article).getNextStartedActivity());
		assertEquals("Digue de Vlissingen", image.getActionBar().getTitle());
	}

	@Test
	public void videoItemOpensTheVideoScreen() {
		Intent intent = tapArticle(R.string.drawer_news_local_title, 1);
		// Row 1 is a video article. Its text travels as an extra, and FragmentDemoActivity reads
		// its title and address from the intent.
		assertEquals("Images du brouillard dense sur l'IJssel.", intent.getStringExtra("ARTICLE_TEXT"));
		FragmentDemoActivity video = start(FragmentDemoActivity.class, intent);
		VideoView view = (VideoView) ((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0);
		// Only the end of the address is compared, so its host part does not matter.
		assertTrue(shadowOf(view).getVideoURIString().endsWith("/video/nlweather01.mp4"));
		assertEquals("Le brouillard matinal en vidéo", video.getTitle().toString());
	}
	private static Activity next(Activity from, Class<? extends Activity> type) {
		return start(type, shadowOf(from).getNextStartedActivity());
	}

	private static void tapBadge(ArticleActivity article, int item) {
		article.menu.findItem(item).getActionView().performClick();
	}

	private static Comment firstComment(Activity comments) {
		return (Comment) ((ListView) comments.findViewById(R.id.articlesList)).getAdapter().getItem(0);
	}

	private static int commentCount(Activity comments) {
		return ((ListView) comments.findViewById(R.id.articlesList)).getCount();
	}

	@Test
	public void commentsBadgeListsTheCommentsAndAPostedCommentIsListedAfterRefresh() {
		ArticleActivity article = openArticle(R.string.drawer_news_world_title, 0);
		tapBadge(article, R.id.comments);
		Activity comments = next(article, CommentsActivity.class);
		// Waits for the comments to load. Their count must then equal the number on the article's
		// comments badge.
		AppTestSupport.await(() -> commentCount(comments) > 0);
		int before = commentCount(comments);
		assertEquals(Integer.parseInt(badge(article, R.id.comments)), before);
		// The add action is an action view, so it is clicked directly. The update action further
		// down goes through performIdentifierAction.
		shadowOf(comments).getOptionsMenu().findItem(R.id.add_comment_action).getActionView().performClick();
		CommentsFormActivity form = (CommentsFormActivity) next(comments, CommentsFormActivity.class);
		((EditText) form.findViewById(R.id.comment_form_name_textfield)).setText("Joris");
		((EditText) form.findViewById(R.id.comment_form_text_textfield)).setText("Tenez bon à Okinawa.");
		shadowOf(form).getOptionsMenu().performIdentifierAction(R.id.add_comment, 0);
		// The form finishes once the post has gone through. The update action then reloads the
		// list, which must hold exactly one more comment.
		AppTestSupport.await(form::isFinishing);
		shadowOf(comments).getOptionsMenu().performIdentifierAction(R.id.update_comment_action, 0);
		AppTestSupport.await(() -> commentCount(comments) == before + 1);
		// The posted comment must come first in the reloaded list.
		assertEquals("Tenez bon à Okinawa.", firstComment(comments).getComment());
		assertEquals("Joris", firstComment(comments).getName());
	}

	@Test
	public void emptyCommentShowsAllFieldsRequiredAndPostsNothing() {
		ArticleActivity article = openArticle(R.string.drawer_news_regional_title, 2);
		tapBadge(article, R.id.comments);
		CommentsFormActivity form = (CommentsFormActivity) next(article, CommentsFormActivity.class);
		shadowOf(form).getOptionsMenu().performIdentifierAction(R.id.add_comment, 0);
		// Runs the main looper's pending work so any posted toast exists before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(form.getString(R.string.all_fields_required), ShadowToast.getTextOfLatestToast());
		// A rejected form stays open.
		assertFalse(form.isFinishing());
	}

	@Test
	public void aCommentThatCannotBeSentKeepsTheFormOpen() throws Exception {
		ArticleActivity article = openArticle(R.string.drawer_news_regional_title, 2);
		tapBadge(article, R.id.comments);
		// Points the shared WeatherState at a closed host, so sending fails. The server-problem
		// toast is awaited and the typed text must remain.
		CommentsFormActivity form = (CommentsFormActivity) next(article, CommentsFormActivity.class);
		((WeatherState) ServiceLocator.get(WeatherState.class.getName())).setServerHost(AppTestSupport.closedHost());
		((EditText) form.findViewById(R.id.comment_form_text_textfield)).setText("Vent de sable.");
		shadowOf(form).getOptionsMenu().performIdentifierAction(R.id.add_comment, 0);
		AppTestSupport.await(() -> form.getString(R.string.serverproblem_string).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(form.isFinishing());
		assertEquals("Vent de sable.", ((EditText) form.findViewById(R.id.comment_form_text_textfield)).getText().toString());
	}

	@Test
	public void commentsNotAllowedShowsTheirToast() {
		ArticleActivity article = openArticle(R.string.drawer_news_local_title, 2);
		tapBadge(article, R.id.comments);
		Activity comments = next(article, CommentsActivity.class);
		shadowOf(comments).getOptionsMenu().findItem(R.id.add_comment_action).getActionView().performClick();
		// Comments are not allowed on row 2 of local news. The action shows a toast and must start
		// no form.
		assertEquals(comments.getString(R.string.not_allowed_comment), ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(comments).getNextStartedActivity());
	}

	@Test
	public void likeBadgePostsALikeAndTheCountReloadsOneHigher() {
		ArticleActivity article = openArticle(R.string.drawer_news_regional_title, 0);
		// The like count is read before the tap, so the test depends on whatever count the server
		// starts with. The reload must show exactly one more.
		int before = Integer.parseInt(badge(article, R.id.like_article));
		tapBadge(article, R.id.like_article);
		AppTestSupport.await(() -> badge(article, R.id.like_article).equals(String.valueOf(before + 1)));
	}

	@Test
	public void likesNotAllowedShowsTheirToast() {
		ArticleActivity article = openArticle(R.string.drawer_news_regional_title, 1);
		String likes = badge(article, R.id.like_article);
		tapBadge(article, R.id.like_article);
		assertEquals(article.getString(R.string.not_allowed_like), ShadowToast.getTextOfLatestToast());
		// Lets queued work run, so the unchanged count is checked after anything the tap posted.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(likes, badge(article, R.id.like_article));
	}

	@Test
	public void fontActionShowsTheSeekBarDialogAndTheStoredSizeResizesTheText() {
		ArticleActivity article = openArticle(R.string.drawer_news_local_title, 0);
		article.menu.performIdentifierAction(R.id.increase_font_action, 0);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		SeekBar seekBar = (SeekBar) shadowOf(dialog).getView();
		// Progress 5 is stored as 10 and gives 10 sp text, while progress 24 gives 24 sp. The test
		// pins both results.
		seekBar.setProgress(5);
		assertEquals(10, PreferenceManager.getDefaultSharedPreferences(article).getInt("moobilesoftarticlefontsize", 0));
		assertEquals(sp(article, 10), article.articleText.getTextSize(), 0.01);
		seekBar.setProgress(24);
		assertEquals(sp(article, 24), article.articleText.getTextSize(), 0.01);
		// OK closes the dialog. The image screen's font action must then open a new dialog.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		article.findViewById(R.id.articleimage).performClick();
		Activity image = next(article, ImageActivity.class);
		shadowOf(image).getOptionsMenu().performIdentifierAction(R.id.increase_font_action, 0);
		// A different dialog that is showing proves ImageActivity opens its own rather than
		// reusing the closed one.
		assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void forecastTextFailingAfterTheUserLeftIsIgnored() {
		AppTestSupport.tapDrawerItem(main, R.string.drawer_weather_forecast_text_title);
		AppTestSupport.await(() -> main.getFragmentManager().findFragmentById(R.id.content_frame) instanceof ArticleDetailFragment);
		ArticleDetailFragment detail = (ArticleDetailFragment) main.getFragmentManager().findFragmentById(R.id.content_frame);
		// Switching to About detaches the detail fragment. Once getActivity returns null, the
		// error listener is called directly, and the test passes if it returns without throwing.
		AppTestSupport.tapDrawerItem(main, R.string.drawer_about_title);
		AppTestSupport.await(() -> detail.getActivity() == null);
		new ArticleDetailErrorListener(detail).onErrorResponse(new VolleyError());
	}

	@Test
	public void theMainScreenIsRecreatedWhileItShowsNews() {
		// Uses its own controller, built from loadFeed's intent, so that this activity can be
		// recreated.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, AppTestSupport.loadFeed()).setup().visible();
		AppTestSupport.tapDrawerItem(controller.get(), R.string.drawer_news_world_title);
		AppTestSupport.await(() -> controller.get().getFragmentManager().findFragmentById(R.id.content_frame) instanceof ArticleListFragment);
		// recreate destroys the activity and creates it again. After the looper runs,
		// content_frame must hold a fragment again.
		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(controller.get().getFragmentManager().findFragmentById(R.id.content_frame) != null);
	}

	private static float sp(Activity activity, int size) {
		// Converts sp to pixels with the activity's display metrics, the unit getTextSize reports.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, activity.getResources().getDisplayMetrics());
	}
}
