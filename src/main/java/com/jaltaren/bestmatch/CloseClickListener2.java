package com.jaltaren.bestmatch;

import android.view.View;

class CloseClickListener2 implements android.view.View.OnClickListener {

	final HuodongLoginWebActivity activity;

	CloseClickListener2(HuodongLoginWebActivity huodongloginwebactivity) {
		super();
		this.activity = huodongloginwebactivity;
	}

	/**
	 * Closes the login page without setting a result.
	 */
	public void onClick(View view) {
		this.activity.finish();
	}
}
