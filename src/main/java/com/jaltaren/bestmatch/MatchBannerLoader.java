package com.jaltaren.bestmatch;

class MatchBannerLoader implements Runnable {

	final MatchActivity activity;

	MatchBannerLoader(MatchActivity matchActivity) {
		super();
		this.activity = matchActivity;
	}

	/**
	 * changeItems is set before 104 is posted, because the 104 case reads it. A failure posts
	 * 1001 and keeps the old list.
	 */
	public void run() {
		try {
			this.activity.changeItems = this.activity.helper.fetchChangeItems(
					this.activity.getApplicationContext(),
					this.activity.configUrl);
			this.activity.messageHandler.sendMessage(
					this.activity.messageHandler.obtainMessage(104));
		} catch (Exception exception) {
			exception.printStackTrace();
			this.activity.messageHandler.sendMessage(
					this.activity.messageHandler.obtainMessage(1001));
		}
	}
}
