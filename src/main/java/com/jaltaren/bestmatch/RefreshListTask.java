package com.jaltaren.bestmatch;

import android.os.AsyncTask;

class RefreshListTask extends AsyncTask {

	final RefreshListener listener;

	RefreshListTask(RefreshListener refreshlistener) {
		super();
		this.listener = refreshlistener;
	}

	protected Object doInBackground(Object aobj[]) {
		return doInBackground((Void[]) aobj);
	}

	protected Void doInBackground(Void avoid[]) {
		try {
			Thread.sleep(2000L);
		} catch (Exception exception) {
			// An interrupted sleep is only printed; the refresh still completes.
			exception.printStackTrace();
		}
		return null;
	}

	protected void onPostExecute(Object obj) {
		onPostExecute((Void) obj);
	}

	/**
	 * Runs on the UI thread after the 2-second wait. onRefreshComplete is called only after
	 * refreshSpecialData returns.
	 */
	protected void onPostExecute(Void void1) {
		this.listener.activity.refreshSpecialData();
		this.listener.activity.specialListView.onRefreshComplete();
	}
}
