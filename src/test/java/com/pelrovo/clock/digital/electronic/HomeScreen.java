/*
 * Drives widget placement, service start and alarm ticks by hand, in that order, because the tick
 * only exists once the service runs; the test asserts nothing and only prints what it saved.
 */
package com.pelrovo.clock.digital.electronic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: Robolectric's widget host stands in for the home screen. It places the clock widget,
 * starts the service that the widget asks for and delivers its ticks, saves the clock to
 * target/widget.png, then taps the widget and saves the settings screen to target/settings.png.
 * Run with: mvn -q test -Dtest=HomeScreen
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreen {
	@Test
	public void run() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		AppWidgetManager manager = AppWidgetManager.getInstance(app);
		// Creating the widget runs onUpdate, which only asks for ServiceClock; the next line
		// builds and starts that service from the queued intent.
		int id = shadowOf(manager).createWidget(WidgetClock.class, R.layout.widget);
		Robolectric.buildService(ServiceClock.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

		// The service's repeating tick is read once and reused; "alarm" is the alarm service's
		// name.
		ShadowAlarmManager.ScheduledAlarm tick = shadowOf((AlarmManager) app.getSystemService("alarm")).peekNextScheduledAlarm();
		for (int i = 0; i < 3; i++) {
			// Sleeping for the real interval lets the face, which is drawn from the current time,
			// advance between ticks.
			Thread.sleep(tick.getIntervalMs());
			tick.operation.send();
			// Idling delivers the tick broadcast, so WidgetClock redraws the widget before the
			// next tick.
			ShadowLooper.idleMainLooper();
		}
		View widget = shadowOf(manager).getViewFor(id);
		Bitmap clock = ((BitmapDrawable) ((ImageView) widget.findViewById(R.id.imageFlash)).getDrawable()).getBitmap();
		save(clock, "target/widget.png");
		System.out.println("widget: " + clock.getWidth() + "x" + clock.getHeight() + ", showing "
				+ DateFormat.format("kk:mm:ss dd-MM-yyyy EEEE", System.currentTimeMillis()) + ", saved to target/widget.png");

		// Under the default tap setting, the click intent opens the settings; the shadow records
		// this instead of starting the activity.
		widget.performClick();
		Intent opened = shadowOf(app).getNextStartedActivity();
		// setup creates, starts and resumes the activity, so its decor view has a size to draw at.
		Activity settings = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();
		View screen = settings.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		save(shot, "target/settings.png");
		System.out.println("tap opened " + opened.getComponent().getShortClassName() + ", saved to target/settings.png");
	}

	private static void save(Bitmap bitmap, String path) throws Exception {
		// Paths are relative to the working directory; PNG ignores the quality of 100.
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
