/*
 * Toggles WebActivity's pop-up from this handler's messages: 1302 fills and shows it, then starts
 * DelayedSendTask on a new thread, and 1301 hides it. Any other code does nothing.
 */
package com.jaltaren.bestmatch;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * WebActivity's handler: 1302 shows the "search similar" pop-up with the looked-up title and hides
 * it again 6 s later (1301, sent by DelayedSendTask).
 */
class ActivityHolder extends Handler {

	final WebActivity activity;

	ActivityHolder(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1302:
			// pageTitle is read when 1302 is handled, not when the message was sent.
			activity.popText.setText(activity.pageTitle);
			activity.popLayout.setVisibility(View.VISIBLE);
			new Thread(new DelayedSendTask(this)).start();
			break;
		case 1301:
			activity.popLayout.setVisibility(View.GONE);
			break;
		}
	}
}
