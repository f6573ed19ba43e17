/*
 * On click, marks tab 2 through selectTab and moves viewPager to page 2, so both show the same
 * tab.
 */
package com.jaltaren.bestmatch;

import android.view.View;

class ThirdTabClickListener implements android.view.View.OnClickListener {

	final MatchActivity activity;

	ThirdTabClickListener(MatchActivity matchActivity) {
		super();
		this.activity = matchActivity;
	}

	public void onClick(View view) {
		this.activity.selectTab(2);
		this.activity.viewPager.setCurrentItem(2);
	}
}
