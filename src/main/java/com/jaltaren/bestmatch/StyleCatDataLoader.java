/*
 * Loads choice items for the style category screen on a worker thread, passing the activity itself
 * as context. Success posts 1007 and any exception posts 1001.
 */
package com.jaltaren.bestmatch;

class StyleCatDataLoader implements Runnable {
	final Match_Style_CatActivity activity;

	StyleCatDataLoader(Match_Style_CatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.items = activity.helper.getChoiceItems(activity,activity.requestUrl);
			activity.handler.sendMessage(activity.handler
					.obtainMessage(1007));
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendMessage(activity.handler
					.obtainMessage(1001));
		}
	}
}
