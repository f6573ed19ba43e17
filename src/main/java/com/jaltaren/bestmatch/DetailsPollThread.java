/*
 * Fetches user info from the activity's huodongUrl into cachedUserInfo, then posts 1009 to the
 * activity's handler. Any exception prints the trace, posts 1001 and leaves cachedUserInfo as it
 * was.
 */
package com.jaltaren.bestmatch;

class DetailsPollThread implements Runnable {

	final HuodongDetailsActivity activity;

	DetailsPollThread(HuodongDetailsActivity huodongDetailsActivity) {
		super();
		this.activity = huodongDetailsActivity;
	}

	public void run() {
		try {
			this.activity.cachedUserInfo = this.activity.httpClient.fetchUserInfo(
					this.activity, this.activity.huodongUrl);
			this.activity.handler.sendMessage(this.activity.handler
					.obtainMessage(1009));
		} catch (Exception exception) {
			this.activity.handler.sendMessage(this.activity.handler
					.obtainMessage(1001));
			exception.printStackTrace();
		}
	}
}
