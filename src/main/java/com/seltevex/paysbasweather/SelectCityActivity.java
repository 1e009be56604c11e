/*
 * Lets the user pick a city through a dialog. onCreate registers the activity as refresh listener
 * of the WeatherState service, builds a dialog with a search field, search button and an initially
 * empty list, shows it and forces the keyboard open. When the service reports a refresh, onRefresh
 * swaps the list adapter for the current nearby cities. Selecting or tapping an entry records the
 * city as an alias, makes it the current and nearby city, saves it to default preferences and
 * leaves through onBackPressed; dismissing the dialog leaves the same way.
 */
package com.seltevex.paysbasweather;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ScaleXSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.apps.util.ServiceLocator;
import com.apps.weather.CityData;
import com.apps.weather2.LabeledText;
import com.apps.weather2.RefreshListener;
import com.apps.weather2.WeatherState;

public class SelectCityActivity extends Activity implements DialogInterface.OnDismissListener, AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener, RefreshListener {

	/**
	 * Created in onCreate; onRefresh checks it for null before touching its views.
	 */
	Dialog dialog=null;
	/**
	 * The WeatherState instance from the ServiceLocator used through the WeatherHost type; it runs
	 * searches, holds the results and receives the chosen city.
	 */
	com.apps.weather2.WeatherHost cityService;
	ListView listView;

	/** Called when the activity is first created. */

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		ServiceLocator locator = ServiceLocator.instance;
		cityService = (com.apps.weather2.WeatherHost) locator.get(WeatherState.class.getName());
		// From here on the service reports new results by calling onRefresh on this activity.
		cityService.setRefreshListener(this);
		
		SpannableStringBuilder sb = new SpannableStringBuilder(getResources().getString(R.string.selectcity_title_string));
		StyleSpan ss1 = new StyleSpan(Typeface.NORMAL);
		ScaleXSpan ss2 = new ScaleXSpan(1);
		// Both spans cover only the first character, so the title string must have at least one
		// character or setSpan throws.
		sb.setSpan(ss1, 0,1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		sb.setSpan(ss2, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		dialog = new Dialog(this);
		dialog.setContentView(R.layout.selectcitylayout);
		dialog.setTitle(sb);
		dialog.setCancelable(true);
		// As the dialog is cancelable, a cancel also dismisses it, and onDismiss then ends the
		// activity.
		dialog.setOnDismissListener(this);
		ImageView glassView = (ImageView) dialog.findViewById(R.id.searchbutton);


		glassView.setOnClickListener(new SearchClickListener(this));
		listView= (ListView) dialog.findViewById(R.id.mylist2);
		listView.setOnItemSelectedListener(this);
		listView.setOnItemClickListener(this);
		// The list starts empty until the first refresh supplies cities.
		String[] values = new String[0];

		ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, values);
		listView.setAdapter(arrayAdapter);
		dialog.show();
		InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
		

			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
		
		
		

	}

	@Override
	public void onDismiss(DialogInterface arg0) {
		// Leaves whenever the dialog goes away; the default onBackPressed finishes the activity.
		onBackPressed();
	}

	@Override
	public void onRefresh()
	{
		// A null list means no results yet, so the spinner and the list stay unchanged.
		if(cityService.getNearbyCities()!=null)
		{
			if(dialog!=null){
				ImageView glassView = (ImageView) dialog.findViewById(R.id.searchbutton);
				glassView.setVisibility(View.VISIBLE);
				ProgressBar progressBar = (ProgressBar)dialog.findViewById(R.id.search_progressbar);
				progressBar.setVisibility(View.INVISIBLE);
			}
			// Each entry shows its item's toString text.
			ArrayAdapter<?> arrayAdapter=new ArrayAdapter<Object>(this, android.R.layout.simple_list_item_1, cityService.getNearbyCities().toArray());
			if(listView!=null)
			{
				listView.setAdapter(arrayAdapter);
			}
			
		}
	}


	/**
	 * Called when an entry receives selection, for example by keyboard; it chooses that city.
	 */
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int index,
			long arg3) {
		// The position indexes straight into the service's current result list, so that list must
		// be the one the adapter was built from, and its items must be LabeledText.
		LabeledText labeledText = (LabeledText) cityService.getNearbyCities().get(index);

		// Uses the default preferences of the service's activity rather than this one.
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(cityService.getActivity());

		CityData cityData=(CityData) ServiceLocator.instance.get(CityData.class.getName());
		
		// Name is the city and label the nearby city; a result with name N and label L saves N
		// under "netherlandsdisplayedfavoriscity" and L under "netherlandscityname".
		cityData.addAlias(labeledText.getName(), labeledText.getLabel());
		cityService.setNearbyCity(labeledText.getLabel());
		
		cityService.setCity(labeledText.getName());
		SharedPreferences.Editor ed = settings.edit();
		ed.putString("netherlandsdisplayedfavoriscity", labeledText.getName());
		ed.putString("netherlandscityname", labeledText.getLabel());
		ed.commit();
		// Ends the activity only after the choice is saved.
		onBackPressed();
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

	/**
	 * Runs the same steps as onItemSelected for a tap, so edits to either method must be kept in
	 * step.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {

		LabeledText labeledText = (LabeledText) cityService.getNearbyCities().get(index);


		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(cityService.getActivity());

		CityData cityData=(CityData) ServiceLocator.instance.get(CityData.class.getName());

		cityData.addAlias(labeledText.getName(), labeledText.getLabel()); 



		cityService.setNearbyCity(labeledText.getLabel());

		cityService.setCity(labeledText.getName());
		SharedPreferences.Editor ed = settings.edit();
		ed.putString("netherlandsdisplayedfavoriscity", labeledText.getName());
		ed.putString("netherlandscityname", labeledText.getLabel());
		ed.commit();
		onBackPressed();
	}



}
