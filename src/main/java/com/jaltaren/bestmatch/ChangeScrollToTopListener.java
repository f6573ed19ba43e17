/*
 * Click listener that jumps MatchActivity's changeListView straight to its first row, with no
 * smooth scroll.
 */
package com.jaltaren.bestmatch;

import android.view.View;

class ChangeScrollToTopListener implements View.OnClickListener {
	final MatchActivity activity;

	ChangeScrollToTopListener(MatchActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Position 0 with offset 0 puts the first row flush with the top edge.
		activity.changeListView.setSelectionFromTop(0, 0);
	}
}
