/*
 * Waits two seconds on a background thread, then on the UI thread calls the activity's loadMore
 * followed by listView.a().
 */
package com.jaltaren.bestmatch;

import android.os.AsyncTask;

class StyleLoadMoreTask extends AsyncTask<Void, Void, Void> {
	final StyleLoadMoreListener owner;
	StyleLoadMoreTask(StyleLoadMoreListener owner){
		this.owner = owner;
	}
	@Override
	protected Void doInBackground(Void... params) {
		try {
			// An interrupted sleep is only printed; onPostExecute still runs.
			Thread.sleep(2000);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		owner.owner.loadMore();
		owner.owner.listView.a();
	}

}
