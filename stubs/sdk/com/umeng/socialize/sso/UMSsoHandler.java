// Stand-in helper for the UMeng share SDK's platform handlers: i() adds the platform (logged).
package com.umeng.socialize.sso;

import android.util.Log;

public class UMSsoHandler {
	public void i() {
		Log.d("UMengShare", getClass().getName() + " added");
	}
}
