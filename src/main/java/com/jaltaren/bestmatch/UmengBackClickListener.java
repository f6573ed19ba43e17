/*
 * A tap starts WelcomeActivity using the application context, then finishes UmengWebActivity, so
 * the welcome screen takes the web page's place.
 */
package com.jaltaren.bestmatch;

import android.content.Intent;
import android.view.View;

/**
 * Does what the Back key does in UmengWebActivity: opens WelcomeActivity and closes the page.
 */
class UmengBackClickListener implements View.OnClickListener {

	final UmengWebActivity activity;

	UmengBackClickListener(UmengWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.getApplicationContext(), WelcomeActivity.class));
		activity.finish();
	}
}
