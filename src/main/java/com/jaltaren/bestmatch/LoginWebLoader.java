package com.jaltaren.bestmatch;

class LoginWebLoader implements Runnable {

	final HuodongLoginWebActivity activity;

	LoginWebLoader(HuodongLoginWebActivity huodongloginwebactivity) {
		super();
		this.activity = huodongloginwebactivity;
	}

	/**
	 * Only forwards to startTokenCheck, on whatever thread runs this Runnable.
	 */
	public void run() {
		this.activity.startTokenCheck();
	}
}
