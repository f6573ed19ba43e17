/*
 * Sleeps two seconds on the AsyncTask worker thread, then on the UI thread calls loadMorePage and
 * choiceListView.a(), in that order. The Object overloads are the raw AsyncTask entry points and
 * only cast to Void and forward.
 */
package com.jaltaren.bestmatch;

import android.os.AsyncTask;

class LoadMoreTask extends AsyncTask {

	final LoadMoreListener listener;

	LoadMoreTask(LoadMoreListener loadMoreListener) {
		super();
		this.listener = loadMoreListener;
	}

	protected Object doInBackground(Object params[]) {
		return doInBackground((Void[]) params);
	}

	protected Void doInBackground(Void params[]) {
		try {
			Thread.sleep(2000L);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return null;
	}

	protected void onPostExecute(Object result) {
		onPostExecute((Void) result);
	}

	protected void onPostExecute(Void result) {
		this.listener.activity.loadMorePage();
		this.listener.activity.choiceListView.a();
	}
}
