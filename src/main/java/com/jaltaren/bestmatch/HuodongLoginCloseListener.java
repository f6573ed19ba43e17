/*
 * Click listener that ends HuodongLoginWebActivity by calling finish on the instance given to its
 * constructor.
 */
package com.jaltaren.bestmatch;

import android.view.View;

class HuodongLoginCloseListener implements android.view.View.OnClickListener {

	final HuodongLoginWebActivity activity;

	HuodongLoginCloseListener(HuodongLoginWebActivity huodongLoginWebActivity) {
		super();
		this.activity = huodongLoginWebActivity;
	}

	/**
	 * Closes the login page without setting a result.
	 */
	public void onClick(View view) {
		this.activity.finish();
	}
}
