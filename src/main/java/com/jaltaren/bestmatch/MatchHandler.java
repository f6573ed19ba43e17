/*
 * Runs on its Looper's thread and sets jifenIcon visibility. The sender must assign jifenEnabled
 * before posting 1002, and codes other than 1001 and 1002 are ignored.
 */
package com.jaltaren.bestmatch;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MatchHandler extends Handler {

	final MatchActivity activity;

	MatchHandler(MatchActivity matchActivity) {
		super();
		this.activity = matchActivity;
	}

	/**
	 * 1001 always hides jifenIcon. 1002 shows it only while jifenEnabled is true.
	 */
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1001:
			this.activity.jifenIcon.setVisibility(View.GONE);
			break;
		case 1002:
			if (this.activity.jifenEnabled)
				this.activity.jifenIcon.setVisibility(View.VISIBLE);
			else {
				this.activity.jifenIcon.setVisibility(View.GONE);
			}
			break;
		}
	}
}
