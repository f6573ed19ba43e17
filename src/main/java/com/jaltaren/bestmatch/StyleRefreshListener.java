/*
 * Implements MultiColumnPullToRefreshListView.b. Each a() call starts a StyleRefreshTask that
 * resets paging and reloads the list.
 */
package com.jaltaren.bestmatch;

import com.huewu.pla.lib.MultiColumnPullToRefreshListView;

class StyleRefreshListener implements MultiColumnPullToRefreshListView.b {
	final Match_StyleActivity owner;
	StyleRefreshListener(Match_StyleActivity owner){
		this.owner = owner;
	}
	@Override
	public void a() {
		new StyleRefreshTask(this).execute(null, null, null);
	}
}
