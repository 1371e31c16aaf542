/*
 * Writes debug messages to Logcat under tag, but only while the static showLogs is true.
 */
package com.pelrovo.clock.digital.electronic;

import android.util.Log;

public abstract class LogExcange {
	//Show LOGS setting
		public static Boolean showLogs = false;
		public static String tag = "DEBUG";
	
	public static void log(String message) {
		if (showLogs) Log.d(tag,  message);
	}
}
