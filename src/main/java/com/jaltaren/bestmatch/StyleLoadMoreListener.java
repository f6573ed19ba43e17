/*
 * Implements MultiColumnListView.c. Each a() call starts a new StyleLoadMoreTask, which after a
 * pause calls loadMore and then listView.a().
 */
package com.jaltaren.bestmatch;

import com.huewu.pla.lib.MultiColumnListView;

class StyleLoadMoreListener implements MultiColumnListView.c{

	final Match_StyleActivity owner;
	StyleLoadMoreListener(Match_StyleActivity owner){
		this.owner = owner;
	}
	@Override
	public void a() {
		new StyleLoadMoreTask(this).execute(null, null, null);
	}
}
