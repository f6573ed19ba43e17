/*
 * On click, sets listView's adapter again to whatever the activity's adapter field holds at that
 * moment.
 */
package com.jaltaren.bestmatch;

import android.view.View;

class SpecialAdapterResetListener implements View.OnClickListener {
	final Match_SpecialActivity activity;
	SpecialAdapterResetListener(Match_SpecialActivity activity){
		this.activity = activity;
	}
	public void onClick(View v) {
		activity.listView.setAdapter(activity.adapter);
	}
}
