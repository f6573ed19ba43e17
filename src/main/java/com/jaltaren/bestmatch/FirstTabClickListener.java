/*
 * On click, marks tab 0 through selectTab and moves viewPager to page 0, so both show the same
 * tab.
 */
package com.jaltaren.bestmatch;

import android.view.View;

class FirstTabClickListener implements android.view.View.OnClickListener {

	final MatchActivity activity;

	FirstTabClickListener(MatchActivity matchActivity) {
		super();
		this.activity = matchActivity;
	}

	public void onClick(View view) {
		this.activity.selectTab(0);
		this.activity.viewPager.setCurrentItem(0);
	}
}
