/*
 * Handles the search button. It shows the spinner, asks the fragment's WeatherHost for cities near
 * the typed text, and hides the soft keyboard. CitySearchFragment.onRefresh later hides the
 * spinner and shows the button again.
 */
package com.apps.citysearch;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.seltevex.paysbasweather.R;

class SearchClickListener implements View.OnClickListener {
    final CitySearchFragment fragment;
    SearchClickListener(CitySearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        ImageView searchButton = (ImageView) fragment.rootView.findViewById(R.id.searchbutton);

        ProgressBar searchProgress =
                (ProgressBar) fragment.rootView.findViewById(R.id.search_progressbar);
        searchProgress.setVisibility(View.VISIBLE);

        EditText edit = (EditText) fragment.rootView.findViewById(R.id.citynameedittext);
        String unitLabel = edit.getText().toString();

        // Empty text starts no search, so the spinner stays visible until an onRefresh finds a
        // non-null result list.
        if (unitLabel != null && !unitLabel.isEmpty()) {
            fragment.controller.searchNearbyCities(unitLabel);
        }

        InputMethodManager imm = (InputMethodManager)
                fragment.rootView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closing the keyboard through the text field's window token.
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);

    }
}
