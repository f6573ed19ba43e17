/*
 * Each call to a() starts a new RefreshTask, which calls refreshPage and choiceListView.d() after
 * a two-second sleep.
 */
package com.jaltaren.bestmatch;

class PullRefreshListener implements
		com.huewu.pla.lib.MultiColumnPullToRefreshListView.b {

	final MatchActivity activity;

	PullRefreshListener(MatchActivity matchActivity) {
		super();
		this.activity = matchActivity;
	}

	public void a() {
		(new RefreshTask(this)).execute(new Void[] { null, null, null });
	}
}
