/*
 * Each time it runs, calls startTokenCheck on the given HuodongLoginWebActivity and does nothing
 * else.
 */
package com.jaltaren.bestmatch;

class LoginWebLoader implements Runnable {

	final HuodongLoginWebActivity activity;

	LoginWebLoader(HuodongLoginWebActivity huodongLoginWebActivity) {
		super();
		this.activity = huodongLoginWebActivity;
	}

	public void run() {
		this.activity.startTokenCheck();
	}
}
