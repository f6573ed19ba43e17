/*
 * On click, marks tab 3 through selectTab and moves viewPager to page 3, so both show the same
 * tab.
 */
package com.jaltaren.bestmatch;

import android.view.View;

class FourthTabClickListener implements android.view.View.OnClickListener {

	final MatchActivity activity;

	FourthTabClickListener(MatchActivity matchActivity) {
		super();
		this.activity = matchActivity;
	}

	public void onClick(View view) {
		this.activity.selectTab(3);
		this.activity.viewPager.setCurrentItem(3);
	}
}
