package com.seltevex.paysbasweather;

import android.widget.SearchView;
import com.apps.citysearch.CitySearchFragment;

/**
 * On submit, opens CitySearchFragment for the query and then resets the search widget.
 */
class SearchQueryListener implements SearchView.OnQueryTextListener {

	final MainActivity activity;
	private final SearchView searchView;
	
	SearchQueryListener(MainActivity activity, SearchView searchView) {
		super();
		this.activity = activity;
		this.searchView = searchView;
	}

	@Override
	public boolean onQueryTextSubmit(String query) 
	{
		// user has submitted the search field. query will be the string to search for, pass this into the citysearchFragment
		CitySearchFragment fragment = new CitySearchFragment(query);
		
		// get the fragment loaded
		activity.fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commit();

		// The query is cleared with submit set to false, so clearing it does not trigger another
		// search.
		searchView.setQuery("", false);	// clear the search box
		searchView.setPressed(false);	// make sure the button is deselected
		searchView.clearFocus();		// remove the focus from the edittext
		
		// Returning true marks the submit as handled, so the default search action does not run.
		return true;
	}

	@Override
	public boolean onQueryTextChange(String arg0) {
		return true;
	}

}
