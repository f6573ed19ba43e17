// Stand-in for the Baidu statistics SDK's service: keeps the channel and logs the setup calls.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
	private static final String TAG = "BaiduStat";
	private static String channel;
	private static boolean debug;

	public static void setAppChannel(Context context, String appChannel, boolean save) {
		channel = appChannel;
		Log.d(TAG, "channel " + appChannel);
	}

	/** exceptionType: which crashes to report. */
	public static void setOn(Context context, int exceptionType) {
		// Only logs here; Baidu's setOn turns on crash reporting.
		Log.d(TAG, "on (" + exceptionType + ") channel " + channel);
	}

	public static void setDebugOn(boolean on) {
		debug = on;
		Log.d(TAG, "debug " + debug);
	}
}
