/*
 * Asks the package manager for the launch intent of com.tencent.mm and starts it. A null result
 * means no launchable app of that package, and then only a long toast is shown.
 */
package com.jaltaren.bestmatch;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Opens the WeChat app, or says that it is not installed.
 */
class DetailsWeixinClick implements View.OnClickListener {

	final HuodongDetailsActivity activity;

	DetailsWeixinClick(HuodongDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
		if (intent != null) {
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity, "您还没有安装微信", Toast.LENGTH_LONG).show();
		}
	}
}
