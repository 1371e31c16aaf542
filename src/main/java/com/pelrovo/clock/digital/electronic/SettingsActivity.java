package com.pelrovo.clock.digital.electronic;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The app's settings screen; the widget reads what it saves at its next tick.
 */
public class SettingsActivity extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each preference is saved under its key in the default shared preferences, which
		// DrawClock reads.
		addPreferencesFromResource(R.layout.settings);
	}
}
