/*
 * Fetches choice items from requestUrl into activity.items on the thread that runs it. It then
 * posts 1007 to the activity's handler, or 1001 if anything throws.
 */
package com.jaltaren.bestmatch;

class ChoiceDataLoader implements Runnable {
	final Match_ChoiceActivity activity;

	ChoiceDataLoader(Match_ChoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.items = activity.helper.getChoiceItems(activity,activity.requestUrl);
			// items is assigned before 1007 is sent, so the handler reads the new list.
			activity.handler.sendMessage(activity.handler.obtainMessage(1007));
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendMessage(activity.handler.obtainMessage(1001));
		}
	}
}
