/*
 * Lets the user search cities by name and pick one from the results. A pick is written to the
 * shared WeatherHost, the CityData aliases and the default shared preferences, and then the main
 * fragment is shown. onCreateView takes the WeatherHost from ServiceLocator and registers this
 * fragment as its refresh listener. SearchClickListener starts controller.searchNearbyCities, and
 * each onRefresh rebuilds the list adapter from getNearbyCities. Both pick handlers index that
 * same list by row position, and this lines up because onRefresh builds the adapter from that
 * list.
 */
package com.apps.citysearch;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.apps.util.ServiceLocator;
import com.apps.weather.CityData;
import com.apps.weather2.LabeledText;
import com.apps.weather2.RefreshListener;
import com.apps.weather2.WeatherHost;
import com.apps.weather2.WeatherState;
import com.seltevex.paysbasweather.MainActivity;
import com.seltevex.paysbasweather.R;

/**
 * Acts as its own list click, list selection and refresh listener, so every callback reads the
 * same controller and views.
 */
public class CitySearchFragment extends Fragment
        implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener, RefreshListener {

    /**
     * Set in onCreateView; package-private so SearchClickListener can find the button, spinner and
     * text field through it.
     */
    View rootView;
    ListView cityList;
    /**
     * The WeatherHost registered in ServiceLocator under WeatherState's class name;
     * SearchClickListener starts searches on it too.
     */
    WeatherHost controller;

    /**
     * Empty by default, so the no-argument constructor skips the prefilled search in onCreateView.
     */
    String initialCity = "";

    public CitySearchFragment() {
    }

    /**
     * With a non-empty city, onCreateView fills the text field with it and starts a search before
     * the view is returned.
     */
    public CitySearchFragment(String initialCity) {
        this.initialCity = initialCity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        rootView = inflater.inflate(R.layout.selectcitylayout, container, false);

        controller = (WeatherHost) ServiceLocator.instance.getService(
                WeatherState.class.getName());
        // Registered before any search starts, so results from the searches below reach onRefresh.
        controller.setRefreshListener(this);

        ImageView searchButton = (ImageView)rootView.findViewById(R.id.searchbutton);
        searchButton.setOnClickListener(new SearchClickListener(this));

        cityList = (ListView)rootView.findViewById(R.id.mylist2);
        cityList.setOnItemSelectedListener(this);
        cityList.setOnItemClickListener(this);
        // The list starts with an empty adapter until the first onRefresh with results replaces
        // it.
        String[] list = new String[0];
        ArrayAdapter adapter = new ArrayAdapter<String>(rootView.getContext(),
                android.R.layout.simple_list_item_1, list);

        cityList.setAdapter(adapter);

        InputMethodManager imm = (InputMethodManager)
                rootView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // The prefilled text is also what the callOnClick below reads, so SearchClickListener
        // sends searchNearbyCities for it as well.
        if (initialCity != null && !initialCity.isEmpty()) {
            EditText edit = (EditText)rootView.findViewById(R.id.citynameedittext);

            edit.setText(initialCity);
            controller.searchNearbyCities(initialCity);
        }

        // Runs SearchClickListener.onClick at once: it shows the spinner, searches when the text
        // is non-empty and hides the keyboard; with empty text the spinner shows but no search
        // starts.
        searchButton.callOnClick();

        return rootView;
    }

    @Override
    public void onRefresh() {
        // Results come from getNearbyCities; a null list means there is nothing to show yet.
        if (controller.getNearbyCities() != null) {
            // Swaps the spinner back to the search button once a result list exists.
            if (rootView != null) {
                ImageView searchButton = (ImageView)rootView.findViewById(R.id.searchbutton);
                searchButton.setVisibility(View.VISIBLE);
                ProgressBar searchProgress = (ProgressBar)rootView.findViewById(R.id.search_progressbar);
                searchProgress.setVisibility(View.INVISIBLE);
            }

            // toArray makes each row show its element's toString, and row n is element n of
            // getNearbyCities, the index both pick handlers use.
            ArrayAdapter adapter = new ArrayAdapter<Object>(rootView.getContext(),
                    android.R.layout.simple_list_item_1, controller.getNearbyCities().toArray());

            if (cityList != null) {
                cityList.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int pos, long id) {
        // pos indexes the current getNearbyCities list, whose elements must be LabeledText for
        // this cast.
        LabeledText labeledText = (LabeledText)controller.getNearbyCities().get(pos);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(controller.getActivity());

        CityData data = (CityData) ServiceLocator.instance.getService(
                CityData.class.getName());
        // Records the label as an alias of the name in the shared CityData.
        data.addAlias(labeledText.getName(), labeledText.getLabel());

        // The label becomes the host's nearby city and the name its city.
        controller.setNearbyCity(labeledText.getLabel());
        controller.setCity(labeledText.getName());
        SharedPreferences.Editor editor = prefs.edit();
        // Name and label go under separate keys; commit writes them synchronously before the
        // fragment switch below.
        editor.putString("netherlandsdisplayedfavoriscity", labeledText.getName());
        editor.putString("netherlandscityname", labeledText.getLabel());
        editor.commit();

        // The host activity must be a MainActivity for this cast.
        MainActivity activity = (MainActivity) getActivity();
        activity.showMainFragment();
    }

    @Override
    public void onNothingSelected(AdapterView arg0) {
    }

    /**
     * Runs the same steps as onItemSelected, so a tap and a keyboard selection store the same
     * city.
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int pos, long id) {
        LabeledText labeledText = (LabeledText)controller.getNearbyCities().get(pos);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(controller.getActivity());

        CityData data = (CityData) ServiceLocator.instance.getService(
                CityData.class.getName());
        data.addAlias(labeledText.getName(), labeledText.getLabel());

        controller.setNearbyCity(labeledText.getLabel());
        controller.setCity(labeledText.getName());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("netherlandsdisplayedfavoriscity", labeledText.getName());
        editor.putString("netherlandscityname", labeledText.getLabel());
        editor.commit();

        MainActivity activity = (MainActivity) getActivity();
        activity.showMainFragment();
    }
}
