/*
 * Each time it runs, calls startPolling on the given HuodongDetailsActivity and does nothing else.
 */
package com.jaltaren.bestmatch;

class DetailsRefresher implements Runnable {

	final HuodongDetailsActivity activity;

	DetailsRefresher(HuodongDetailsActivity huodongDetailsActivity) {
		super();
		this.activity = huodongDetailsActivity;
	}

	public void run() {
		this.activity.startPolling();
	}
}
