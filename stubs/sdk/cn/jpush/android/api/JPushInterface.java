// Stand-in for the JPush SDK's interface: the setup calls (logged) and the names of the custom
// message broadcast that a push receiver reads.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
	private static boolean debug;

	public static void setDebugMode(boolean on) {
		debug = on;
	}

	public static void init(Context context) {
		// Only logs here; JPush's init starts its push service.
		Log.d("JPush", "init " + context.getPackageName() + (debug ? " (debug)" : ""));
	}
}
