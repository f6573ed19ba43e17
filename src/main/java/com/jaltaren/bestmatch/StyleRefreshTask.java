/*
 * Waits two seconds off the UI thread, then restarts paging on the UI thread: page goes back to 1,
 * loadData runs, the footer is shown again and listView.d() is called.
 */
package com.jaltaren.bestmatch;

import android.os.AsyncTask;
import android.view.View;

class StyleRefreshTask extends AsyncTask<Void, Void, Void> {
	final StyleRefreshListener owner;
	StyleRefreshTask(StyleRefreshListener owner){
		this.owner = owner;
	}
	@Override
	protected Void doInBackground(Void... params) {
		try {
			Thread.sleep(2000);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// page must be 1 before loadData. With it, a failed reload shows the no-data toast rather
		// than the end-of-list one, and a successful 1007 moves page to 2.
		owner.owner.page = 1;
		owner.owner.loadData();
		owner.owner.footerView.setVisibility(View.VISIBLE);
		owner.owner.listView.d();
	}
}
