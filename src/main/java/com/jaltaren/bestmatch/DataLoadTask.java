/*
 * Runnable that calls apiClient.fetchMatchItems with the application context and categoryUrl, and
 * reports the outcome through FindActivity's handler.
 */
package com.jaltaren.bestmatch;

/**
 * Fills categoryItems from categoryUrl and then sends 1007; any exception sends 1001.
 */
class DataLoadTask implements Runnable {
	final FindActivity activity;

	DataLoadTask(FindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.categoryItems = activity.apiClient.fetchMatchItems(activity.getApplicationContext(), activity.categoryUrl);
			// The list is assigned before 1007 is queued, so code handling 1007 finds it set.
			activity.handler.sendMessage(activity.handler.obtainMessage(1007));
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendMessage(activity.handler.obtainMessage(1001));
		}
	}
}
