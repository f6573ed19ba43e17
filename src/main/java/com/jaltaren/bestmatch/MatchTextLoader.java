/*
 * Fetches style items from choiceUrl into choiceMoreItems on a worker thread and posts 1003. Any
 * exception posts 1001 and prints no stack trace.
 */
package com.jaltaren.bestmatch;

class MatchTextLoader implements Runnable {
	final MatchActivity activity;

	MatchTextLoader(MatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.choiceMoreItems = activity.helper.getStyleItems(
					activity.getApplicationContext(), activity.choiceUrl);
			activity.messageHandler.sendMessage(activity.messageHandler
					.obtainMessage(1003));
		} catch (Exception e) {
			activity.messageHandler.sendMessage(activity.messageHandler
					.obtainMessage(1001));
		}
	}
}
