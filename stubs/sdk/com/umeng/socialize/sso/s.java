// Stand-in for the UMeng share SDK's QQ zone share handler (obfuscated name s); the app id and key are not used here.
package com.umeng.socialize.sso;

import android.app.Activity;

public class s extends UMSsoHandler {
	public s(Activity activity, String appId, String appKey) {
	}
}
