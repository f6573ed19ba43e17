package com.jaltaren.bestmatch;

/**
 * Holds no state; it only forwards to startPolling on the activity.
 */
class DetailsRefresher implements Runnable {

	final HuodongDetailsActivity activity;

	DetailsRefresher(HuodongDetailsActivity huodongdetailsactivity) {
		super();
		this.activity = huodongdetailsactivity;
	}

	public void run() {
		this.activity.startPolling();
	}
}
