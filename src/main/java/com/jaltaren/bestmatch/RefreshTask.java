/*
 * Sleeps two seconds on the worker thread, then on the UI thread calls refreshPage before
 * choiceListView.d(). The Object overloads are raw AsyncTask entry points that cast to Void and
 * forward.
 */
package com.jaltaren.bestmatch;

import android.os.AsyncTask;

class RefreshTask extends AsyncTask {

	final PullRefreshListener listener;

	RefreshTask(PullRefreshListener pullRefreshListener) {
		super();
		this.listener = pullRefreshListener;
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
		this.listener.activity.refreshPage();
		this.listener.activity.choiceListView.d();
	}
}
