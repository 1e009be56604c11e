/*
 * Click handler for the night icon of a CircleMenuView. It calls setIcons, records NIGHT as the
 * period of the settings' selected day, and then shows the selected night image.
 */
package com.apps.views;

import android.view.View;
import android.widget.ImageView;

import com.apps.weather2.DayPeriod;
import com.seltevex.paysbasweather.R;

class NightClickListener implements View.OnClickListener {
	   final CircleMenuView menu;
	   NightClickListener(CircleMenuView menu){
			this.menu = menu;
	   }
	@Override
	public void onClick(View v) {
		menu.setIcons();
		menu.settings.setDayPeriod( menu.settings.getSelectedDay(), DayPeriod.NIGHT);
		((ImageView)this.menu.nightView).setImageResource(R.drawable.night_selected);
	}
	
}
