/*
 * On click, sets choiceListView's adapter to whatever choiceAdapter holds at that moment, again,
 * with no other checks.
 */
package com.jaltaren.bestmatch;

import android.view.View;

class SetAdapterClickListener implements android.view.View.OnClickListener {

	final MatchActivity activity;

	SetAdapterClickListener(MatchActivity matchActivity) {
		super();
		this.activity = matchActivity;
	}

	public void onClick(View view) {
		this.activity.choiceListView.setAdapter(this.activity.choiceAdapter);
	}
}
