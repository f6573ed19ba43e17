// Stand-in for the UMeng analytics SDK's public agent: the same calls as com.umeng.a.f.
package com.umeng.analytics;

import android.content.Context;
import com.umeng.a.f;

public class MobclickAgent {
	public static void onResume(Context context) {
		f.b(context);
	}

	public static void onPause(Context context) {
		f.a(context);
	}

	public static void onPageStart(String page) {
		f.a(page);
	}

	public static void onPageEnd(String page) {
		f.b(page);
	}
}
