package com.jaltaren.bestmatch;

class MatchQueryTask implements Runnable {

	final MatchActivity activity;

	MatchQueryTask(MatchActivity matchActivity) {
		super();
		this.activity = matchActivity;
	}

	/**
	 * isLoading is set before 1002 is posted, because the 1002 case reads it. A failure posts 1001
	 * and leaves isLoading unchanged.
	 */
	public void run() {
		try {
			this.activity.isLoading = this.activity.changeHelper
					.fetchChoiceData(this.activity);
			this.activity.choiceHandler
					.sendMessage(this.activity.choiceHandler.obtainMessage(1002));
		} catch (Exception exception) {
			this.activity.choiceHandler.sendMessage(this.activity.choiceHandler.obtainMessage(1001));
			exception.printStackTrace();
		}
	}
}
