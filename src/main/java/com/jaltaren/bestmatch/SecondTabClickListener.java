/*
 * On click, marks tab 1 through selectTab and moves viewPager to page 1, so both show the same
 * tab.
 */
package com.jaltaren.bestmatch;

import android.view.View;

class SecondTabClickListener implements android.view.View.OnClickListener {

	final MatchActivity activity;

	SecondTabClickListener(MatchActivity matchActivity) {
		super();
		this.activity = matchActivity;
	}

	public void onClick(View view) {
		this.activity.selectTab(1);
		this.activity.viewPager.setCurrentItem(1);
	}
}
