package com.jaltaren.bestmatch;

import android.os.AsyncTask;

/**
 * Waits 2 seconds off the UI thread, then calls loadMorePage followed by a().
 */
class LoadMoreTask extends AsyncTask {

	final LoadMoreListener listener;

	LoadMoreTask(LoadMoreListener loadmorelistener) {
		super();
		this.listener = loadmorelistener;
	}

	protected Object doInBackground(Object aobj[]) {
		return doInBackground((Void[]) aobj);
	}

	protected Void doInBackground(Void avoid[]) {
		try {
			Thread.sleep(2000L);
		} catch (Exception exception) {
			// An interruption is only printed; the page load still happens afterwards.
			exception.printStackTrace();
		}
		return null;
	}

	protected void onPostExecute(Object obj) {
		onPostExecute((Void) obj);
	}

	protected void onPostExecute(Void void1) {
		this.listener.activity.loadMorePage();
		this.listener.activity.choiceListView.a();
	}
}
