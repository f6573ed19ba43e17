/*
 * Click handler that closes the choice screen by finishing the activity it was built with.
 */
package com.jaltaren.bestmatch;

import android.view.View;

class ChoiceBackListener implements View.OnClickListener {
	final Match_ChoiceActivity activity;
	ChoiceBackListener(Match_ChoiceActivity activity){
		this.activity = activity;
	}
	public void onClick(View v) {
		activity.finish();
	}
}
