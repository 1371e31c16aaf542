/*
 * Keeps a clock widget ticking by scheduling a repeating alarm that broadcasts "UpdateClockImage"
 * to WidgetClock every second. A receiver registered in onCreate cancels the alarm when the screen
 * goes off, and restarts it on screen-on and on time, date or timezone changes. onStartCommand
 * restarts it the same way unless it gets the stop action. stopUpdateClock cancels through the
 * static mAlarm and the pendingIntent field, which startUpdateClock sets; while mAlarm is still
 * null the cancel throws and is only logged.
 */
package com.pelrovo.clock.digital.electronic;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import java.util.Calendar;

public class ServiceClock extends Service {
    /**
     * Static, so it outlives a single service instance; it stays null until the first
     * startUpdateClock.
     */
    public static AlarmManager mAlarm = null;
    public final String ACTION_WIDGET_UPDATE_CLOCK = "UpdateClockImage";
    public final String ACTION_WIDGET_START_UPDATE_CLOCK = "StartUpdateClockImage";
    public final String ACTION_WIDGET_STOP_UPDATE_CLOCK = "StopUpdateClockImage";
    private BroadcastReceiver mReceiver = null;
    public PendingIntent pendingIntent;

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound; returning null refuses binding.
        return null;
    }

    private class ScreenReceiver extends BroadcastReceiver {
        private ScreenReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any other filtered action (screen on, time, date or timezone change) restarts the
            // tick so it lines up with the new clock.
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                ServiceClock.this.stopUpdateClock();
            } else {
                ServiceClock.this.stopUpdateClock();
                ServiceClock.this.startUpdateClock();
            }
        }
    }

    @Override
    public void onCreate() {
        // Registered at runtime because screen on/off broadcasts reach only dynamically registered
        // receivers.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        this.mReceiver = new ScreenReceiver();
        registerReceiver(this.mReceiver, filter);
        LogExcange.log("onCreate servise");
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = "";
        // When the system restarts the sticky service, intent can be null; action then stays ""
        // and the code falls through to a restart.
        try {
            action = intent.getAction();
        } catch (Exception e) {
            LogExcange.log("onStartCommand Ошибка получения действия " + e);
        }
        // Stopping before every start keeps at most one repeating alarm pending.
        if (ACTION_WIDGET_STOP_UPDATE_CLOCK.equals(action)) {
            stopUpdateClock();
        } else {
            stopUpdateClock();
            startUpdateClock();
        }
        LogExcange.log("onStartCommand servise");
        return START_STICKY_COMPATIBILITY;
    }

    public void startUpdateClock() {
        // First trigger at the start of the current hour (minute, second, millisecond zeroed)
        Calendar mTime = Calendar.getInstance();
        // The start of the current hour is already past, so the alarm manager fires at once and
        // repeats from there.
        mTime.set(Calendar.MINUTE, 0);
        mTime.set(Calendar.SECOND, 0);
        mTime.set(Calendar.MILLISECOND, 0);
        Context mContext = getApplication();
        Intent intentTick = new Intent(mContext, WidgetClock.class);
        intentTick.setAction(ACTION_WIDGET_UPDATE_CLOCK);
        // Request code 0 with an equal intent makes later calls return a matching PendingIntent,
        // so stopUpdateClock cancels the same alarm.
        this.pendingIntent = PendingIntent.getBroadcast(mContext, 0, intentTick, 0);
        long repeatTime = 1000;
        mAlarm = (AlarmManager) getApplication().getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // RTC does not wake a sleeping device; the tick repeats every 1000 ms while the screen is on.
        mAlarm.setRepeating(AlarmManager.RTC, mTime.getTime().getTime(), repeatTime, this.pendingIntent);
        LogExcange.log("startUpdateClock Стартанули Alarm");
    }

    public void stopUpdateClock() {
        try {
            mAlarm.cancel(this.pendingIntent);
        } catch (Exception ex) {
            LogExcange.log("onStartCommand Ошибка остановки Alarm" + ex);
        }
    }

    @Override
    public void onDestroy() {
        stopUpdateClock();
        // Pairs with the registration in onCreate.
        unregisterReceiver(this.mReceiver);
        LogExcange.log("onDestroy servise");
        super.onDestroy();
    }
}
