/*
 * Each onRefresh from MyListView starts a new RefreshListTask, which calls refreshSpecialData
 * after a two-second sleep.
 */
package com.jaltaren.bestmatch;

class RefreshListener implements
		com.jaltaren.bestmatch.myview.MyListView.OnRefreshListener {

	final MatchActivity activity;

	RefreshListener(MatchActivity matchActivity) {
		super();
		this.activity = matchActivity;
	}

	public void onRefresh() {
		(new RefreshListTask(this)).execute(new Void[] { null, null, null });
	}
}
