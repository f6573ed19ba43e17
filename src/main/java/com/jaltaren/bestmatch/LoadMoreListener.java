/*
 * Each call to a() starts a new LoadMoreTask, which calls the activity's loadMorePage after a
 * two-second sleep.
 */
package com.jaltaren.bestmatch;

class LoadMoreListener implements
		com.huewu.pla.lib.MultiColumnListView.c {

	final MatchActivity activity;

	LoadMoreListener(MatchActivity matchActivity) {
		super();
		this.activity = matchActivity;
	}

	public void a() {
		(new LoadMoreTask(this)).execute(new Void[] { null, null, null });
	}
}
