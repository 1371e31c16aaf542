/*
 * Checks the widget's life on a Robolectric host. Placing it starts ServiceClock, and each alarm
 * tick redraws the face. Screen and time events cancel or set the tick, and removing the widget
 * stops the service. The background and tap action follow their settings. Each test calls
 * placeWidget first, since tick fires the alarm that the started service schedules.
 */
package com.pelrovo.clock.digital.electronic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetClockTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService("alarm"));
	private ServiceController<ServiceClock> service;

	/** Places the widget and starts the service it asks for, as the home screen does. */
	private int placeWidget() {
		int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WidgetClock.class, R.layout.widget);
		Intent started = shadowOf(app).getNextStartedService();
		// Creating the widget runs onUpdate, whose only effect is this start request.
		assertEquals(ServiceClock.class.getName(), started.getComponent().getClassName());
		service = Robolectric.buildService(ServiceClock.class, started).create().startCommand(0, 1);
		return id;
	}

	/** Delivers the service's next tick and returns the widget as the home screen shows it. */
	private View tick(int id) throws Exception {
		// Firing the alarm's PendingIntent directly skips the wait; idling delivers the broadcast,
		// so WidgetClock updates the views.
		alarms.peekNextScheduledAlarm().operation.send();
		ShadowLooper.idleMainLooper();
		return shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
	}

	@Test
	public void placedWidgetTicksEverySecondAndShowsTheClock() throws Exception {
		int id = placeWidget();
		assertEquals(1000, alarms.peekNextScheduledAlarm().getIntervalMs());

		View widget = tick(id);
		Bitmap clock = ((BitmapDrawable) ((ImageView) widget.findViewById(R.id.imageFlash)).getDrawable()).getBitmap();
		// 760x360 is the default face, twice the 380x180 layout that DrawClockTest counts rows in.
		assertEquals(760, clock.getWidth());
		assertEquals(360, clock.getHeight());
	}

	@Test
	public void serviceEventsCancelAndSetTheTick() {
		placeWidget();
		String[] actions = { Intent.ACTION_SCREEN_OFF, Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF, Intent.ACTION_TIME_CHANGED };
		for (String action : actions) {
			app.sendBroadcast(new Intent(action));
			ShadowLooper.idleMainLooper();
			// Screen off cancels the tick, and screen on or a time change sets it again; the
			// second screen-off checks that cancelling still works after a reset.
			if (action.equals(Intent.ACTION_SCREEN_OFF)) assertNull(action, alarms.peekNextScheduledAlarm());
			else assertNotNull(action, alarms.peekNextScheduledAlarm());
		}
		// Starting the running service again with this action cancels the tick without any
		// broadcast.
		service.withIntent(new Intent("StopUpdateClockImage")).startCommand(0, 2);
		assertNull(alarms.peekNextScheduledAlarm());
	}

	@Test
	public void removingTheLastWidgetStopsTheService() {
		placeWidget();
		// WidgetClock answers the disabled broadcast with stopService.
		app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setComponent(new ComponentName(app, WidgetClock.class)));
		ShadowLooper.idleMainLooper();
		assertEquals(ServiceClock.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void backgroundFollowsItsSetting() throws Exception {
		int id = placeWidget();
		ImageView background = tick(id).findViewById(R.id.background);
		assertNotNull(background.getDrawable()); // dark by default
		// Preferences are read at each tick, so the next tick applies the change; value 1 sets
		// resource 0, which leaves no drawable.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("list_pref_background", "1").commit();
		assertNull(((ImageView) tick(id).findViewById(R.id.background)).getDrawable());
	}

	@Test
	public void tapOpensTheSettingsUnderTwoAndDoesNothingUnderOne() throws Exception {
		int id = placeWidget();
		tick(id).performClick();
		assertEquals(SettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		// Under 1 the click intent is null, so a click starts nothing.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("list_pref_action_widget_click", "1").commit();
		tick(id).performClick();
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
