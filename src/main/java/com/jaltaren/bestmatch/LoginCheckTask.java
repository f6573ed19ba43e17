/*
 * Fetches user info from the activity's tokenUrl into userInfo, then posts 1002 to the activity's
 * handler. Any exception prints the trace, posts 1001 and leaves userInfo unchanged.
 */
package com.jaltaren.bestmatch;

class LoginCheckTask implements Runnable {

	final HuodongLoginWebActivity activity;

	LoginCheckTask(HuodongLoginWebActivity huodongLoginWebActivity) {
		super();
		this.activity = huodongLoginWebActivity;
	}

	public void run() {
		try {
			this.activity.userInfo = this.activity.httpClient.fetchUserInfo(
					this.activity, this.activity.tokenUrl);
			this.activity.handler.sendMessage(this.activity.handler
					.obtainMessage(1002));
		} catch (Exception exception) {
			exception.printStackTrace();
			this.activity.handler.sendMessage(this.activity.handler
					.obtainMessage(1001));
		}
	}
}
