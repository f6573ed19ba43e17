package com.jaltaren.bestmatch;

import android.os.AsyncTask;

/**
 * Waits 2 seconds on a worker thread, then runs refreshPage and d() on the UI thread.
 */
class RefreshTask extends AsyncTask {

	final PullRefreshListener listener;

	RefreshTask(PullRefreshListener pullrefreshlistener) {
		super();
		this.listener = pullrefreshlistener;
	}

	protected Object doInBackground(Object aobj[]) {
		// This is a raw AsyncTask, so the Object overloads cast and forward to the typed ones.
		return doInBackground((Void[]) aobj);
	}

	protected Void doInBackground(Void avoid[]) {
		try {
			Thread.sleep(2000L);
		} catch (Exception exception) {
			// An interrupted sleep is only printed; onPostExecute still runs.
			exception.printStackTrace();
		}
		return null;
	}

	protected void onPostExecute(Object obj) {
		onPostExecute((Void) obj);
	}

	protected void onPostExecute(Void void1) {
		this.listener.activity.refreshPage();
		this.listener.activity.choiceListView.d();
	}
}
