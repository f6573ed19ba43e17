// Stand-in for the UMeng push SDK's agent: one shared instance that logs enable and app start.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public class PushAgent {
	private static PushAgent instance;
	private boolean enabled;

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent();
		}
		return instance;
	}

	public void enable() {
		// Only sets a flag; UMeng's enable registers for push.
		enabled = true;
		Log.d("UMengPush", "enabled");
	}

	public void onAppStart() {
		Log.d("UMengPush", "app start, push " + (enabled ? "on" : "off"));
	}
}
