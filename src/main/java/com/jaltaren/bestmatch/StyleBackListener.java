/*
 * Finishes the Match_StyleActivity passed to the constructor when the attached view is clicked.
 */
package com.jaltaren.bestmatch;

import android.view.View;

class StyleBackListener implements View.OnClickListener {
	
	final Match_StyleActivity activity;
	
	StyleBackListener(Match_StyleActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
