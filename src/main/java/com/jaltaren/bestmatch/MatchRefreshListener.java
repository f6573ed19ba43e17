/*
 * Pull-to-refresh callback for the match list. Each refresh starts a new MatchRefreshTask, which
 * reloads the config data and then ends the refresh.
 */
package com.jaltaren.bestmatch;

import com.jaltaren.bestmatch.myview.MyListView;

/*
 * 更换列表的刷新事件
 */
class MatchRefreshListener implements MyListView.OnRefreshListener {

	final MatchActivity owner;

	MatchRefreshListener(MatchActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		new MatchRefreshTask(this).execute(null, null, null);
	}
}
