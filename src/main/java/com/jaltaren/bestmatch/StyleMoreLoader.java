/*
 * Fetches a further batch of style items from requestUrl into pageItems and posts 1003, for
 * StyleMessageHandler to append. Any exception posts 1001 with no stack trace.
 */
package com.jaltaren.bestmatch;

class StyleMoreLoader implements Runnable {

	final Match_StyleActivity activity;
	StyleMoreLoader(Match_StyleActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.pageItems = activity.helper.getStyleItems(activity,activity.requestUrl);
			activity.handler.sendMessage(activity.handler.obtainMessage(1003));
		} catch (Exception e) {
			activity.handler.sendMessage(activity.handler.obtainMessage(1001));
		}
	}
}
