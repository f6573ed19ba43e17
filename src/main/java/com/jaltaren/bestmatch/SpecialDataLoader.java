/*
 * Worker-thread job that fetches special items from requestUrl using the application context and
 * stores them in items. It then posts 1007, or prints the error and posts 1001.
 */
package com.jaltaren.bestmatch;

class SpecialDataLoader implements Runnable {
	final Match_SpecialActivity activity;

	SpecialDataLoader(Match_SpecialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.items = activity.helper.getSpecialItems(activity.getApplicationContext(),activity.requestUrl);
			activity.handler.sendMessage(activity.handler
					.obtainMessage(1007));
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendMessage(activity.handler
					.obtainMessage(1001));
		}
	}
}
