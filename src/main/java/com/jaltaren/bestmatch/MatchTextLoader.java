package com.jaltaren.bestmatch;

class MatchTextLoader implements Runnable {
	final MatchActivity activity;

	MatchTextLoader(MatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Stores the result before sending 1003 so the handler reads it; any exception sends 1001.
		try {
			activity.choiceMoreItems = activity.changeHelper.getStyleItems(
					activity.getApplicationContext(), activity.choiceUrl);
			activity.specialHandler.sendMessage(activity.specialHandler
					.obtainMessage(1003));
		} catch (Exception e) {
			activity.specialHandler.sendMessage(activity.specialHandler
					.obtainMessage(1001));
		}
	}
}
