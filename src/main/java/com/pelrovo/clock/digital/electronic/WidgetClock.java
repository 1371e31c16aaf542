package com.pelrovo.clock.digital.electronic;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

/**
 * The home-screen clock: placing it starts ServiceClock, whose every tick redraws the face on each
 * placed widget; removing the last one stops the service.
 */
public class WidgetClock extends AppWidgetProvider {
	// A receiver is made anew for each broadcast, so the one DrawClock, with its fonts, is kept here
	private static DrawClock mDrawClock = null;

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		// Runs for every update; starting a service that is already running only hands it another
		// start command.
		context.startService(new Intent(context, ServiceClock.class));
	}

	@Override
	public void onDisabled(Context context) {
		// Sent only when the last placed widget is removed.
		context.stopService(new Intent(context, ServiceClock.class));
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// super must run first so that the standard widget broadcasts still reach onUpdate and
		// onDisabled.
		super.onReceive(context, intent);
		if ("UpdateClockImage".equals(intent.getAction())) updateClock(context);
	}

	private void updateClock(Context context) {
		// The application context is kept because the static field outlives this receiver and its
		// context.
		if (mDrawClock == null) mDrawClock = new DrawClock(context.getApplicationContext());
		// Preferences are read again at every tick, so a changed setting shows without restarting
		// anything.
		mDrawClock.setSettings(context);
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
		views.setImageViewBitmap(R.id.imageFlash, mDrawClock.buildUpdate(System.currentTimeMillis(), context));

		// Background: 1 none, 2 dark, 3 light
		int background = R.drawable.background_widget_selector_dark;
		// Resource 0 clears the image, so the widget has no background.
		if (mDrawClock.mBackgroundWidget == 1) background = 0;
		if (mDrawClock.mBackgroundWidget == 3) background = R.drawable.background_widget_selector_white;
		views.setImageViewResource(R.id.background, background);
		// The alpha applies to the background image only, not to the clock bitmap.
		views.setInt(R.id.background, "setAlpha", mDrawClock.mAlpha);

		// Tap: 1 does nothing, 2 opens the settings
		PendingIntent action = null;
		// Under any other setting the intent stays null, which removes the tap handler.
		if (mDrawClock.mActionWidget == 2) action = PendingIntent.getActivity(context, 0, new Intent(context, SettingsActivity.class), 0);
		views.setOnClickPendingIntent(R.id.layoutWidget, action);

		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		// One RemoteViews is applied to every placed instance of this provider.
		manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(context, WidgetClock.class)), views);
	}
}
