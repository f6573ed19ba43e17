/*
 * Sleeps two seconds on the worker thread, then on the UI thread calls refreshSpecialData before
 * onRefreshComplete on specialListView. The Object overloads only cast to Void and forward to the
 * typed methods.
 */
package com.jaltaren.bestmatch;

import android.os.AsyncTask;

class RefreshListTask extends AsyncTask {

	final RefreshListener listener;

	RefreshListTask(RefreshListener refreshListener) {
		super();
		this.listener = refreshListener;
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
		this.listener.activity.refreshSpecialData();
		this.listener.activity.specialListView.onRefreshComplete();
	}
}
