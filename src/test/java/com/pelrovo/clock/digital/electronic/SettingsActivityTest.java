/*
 * Works the settings screen as a user would, by tapping list items and dialog buttons, and checks
 * what lands in the default preferences and what the widget and DrawClock then read back. open and
 * press idle the main looper after each click, so the dialog is showing or its result is stored
 * before the checks. Every test method sets up a new activity.
 */
package com.pelrovo.clock.digital.electronic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.preference.DialogPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
	private final PreferenceActivity settings = Robolectric.setupActivity(SettingsActivity.class);

	/** Taps the setting in the list, as a user does, and returns the dialog that opens. */
	private AlertDialog open(String key) {
		ListView list = settings.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Items are matched by identity to the key's preference, and a click opens its dialog;
			// if no item matches, nothing is clicked.
			if (list.getAdapter().getItem(i) == settings.findPreference(key)) list.performItemClick(null, i, i);
		}
		ShadowLooper.idleMainLooper();
		return (AlertDialog) ((DialogPreference) settings.findPreference(key)).getDialog();
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void holdsASettingForEachKeyThatTheClockReads() {
		String[] keys = { "list_pref_action_widget_click", "list_pref_fonts", "list_pref_background", "alpha",
				"checkbox_show_day_week", "checkbox_show_second", "checkbox_show_date", "checkbox_show_alarm",
				"pref_color_date", "pref_color_time", "pref_color_day_week", "pref_color_alarm",
				"list_pref_fonts_alarm_number_icon", "checkbox_scaling", "list_pref_format_time" };
		// The key goes into the failure message, so a missing setting is named.
		for (String key : keys) assertNotNull(key, settings.findPreference(key));
	}

	@Test
	public void transparencyDialogStoresOnOkAndReopensOnTheStoredValue() {
		AlertDialog dialog = open("alpha");
		((SeekBar) dialog.findViewById(R.id.seekBarAplha)).setProgress(128);
		// The label reports transparency, not opacity, so an alpha of 128 reads as 49%.
		assertEquals("Transparency 49%", ((TextView) dialog.findViewById(R.id.textAlpha)).getText().toString());
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals(128, prefs.getInt("alpha", 0));

		int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WidgetClock.class, R.layout.widget);
		// The broadcast goes straight to WidgetClock, whose update applies the stored alpha to the
		// background through setAlpha, which is the image alpha read below.
		app.sendBroadcast(new Intent("UpdateClockImage").setComponent(new ComponentName(app, WidgetClock.class)));
		ShadowLooper.idleMainLooper();
		ImageView background = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id).findViewById(R.id.background);
		assertEquals(128, background.getImageAlpha());

		dialog = open("alpha");
		((SeekBar) dialog.findViewById(R.id.seekBarAplha)).setProgress(10);
		// Cancel must leave the stored value alone, and a reopened dialog starts the slider from
		// the stored value, not from the abandoned 10.
		press(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(128, prefs.getInt("alpha", 0));
		assertEquals(128, ((SeekBar) open("alpha").findViewById(R.id.seekBarAplha)).getProgress());
	}

	@Test
	public void colourDialogTakesATableCellAndTheSliderAlpha() {
		AlertDialog dialog = open("pref_color_time");
		ViewSwitcher switcher = dialog.findViewById(R.id.viewSwitcher);
		// The switcher button flips to the colour table, which is child 1.
		dialog.findViewById(R.id.imageSwitcher).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(1, switcher.getDisplayedChild());

		// The table is drawn on the screen, then its last column's first cell (orange) is touched
		ColorTable table = dialog.findViewById(R.id.colorTable);
		table.draw(new Canvas(Bitmap.createBitmap(table.getWidth(), table.getHeight(), Bitmap.Config.ARGB_8888)));
		// Cells are taken as eight columns with 10-pixel gaps, 90 pixels in all; x and y are the
		// centre of the eighth column's first cell. For a 410-pixel table, the cell is 40, x is
		// 380 and y is 30.
		int cell = (table.getWidth() - 90) / 8;
		float x = 8 * 10 + 7 * cell + cell / 2f, y = 10 + cell / 2f;
		table.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
		// A touched cell is passed on to the picker, and the switcher returns to it as child 0.
		assertEquals(Color.rgb(255, 170, 0), ((ColorPicker) dialog.findViewById(R.id.colorPicker)).getColor());
		assertEquals(0, switcher.getDisplayedChild());

		((SeekBar) dialog.findViewById(R.id.seekBar1)).setProgress(128);
		// seekBar1 set the alpha to 128, and OK stores colour and alpha together, which a fresh
		// DrawClock reads as one ARGB value.
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		DrawClock clock = new DrawClock(app);
		clock.setSettings(app);
		assertEquals(Color.argb(128, 255, 170, 0), clock.mColorTime);
	}
}
