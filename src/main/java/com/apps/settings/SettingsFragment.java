/*
 * Shows the app's preferences and keeps the temperature and wind list titles in the form "label :
 * value". onCreate builds both titles from the stored values and then registers for changes.
 * onSharedPreferenceChanged rewrites the title of whichever of the two keys changed.
 */
package com.apps.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;

import com.seltevex.paysbasweather.R;

public class SettingsFragment extends PreferenceFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    ListPreference temperaturePref;
    ListPreference windPref;
    ListPreference cityPref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookups below need this resource loaded; findPreference returns null for keys it
        // doesn't contain.
        addPreferencesFromResource(R.xml.preferences);

        temperaturePref = (ListPreference) getPreferenceScreen().findPreference("temperature");
        String temperatureTitle = getResources().getString(R.string.temperature_string) + " : ";
        // Example: with nothing stored, the title is the temperature label followed by " : C".
        temperatureTitle += getPreferenceScreen().getSharedPreferences().getString("temperature", "C");
        temperaturePref.setTitle(temperatureTitle);

        windPref = (ListPreference) getPreferenceScreen().findPreference("wind");
        String windTitle = getResources().getString(R.string.wind_string) + " : ";
        // With nothing stored the wind title ends in " : Kmph".
        windTitle += getPreferenceScreen().getSharedPreferences().getString("wind", "Kmph");
        windPref.setTitle(windTitle);

        cityPref = (ListPreference) getPreferenceScreen().findPreference("netherlandscityname");

        // Registering after both fields are set, because the callback writes to them.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // getResources throws on a fragment without an activity, hence both this check and the
        // getActivity checks inside.
        if (!isDetached()) {
            if (key.equals("temperature")) {
                String temperature = sharedPreferences.getString("temperature", "c");
                if (getActivity() != null) {
                    // Example: choosing F makes the title the temperature label followed by " :
                    // F".
                    temperaturePref.setTitle(getResources().getString(R.string.temperature_string) + " : " + temperature);
                }
            } else if (key.equals("netherlandscityname")) {
                sharedPreferences.getString("netherlandscityname", "Amsterdam");
            } else if (key.equals("wind")) {
                String wind = sharedPreferences.getString("wind", "c");
                if (getActivity() != null) {
                    windPref.setTitle(getResources().getString(R.string.wind_string) + " : " + wind);
                }
            }
        }
    }
}
