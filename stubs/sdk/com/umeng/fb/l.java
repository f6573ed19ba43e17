// Stand-in for the UMeng feedback SDK's agent (obfuscated name l): f() would open the feedback
// screen; here it counts the requests and logs them.
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public class l {
	/** How many times the feedback screen was asked for. */
	public static int opened;
	private final Context context;

	public l(Context context) {
		this.context = context;
	}

	public void f() {
		opened++;
		Log.i("UMengFeedback", "feedback asked from " + context.getClass().getSimpleName());
	}
}
