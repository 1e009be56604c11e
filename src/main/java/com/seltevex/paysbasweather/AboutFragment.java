package com.seltevex.paysbasweather;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class AboutFragment extends Fragment {

	 /**
	  * Holds the most recently inflated view and is replaced on every onCreateView call.
	  */
	 View aboutView;
	 
	   @Override
	   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		   // attachToRoot is false because the framework attaches the returned view to the
		   // container itself.
		   aboutView = inflater.inflate(R.layout.aboutlayout, container, false);
		  TextView titleText =(TextView) aboutView.findViewById(R.id.TextView01);
		  titleText.setTextColor(Color.BLACK);
		  titleText.setText(getResources().getString(R.string.cpyrights_string));
          ImageView logo_icon=(ImageView) aboutView.findViewById(R.id.logoView);
          logo_icon.setImageResource(R.drawable.logo_icon);
          ImageView logoSeltevex=(ImageView) aboutView.findViewById(R.id.logomobilesoft);
          logoSeltevex.setImageResource(R.drawable.logomobilesoftwhite);
          return aboutView;
      }
}
