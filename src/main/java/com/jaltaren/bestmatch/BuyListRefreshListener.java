/*
 * Pull-to-refresh listener for BuyActivity's list that passes this listener to the constructor of
 * a new SpecialRefreshTask on every refresh.
 */
package com.jaltaren.bestmatch;

import com.jaltaren.bestmatch.myview.MyListView;

/*
 * 值得买列表的下拉刷新事件
 */
class BuyListRefreshListener implements MyListView.OnRefreshListener {

	final BuyActivity activity;

	BuyListRefreshListener(BuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// An AsyncTask runs once, so each pull starts a new one.
		new SpecialRefreshTask(this).execute(null, null, null);
	}
}
