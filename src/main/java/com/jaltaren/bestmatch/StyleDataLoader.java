/*
 * Fetches style items from requestUrl into items off the UI thread and posts 1007, which
 * StyleMessageHandler turns into a new StyleAdapter. Failures post 1001.
 */
package com.jaltaren.bestmatch;

class StyleDataLoader implements Runnable {
	final Match_StyleActivity activity;

	StyleDataLoader(Match_StyleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.items = activity.helper.getStyleItems(activity,activity.requestUrl);
			activity.handler.sendMessage(activity.handler
					.obtainMessage(1007));
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendMessage(activity.handler
					.obtainMessage(1001));
		}
	}
}
