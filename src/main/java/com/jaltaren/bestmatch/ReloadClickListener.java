/*
 * On click, calls loadMoreSpecialData on the activity, with no checks of its own on network or
 * paging state.
 */
package com.jaltaren.bestmatch;

import android.view.View;

class ReloadClickListener implements android.view.View.OnClickListener {

	final MatchActivity activity;

	ReloadClickListener(MatchActivity matchActivity) {
		super();
		this.activity = matchActivity;
	}

	public void onClick(View view) {
		this.activity.loadMoreSpecialData();
	}
}
