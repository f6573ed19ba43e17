package com.jaltaren.bestmatch;

class MatchQueryTask implements Runnable {

	final MatchActivity activity;

	MatchQueryTask(MatchActivity matchActivity) {
		super();
		this.activity = matchActivity;
	}

	/**
	 * jifenEnabled is set before 1002 is posted, because the 1002 case reads it. A failure posts 1001
	 * and leaves jifenEnabled unchanged.
	 */
	public void run() {
		try {
			this.activity.jifenEnabled = this.activity.helper
					.fetchJifenSwitch(this.activity);
			this.activity.jifenHandler
					.sendMessage(this.activity.jifenHandler.obtainMessage(1002));
		} catch (Exception exception) {
			this.activity.jifenHandler.sendMessage(this.activity.jifenHandler.obtainMessage(1001));
			exception.printStackTrace();
		}
	}
}
