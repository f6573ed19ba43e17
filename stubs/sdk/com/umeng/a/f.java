// Stand-in for the UMeng analytics SDK's agent (obfuscated name f): logs sessions, pages and
// events, and reads online config values from a local preferences file.
package com.umeng.a;

import android.content.Context;
import android.util.Log;

public class f {
	private static final String TAG = "UMengAnalytics";
	private static final String CONFIG = "umeng_online_config";
	private static boolean debug;

	/** Session end (an activity's onPause). */
	public static void a(Context context) {
		log("pause " + context.getClass().getSimpleName());
	}

	/** Page start. */
	public static void a(String page) {
		log("page start " + page);
	}

	/** Session start (an activity's onResume). */
	public static void b(Context context) {
		log("resume " + context.getClass().getSimpleName());
	}

	/** Page end. */
	public static void b(String page) {
		log("page end " + page);
	}

	/** Event without a label. */
	public static void b(Context context, String id) {
		log("event " + id);
	}

	/** Event with a label. */
	public static void b(Context context, String id, String label) {
		log("event " + id + " " + label);
	}

	/** Online config update: here the values are the ones kept locally. */
	public static void d(Context context) {
		log("online config " + context.getSharedPreferences(CONFIG, 0).getAll().keySet());
	}

	/** Debug logging on or off. */
	public static void d(boolean on) {
		debug = on;
	}

	/** Online config value for key, "" when none was set. */
	public static String e(Context context, String key) {
		return context.getSharedPreferences(CONFIG, 0).getString(key, "");
	}

	private static void log(String msg) {
		// Only writes to logcat here; the UMeng agent stores sessions, pages and events and
		// uploads them.
		Log.println(debug ? Log.DEBUG : Log.VERBOSE, TAG, msg);
	}
}
