/*
 * Runs a city search from the selection dialog: it makes the progress spinner visible, starts a
 * nearby-city search with the typed text when that text is non-empty, and hides the soft keyboard.
 * SelectCityActivity.onRefresh hides the spinner again once the service has a city list.
 */
package com.seltevex.paysbasweather;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

class SearchClickListener
  implements View.OnClickListener
{
  SearchClickListener(SelectCityActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View arg0) {
    ImageView glassView = (ImageView)this.activity.dialog.findViewById(R.id.searchbutton);
    ProgressBar progressBar = 
      (ProgressBar)this.activity.dialog.findViewById(R.id.search_progressbar);
    // The spinner shows while the search runs.
    progressBar.setVisibility(View.VISIBLE);
    EditText editText =(EditText) this.activity.dialog.findViewById(R.id.citynameedittext);
    String textEditText = editText.getText().toString();
    // Only non-empty text starts a search; an empty field sends no request.
    if ((textEditText!=null)&&(!textEditText.equals(""))) {
      this.activity.cityService.searchNearbyCities(textEditText);
    }
    InputMethodManager imm =(InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    // Flag 0 hides the keyboard however it was opened.
    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
  }

  final SelectCityActivity activity;
}
