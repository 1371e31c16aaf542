/*
 * Checks the texts DrawClock hands to draw, and the size and ink of the face it returns, for one
 * fixed moment under different saved settings. Settings written earlier in a test still hold for
 * its later checks.
 */
package com.pelrovo.clock.digital.electronic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.provider.Settings;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawClockTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
	private String time, date, dayWeek, amPm, alarm; // as handed to draw

	/** Reads the settings and draws the face, as WidgetClock does at each tick. */
	private final DrawClock clock = new DrawClock(app) {
		// Records the texts before drawing as usual, so a test can check what the face shows
		// without reading pixels.
		@Override
		public Bitmap draw(Bitmap bitmap, Typeface clockf, String time, int s1, int x1, int y1, String data, int s2, int x2, int y2,
				String dayWeek, int s3, int x3, int y3, String amPm, int s4, int x4, int y4, String alarm, int s5, int x5, int y5,
				Typeface alarmFont, String alarmIcon) {
			DrawClockTest.this.time = time;
			DrawClockTest.this.date = data;
			DrawClockTest.this.dayWeek = dayWeek;
			DrawClockTest.this.amPm = amPm;
			DrawClockTest.this.alarm = alarm;
			return super.draw(bitmap, clockf, time, s1, x1, y1, data, s2, x2, y2, dayWeek, s3, x3, y3, amPm, s4, x4, y4,
					alarm, s5, x5, y5, alarmFont, alarmIcon);
		}
	};

	private Bitmap face(int day, int hour, int minute) {
		Calendar at = Calendar.getInstance();
		// Seconds are fixed at 5, which gives the ":05" in the expected times.
		at.set(2026, Calendar.DECEMBER, day, hour, minute, 5);
		// Settings are reread on each call, so a preference written just before takes effect, as
		// at a widget tick.
		clock.setSettings(app);
		return clock.buildUpdate(at.getTimeInMillis(), app);
	}

	private void set(String key, Object value) {
		// commit writes at once, so the next setSettings sees the value; any value that is not a
		// Boolean must be a String.
		if (value instanceof Boolean) prefs.edit().putBoolean(key, (Boolean) value).commit();
		else prefs.edit().putString(key, (String) value).commit();
	}

	/** Whether anything is drawn between two rows of the unscaled 380x180 face. */
	private static boolean inked(Bitmap face, int top, int bottom) {
		// Rows are doubled because the bitmap is twice the layout size; any non-zero pixel counts
		// as ink, since a transparent pixel is 0.
		for (int y = top * 2; y < bottom * 2; y++)
			for (int x = 0; x < face.getWidth(); x++)
				if (face.getPixel(x, y) != 0) return true;
		return false;
	}

	@Test
	public void timeFormats() {
		face(12, 15, 45);
		assertEquals("15:45:05", time);
		// Midnight shows as 00 in the default 24-hour format, but as 12 under format 3 below.
		face(12, 0, 30);
		assertEquals("00:30:05", time);

		set("list_pref_format_time", "2");
		face(12, 15, 45);
		assertEquals("03:45:05", time);
		// Format 2 is 12-hour with no AM/PM mark; format 3 adds the mark.
		assertFalse(clock.mShowPmAm);

		set("list_pref_format_time", "3");
		face(12, 15, 45);
		assertEquals("PM", amPm);
		assertTrue(clock.mShowPmAm);
		face(12, 0, 30);
		assertEquals("12:30:05", time);
		assertEquals("AM", amPm);

		set("checkbox_show_second", false);
		face(12, 15, 45);
		assertEquals("03:45", time);
	}

	@Test
	public void dateAndWeekday() {
		Bitmap shown = face(12, 15, 45);
		assertEquals("12-12-2026", date);
		assertEquals("Saturday", dayWeek);
		// The date is expected in the top 40 rows and the weekday in the bottom 55; hiding both
		// must leave those bands empty.
		assertTrue(inked(shown, 0, 40) && inked(shown, 125, 180));

		set("checkbox_show_date", false);
		set("checkbox_show_day_week", false);
		Bitmap hidden = face(12, 15, 45);
		assertFalse(inked(hidden, 0, 40) || inked(hidden, 125, 180));

		set("list_pref_fonts", "2");
		face(12, 15, 45);
		// Under font 2 the weekday is cut to seven letters, so a six-letter name passes whole.
		assertEquals("Saturda", dayWeek);
		face(13, 15, 45);
		assertEquals("Sunday", dayWeek);
	}

	@Test
	public void nextAlarm() {
		set("checkbox_show_alarm", true);
		face(12, 15, 45);
		// The checkbox alone is not enough: with no next alarm in the system settings, the alarm
		// stays hidden.
		assertFalse("none set", clock.mShowAlarm);

		Settings.System.putString(app.getContentResolver(), Settings.System.NEXT_ALARM_FORMATTED, "Tue 7:30 AM");
		face(12, 15, 45);
		// The expected text is the six characters after the day name; "Tue 7:3" below has fewer
		// than that.
		assertEquals(" 7:30 ", alarm);
		assertTrue(clock.mShowAlarm);

		Settings.System.putString(app.getContentResolver(), Settings.System.NEXT_ALARM_FORMATTED, "Tue 7:3");
		face(12, 15, 45);
		assertFalse("too short", clock.mShowAlarm);
	}

	@Test
	public void scalingGivesUpTheSpaceOfHiddenRows() {
		set("checkbox_show_date", false);
		assertEquals(360, face(12, 15, 45).getHeight()); // without scaling the size stays

		set("checkbox_scaling", true);
		// With scaling on, a hidden date frees 80 rows, a hidden weekday 70, and hidden seconds
		// 140 columns of the 760-pixel width. Each step turns one row back on or off.
		assertEquals(280, face(12, 15, 45).getHeight());
		set("checkbox_show_date", true);
		set("checkbox_show_day_week", false);
		assertEquals(290, face(12, 15, 45).getHeight());
		set("checkbox_show_day_week", true);
		set("checkbox_show_second", false);
		Bitmap face = face(12, 15, 45);
		assertEquals(620, face.getWidth());
		assertEquals(360, face.getHeight());
	}
}
