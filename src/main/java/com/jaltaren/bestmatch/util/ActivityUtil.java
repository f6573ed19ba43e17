/*
 * Two static helpers that screens share: a connectivity check through ConnectivityManager, and a
 * short toast shown while the next page loads.
 */
package com.jaltaren.bestmatch.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * The network check and the load-more hint shared by the screens.
 */
public class ActivityUtil {

	/** True when the active network is connected (or connecting). */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network this is null, and the check reads that as offline;
		// AppTestBase.offline relies on it.
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnectedOrConnecting();
	}

	/** Tells the user that the next page is on its way. */
	public static void onLoadMore(Activity activity) {
		Toast.makeText(activity, "正在加载...", Toast.LENGTH_SHORT).show();
	}
}
