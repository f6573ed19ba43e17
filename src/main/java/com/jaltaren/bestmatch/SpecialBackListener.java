/*
 * Click handler that finishes the Match_SpecialActivity it was created with, closing that screen.
 */
package com.jaltaren.bestmatch;

import android.view.View;

class SpecialBackListener implements View.OnClickListener {
	final Match_SpecialActivity activity;
	SpecialBackListener(Match_SpecialActivity activity){
		this.activity = activity;
	}
	public void onClick(View v) {
		activity.finish();
	}
}
