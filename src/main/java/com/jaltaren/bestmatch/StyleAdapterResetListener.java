/*
 * On click, sets listView's adapter again to the adapter field Match_StyleActivity holds at that
 * moment.
 */
package com.jaltaren.bestmatch;

import android.view.View;

class StyleAdapterResetListener implements View.OnClickListener {
	
	final Match_StyleActivity activity;
	
	StyleAdapterResetListener(Match_StyleActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.listView.setAdapter(activity.adapter);
	}
}
