// Stand-in for the UMeng share SDK's WeChat handler (obfuscated name a_2); the app id and secret
// are not used here.
package com.umeng.socialize.weixin.a;

import android.content.Context;
import android.util.Log;
import com.umeng.socialize.sso.UMSsoHandler;

public class a_2 extends UMSsoHandler {
	private boolean circle;

	public a_2(Context context, String appId, String appSecret) {
	}

	/** true: WeChat moments instead of a chat. */
	public void d(boolean toCircle) {
		circle = toCircle;
	}

	@Override
	public void i() {
		Log.d("UMengShare", (circle ? "WeChat moments" : "WeChat") + " added");
	}
}
