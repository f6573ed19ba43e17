/*
 * On click, selects position 1 in BuyActivity's listView. Positions count from 0, so this is the
 * second row.
 */
package com.jaltaren.bestmatch;

import android.view.View;

class SecondTabSelectListener implements android.view.View.OnClickListener {

	final BuyActivity activity;

	SecondTabSelectListener(BuyActivity buyActivity) {
		super();
		this.activity = buyActivity;
	}

	public void onClick(View view) {
		this.activity.listView.setSelection(1);
	}
}
