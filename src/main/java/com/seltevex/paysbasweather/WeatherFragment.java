/*
 * Builds the main weather screen on the first onCreateView and keeps the inflated view, so later
 * calls return it unchanged. Setup fills the time-of-day menus according to the current hour,
 * wires the mode buttons to listener objects that hold a reference back to this fragment, links
 * two swipe views to a dot page control, and loads one HTML asset into seven web views. Those
 * listeners and the per-day web view clients share state through the package-visible fields,
 * chiefly weatherData and currentDayPeriod. loadAd and BannerAdListener form a loop in which each
 * failed banner load asks the fragment for a new request.
 */
package com.seltevex.paysbasweather;

import android.app.Fragment;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.util.ServiceLocator;
import com.apps.views.ModeMenuItem;
import com.apps.views.ModeMenuView;
import com.apps.weather2.DayPeriod;
import com.apps.weather2.WeatherHost;
import com.apps.weather2.WeatherState;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

import uk.co.jasonfry.android.tools.ui.PageControl;
import uk.co.jasonfry.android.tools.ui.SwipeView;

/*****************************************************************************************
 * 
 * This is the main Fragment: it sets up the mode menus, the mode buttons, the two
 * swipe views and the forecast web views of the main display.
 * 
 ******************************************************************************************/

public class WeatherFragment extends Fragment {

    /**
     * Inflated once in onCreateView and reused afterwards; loadAd does nothing while it is still
     * null.
     */
    View rootView;
    /**
     * Weather state looked up from ServiceLocator under the WeatherState class name; the listeners
     * and web view clients reach it through this field.
     */
    WeatherHost weatherData;
    ImageView weatherIcon;
    ImageView windIcon;
    ImageView popIcon;
    ImageView ephemerisIcon;
    AnimationSet scaleAnimationSet;
    ImageView logoView;

    private ModeMenuView menuController = null;

    /**
     * Period for the first forecast day: starts at MORNING, is moved forward in onCreateView from
     * the current hour, and is what DayOneWebViewClient records once its page loads.
     */
    DayPeriod currentDayPeriod = DayPeriod.MORNING;

    private ShapeDrawable activeIndicator;
    private ShapeDrawable inactiveIndicator;
    /**
     * Raw size of the indicator dots, used as is for the oval shapes and drawable bounds and
     * scaled by screen density for the page control.
     */
    private int indicatorSize = 11;
    private SwipeView realViewSwitcher;
    private SwipeView detailedDayPager;

    /**
     * Built in onCreateView; the period items are added to more than one menu, so the same
     * instance appears in several.
     */
    ModeMenuItem morningItem, dayItem, eveningItem, nightItem, weatherMenuItem, windMenuItem,
              popMenuItem, ephemerisMenuItem, humidityMenuItem;

    private Animation fadeInAnimation;
    private WeatherPanelController panelController;

    // Constructor:
    public WeatherFragment ()
    {
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    
    /***************************************************************************************/
    /** Resets the mode menu icons to their unselected images                             **/
    /****************************************************************************************/
    final void applyMenuIcons ()
    {
        // Only the four mode icons are reset here; none of them is given its selected image.
        weatherIcon.setImageResource(R.drawable.weathericon50);
        popIcon.setImageResource(R.drawable.popicon45);
        windIcon.setImageResource(R.drawable.windicon50);
        ephemerisIcon.setImageResource(R.drawable.epemerisicon45);
    }

    /**
     * Builds a banner request and starts it on the layout's ad view, with a BannerAdListener that
     * calls back here on failure; nothing happens before rootView is inflated or while the
     * fragment has no activity.
     */
    public void loadAd ()
    {
            if (rootView != null) {
            // Both the emulator and the named device are marked as test devices, so requests from
            // them receive test ads.
            AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("TEST_DEVICE_ID").build();
            
            FrameLayout adViewLayout = (FrameLayout) rootView.findViewById(R.id.adviewLayout);
            adViewLayout.setEnabled(true);
            
            // getActivity returns null once the fragment is detached; the cast requires the host
            // to be a MainActivity.
            MainActivity act = (MainActivity) WeatherFragment.this.getActivity();
            if (act != null) {
                // The ad view is looked up again and stored on the activity on every call, so the
                // listener set here replaces any earlier one.
                act.adView = (AdView) rootView.findViewById(R.id.ad);
                act.adView.setAdListener(new BannerAdListener(WeatherFragment.this, adViewLayout));
                // Start loading the ad in the background.
                act.adView.loadAd(adRequest);
            }
        }
    }
    
    /***************************************************************************************/
    /** Creates the fragment view once and sets up the weather views and its variables.   **/
    /****************************************************************************************/
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All setup sits behind this check, so a recreated view hierarchy gets the first inflation
        // back and the listeners and web views are built only once per fragment instance.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.main, container, false);

            Typeface font = Typeface.createFromAsset(this.getActivity().getAssets(), "Roboto-Regular.ttf");
            TextView cityNameText = (TextView) rootView.findViewById(R.id.main_city_name);
            cityNameText.setTypeface(font);

            // Trailing spaces pad the period labels; the forecast menu further down builds its own
            // day item without them.
            morningItem = new ModeMenuItem(3, getResources().getString(R.string.morning_string) + "     ", null);
            dayItem = new ModeMenuItem(4, getResources().getString(R.string.day_string) + "     ", null);
            eveningItem = new ModeMenuItem(5, getResources().getString(R.string.evening_string) + "     ", null);
            nightItem = new ModeMenuItem(6, getResources().getString(R.string.night_string) + "     ", null);
            weatherMenuItem = new ModeMenuItem(7, getResources().getString(R.string.menu_weather_string), null);
            windMenuItem = new ModeMenuItem(8, getResources().getString(R.string.wind_string), null);
            popMenuItem = new ModeMenuItem(12, getResources().getString(R.string.menu_pop_string), null);
            ephemerisMenuItem = new ModeMenuItem(9, getResources().getString(R.string.menu_ephemeris_string), null);
            humidityMenuItem = new ModeMenuItem(11, getResources().getString(R.string.menu_humidity_string), null);
            
            // Must be fetched before the hour checks below, which read the current, morning, noon
            // and evening hours from it.
            weatherData = (WeatherHost) ServiceLocator.get(WeatherState.class.getName());

            weatherIcon = (ImageView) rootView.findViewById(R.id.weather_mode_weather_menu);
            popIcon = (ImageView) rootView.findViewById(R.id.weather_mode_pop_menu);
            windIcon = (ImageView) rootView.findViewById(R.id.weather_mode_wind_menu);
            ephemerisIcon = (ImageView) rootView.findViewById(R.id.weather_mode_ephemeris_menu);

            int colors[] = new int[] { Color.parseColor("#27408b"), Color.parseColor("#234cba") };
            GradientDrawable headerBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);

            // Three of these menus share one TimeOfDayListener, so choosing a period in any of
            // them goes to the same handler.
            ModeMenuView conditionMenuOverlay = new ModeMenuView(rootView.getContext(), 1);
            final ModeMenuView weatherModeMenuOverlay = new ModeMenuView(rootView.getContext(), 1);
            final ModeMenuView forecastModeMenuOverlay = new ModeMenuView(rootView.getContext(), 1);
            this.menuController = null;
            menuController = new ModeMenuView(rootView.getContext(), 1);

            TimeOfDayListener todListener = new TimeOfDayListener(this);

            weatherModeMenuOverlay.setMenuListener(todListener);
            conditionMenuOverlay.setMenuListener(todListener);
            forecastModeMenuOverlay.setMenuListener(todListener);

            ConditionClickListener conditionListener = new ConditionClickListener(this, conditionMenuOverlay);

            // Each threshold the current hour exceeds drops one period from the condition menu and
            // advances currentDayPeriod; the checks must stay in this order so the last one passed
            // wins. For example, an hour above the morning and noon hours but not the
            // evening hour leaves day and morning out, evening and night in, and the period at
            // EVENING.
            int currentIndex = weatherData.getCurrentHour();
            if (currentIndex <= weatherData.getMorningHour()) { conditionMenuOverlay.addItem(morningItem);
            } else { currentDayPeriod = DayPeriod.NOON; }

            if (currentIndex <= weatherData.getNoonHour()) {
                conditionMenuOverlay.addItem(dayItem);
            } else { currentDayPeriod = DayPeriod.EVENING; }

            if (currentIndex <= weatherData.getEveningHour()) { 
                conditionMenuOverlay.addItem(eveningItem);
            } else { currentDayPeriod = DayPeriod.NIGHT; }
            
            // Night is offered in the condition menu at every hour.
            conditionMenuOverlay.addItem(nightItem);

            // Unlike the condition menu, the weather-mode menu lists all four periods whatever the
            // hour.
            weatherModeMenuOverlay.addItem(morningItem);
            weatherModeMenuOverlay.addItem(dayItem);
            weatherModeMenuOverlay.addItem(eveningItem);
            weatherModeMenuOverlay.addItem(nightItem);

            // The forecast menu offers only day and night; its day item is a new instance built
            // with the same number 4 as dayItem.
            forecastModeMenuOverlay.addItem(new ModeMenuItem(4, getResources().getString(R.string.day_string), null));
            forecastModeMenuOverlay.addItem(nightItem);

            ImageView conditionsBtn = (ImageView) rootView.findViewById(R.id.weather_mode_weather_menu);
            // weatherIcon and conditionsBtn are found by the same id, so the conditions button
            // starts out showing its selected image.
            weatherIcon.setImageResource(R.drawable.weathericon50_selected);

            conditionsBtn.setOnClickListener(new WeatherConditionClickListener(this));

            ImageView windBtn = (ImageView) rootView.findViewById(R.id.weather_mode_wind_menu);
            windBtn.setOnClickListener(new WindClickListener(this));

            ImageView ephemerisBtn = (ImageView) rootView.findViewById(R.id.weather_mode_ephemeris_menu);
            ephemerisBtn.setOnClickListener(new EphemerisClickListener(this));

            ImageView popBtn = (ImageView) rootView.findViewById(R.id.weather_mode_pop_menu);
            popBtn.setOnClickListener(new PopClickListener(this));

            weatherModeMenuOverlay.setCompletionListener(new NoOpViewListener(this));
            
            ConditionsClickListener conditionsListener = new ConditionsClickListener(this,
                    conditionMenuOverlay);
            WeatherModeClickListener weatherModeListener = new WeatherModeClickListener(this, weatherModeMenuOverlay);
            ForecastModeClickListener forecastModeListener = new ForecastModeClickListener(this, forecastModeMenuOverlay);

            ((MainActivity) WeatherFragment.this.getActivity()).adView = (AdView) rootView.findViewById(R.id.ad);
           
            PageControl pageControl = (PageControl) rootView.findViewById(R.id.page_control);
            
            realViewSwitcher = (SwipeView) rootView.findViewById(R.id.real_view_switcher);

            // Linking the page control lets its dots follow this switcher's page; both swipe views
            // report page changes to the activity, which must therefore be a MainActivity
            // implementing that listener.
            realViewSwitcher.setPageControl(pageControl);
            realViewSwitcher.setOnPageChangedListener((MainActivity) WeatherFragment.this.getActivity());

            detailedDayPager = (SwipeView) rootView.findViewById(R.id.detailed_day_data_window);
            detailedDayPager.setOnPageChangedListener((MainActivity) WeatherFragment.this.getActivity());
            // The detailed day pager starts on its first page.
            detailedDayPager.scrollToPage(0);

            // Each of the seven web views gets the same setup: JavaScript on, a transparent
            // background, a software layer, and a per-day client that records that day's period in
            // weatherData when a page finishes loading.
            WebView myWebView = (WebView) rootView.findViewById(R.id.webview);
            myWebView.getSettings().setJavaScriptEnabled(true);
            myWebView.setBackgroundColor(Color.TRANSPARENT); // <-- transparent
            myWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            myWebView.setWebViewClient(new DayOneWebViewClient(this));

            AssetManager am = this.getActivity().getAssets();
            InputStream is;

            // If opening or reading the asset throws, the exception is only printed and this stays
            // null; the six later web views are given it either way.
            String outdata = null;
            // read file
            try {
                is = am.open(getResources().getString(R.string.webviewpath), AssetManager.ACCESS_BUFFER);
                // The asset is read once and the text is reused for all seven views; the asset
                // base URL lets the page load other asset files by relative path.
                outdata = readStream(is);
                is.close();

                /** Load the page into the first WebView **/
                myWebView.loadDataWithBaseURL("file:///android_asset/", outdata, "text/html", "utf-8", null);
            } catch (IOException e) {
                e.printStackTrace();
            }

            WebView myWebView2 = (WebView) rootView.findViewById(R.id.webview2);
            myWebView2.getSettings().setJavaScriptEnabled(true);
            myWebView2.setBackgroundColor(Color.TRANSPARENT); // <-- transparent
            myWebView2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            
            myWebView2.setWebViewClient(new DayTwoWebViewClient(this));
            myWebView2.loadDataWithBaseURL("file:///android_asset/", outdata, "text/html", "utf-8", null);

            WebView myWebView3 = (WebView) rootView.findViewById(R.id.webview3);
            myWebView3.getSettings().setJavaScriptEnabled(true);
            myWebView3.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            myWebView3.setBackgroundColor(Color.TRANSPARENT);
            myWebView3.setWebViewClient(new DayThreeWebViewClient(this));

            myWebView3.loadDataWithBaseURL("file:///android_asset/", outdata, "text/html", "utf-8", null);

            WebView myWebView4 = (WebView) rootView.findViewById(R.id.webview4);
            myWebView4.getSettings().setJavaScriptEnabled(true);
            myWebView4.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            myWebView4.setBackgroundColor(Color.TRANSPARENT);
            myWebView4.setWebViewClient(new DayFourWebViewClient(this));

            myWebView4.loadDataWithBaseURL("file:///android_asset/", outdata, "text/html", "utf-8", null);

            WebView myWebView5 = (WebView) rootView.findViewById(R.id.webview5);
            myWebView5.getSettings().setJavaScriptEnabled(true);
            myWebView5.setBackgroundColor(Color.TRANSPARENT);
            myWebView5.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            myWebView5.loadDataWithBaseURL("file:///android_asset/", outdata, "text/html", "utf-8", null);
            myWebView5.setWebViewClient(new DayFiveWebViewClient(this));

            WebView myWebView6 = (WebView) rootView.findViewById(R.id.webview6);
            myWebView6.getSettings().setJavaScriptEnabled(true);
            myWebView6.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            myWebView6.setBackgroundColor(Color.TRANSPARENT);
            myWebView6.setWebViewClient(new DaySixWebViewClient(this));

            myWebView6.loadDataWithBaseURL("file:///android_asset/", outdata, "text/html", "utf-8", null);

            WebView myWebView7 = (WebView) rootView.findViewById(R.id.webview7);
            myWebView7.getSettings().setJavaScriptEnabled(true);
            myWebView7.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            myWebView7.setBackgroundColor(Color.TRANSPARENT);
            myWebView7.setWebViewClient(new DaySevenWebViewClient(this));

            myWebView7.loadDataWithBaseURL("file:///android_asset/", outdata, "text/html", "utf-8", null);

            // Both dots are ovals of the same size and differ only in colour: orange for the
            // current page, white for the others.
            Shape activeMarkerShape = new OvalShape();
            activeMarkerShape.resize(indicatorSize, indicatorSize);
            Shape inactiveMarkerShape = new OvalShape();
            inactiveMarkerShape.resize(indicatorSize, indicatorSize);

            activeIndicator = new ShapeDrawable(activeMarkerShape);
            inactiveIndicator = new ShapeDrawable(inactiveMarkerShape);
            activeIndicator.setBounds(0, 0, indicatorSize, indicatorSize);
            inactiveIndicator.setBounds(0, 0, indicatorSize, indicatorSize);

            activeIndicator.setShape(activeMarkerShape);
            inactiveIndicator.setShape(inactiveMarkerShape);
            activeIndicator.getPaint().setColor(Color.rgb(255, 141, 0));
            inactiveIndicator.getPaint().setColor(Color.WHITE);

            // The cast truncates: 11 at density 1.5 gives 16.5, stored as 16, while density 2.0
            // gives 22.
            pageControl.setIndicatorSize((int) (indicatorSize * getResources().getDisplayMetrics().density));
            pageControl.setActiveDrawable(activeIndicator);
            pageControl.setInactiveDrawable(inactiveIndicator);

            fadeInAnimation = AnimationUtils.loadAnimation(WeatherFragment.this.getActivity(), R.anim.fadein);
            buildScaleAnimation (logoView);
            this.panelController = new WeatherPanelController(rootView);
            View finalView = rootView.findViewById(R.id.mainbackground);
            // The fade-in is attached to the background view instead of being started directly.
            finalView.setAnimation(fadeInAnimation);
            
            // The Handler is created on the thread running onCreateView, so StartupRunnable runs
            // there four seconds after the first setup.
            new Handler().postDelayed(new StartupRunnable(this), 4000);
        } // View == null
        return rootView;
    }

    /**
     * Builds a 750 ms scale from zero to full size; the set is stored in scaleAnimationSet and not
     * started here, and contentView is not used.
     */
    private void buildScaleAnimation(ImageView contentView ) {
        // Passing true makes the set's interpolator apply to the animations it holds.
        scaleAnimationSet = new AnimationSet(true);
        // With only four arguments the scale pivots on the view's top-left corner, growing both
        // axes from 0 to 1.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f);
        scaleAnimation.setDuration(750);
        scaleAnimationSet.addAnimation(scaleAnimation);
    }

    /****************************************************************************************/
    /** Reads the whole stream as UTF-8 text.                                               **/
    /* @param is  InputStream
    /* @return the text read, or an empty string if the stream is null
    /****************************************************************************************/
    
    public static String readStream(InputStream is) throws IOException {
        if (is != null) {
            Writer writer = new StringWriter();
            // Reads in 1024-character chunks and writes only the count each read returns, so a
            // short last chunk adds nothing stale; 2500 characters arrive as 1024, 1024 and 452.
            char[] buffer = new char[1024];
            // UTF-8 is used whatever the platform default is; the reader is not closed here, and
            // onCreateView closes the stream after this returns.
            Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            int complete;
            // read returns -1 only at the end of the stream, so a stream with no data yields an
            // empty string.
            while ((complete = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, complete);
            }
            return writer.toString();
        } else {
            return "";
        }
    }

}
