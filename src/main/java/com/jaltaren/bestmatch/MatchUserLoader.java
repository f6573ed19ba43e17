/*
 * Fetches match items from styleUrl into styleItems, then posts 103 to messageHandler. Any
 * exception prints the trace, posts 1001 and leaves styleItems unchanged.
 */
package com.jaltaren.bestmatch;

class MatchUserLoader implements Runnable {

	final MatchActivity activity;

	MatchUserLoader(MatchActivity matchActivity) {
		super();
		this.activity = matchActivity;
	}

	public void run() {
		try {
			this.activity.styleItems = this.activity.helper.fetchMatchItems(
					this.activity.getApplicationContext(),
					this.activity.styleUrl);
			this.activity.messageHandler.sendMessage(
					this.activity.messageHandler.obtainMessage(103));
		} catch (Exception exception) {
			exception.printStackTrace();
			this.activity.messageHandler.sendMessage(
					this.activity.messageHandler.obtainMessage(1001));
		}
	}
}
