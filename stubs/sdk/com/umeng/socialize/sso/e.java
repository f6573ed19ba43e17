// Stand-in for the UMeng share SDK's QQ zone sign-in handler (obfuscated name e); the app id and key are not used here.
package com.umeng.socialize.sso;

import android.app.Activity;

public class e extends UMSsoHandler {
	public e(Activity activity, String appId, String appKey) {
	}
}
