/*
 * Finishes the Match_Style_CatActivity given at construction whenever the bound view is clicked.
 */
package com.jaltaren.bestmatch;

import android.view.View;

class StyleCatBackListener implements View.OnClickListener {
	final Match_Style_CatActivity activity;
	StyleCatBackListener(Match_Style_CatActivity activity){
		this.activity = activity;
	}
	public void onClick(View v) {
		activity.finish();
	}
}
