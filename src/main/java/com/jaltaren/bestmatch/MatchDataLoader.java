/*
 * Runnable that calls helper.getStyleItems with the application context and choiceUrl, and reports
 * the outcome through messageHandler.
 */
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
			activity.choiceItems = activity.helper.getStyleItems(
					activity.getApplicationContext(), activity.choiceUrl);
			activity.messageHandler.sendMessage(activity.messageHandler
					.obtainMessage(102));
		} catch (Exception e) {
			// The exception is neither logged nor rethrown, so 1001 is the only trace of the
			// failure.
			activity.messageHandler.sendMessage(activity.messageHandler
					.obtainMessage(1001));
		}
	}
}
