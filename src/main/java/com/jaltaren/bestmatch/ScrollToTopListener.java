/*
 * On click, jumps specialListView straight to position 0 with a zero top offset, with no scroll
 * animation.
 */
package com.jaltaren.bestmatch;

import android.view.View;

class ScrollToTopListener implements android.view.View.OnClickListener {

	final MatchActivity activity;

	ScrollToTopListener(MatchActivity matchActivity) {
		super();
		this.activity = matchActivity;
	}

	public void onClick(View view) {
		this.activity.specialListView.setSelectionFromTop(0, 0);
	}
}
