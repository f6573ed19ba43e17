package com.jaltaren.bestmatch;

/**
 * Loads the first choice page from choiceUrl into choiceItems, then sends 102; any exception
 * sends 1001.
 */
class MatchDataLoader implements Runnable {
	final MatchActivity activity;

	MatchDataLoader(MatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.choiceItems = activity.changeHelper.getStyleItems(
					activity.getApplicationContext(), activity.choiceUrl);
			activity.specialHandler.sendMessage(activity.specialHandler
					.obtainMessage(102));
		} catch (Exception e) {
			activity.specialHandler.sendMessage(activity.specialHandler
					.obtainMessage(1001));
		}
	}
}
