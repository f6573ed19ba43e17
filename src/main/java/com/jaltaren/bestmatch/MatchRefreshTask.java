package com.jaltaren.bestmatch;

import android.os.AsyncTask;

class MatchRefreshTask extends AsyncTask<Void, Void, Void> {
	final MatchRefreshListener owner;

	MatchRefreshTask(MatchRefreshListener owner) {
		this.owner = owner;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Simulates a background job.
		try {
			// An interrupted sleep is logged and the refresh still completes.
			Thread.sleep(2000);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Runs on the UI thread, where list view calls must be made.
	 */
	@Override
	protected void onPostExecute(Void result) {
		// Call onRefreshComplete when the list has been refreshed.
		owner.owner.loadConfigData();
		owner.owner.changeListView.onRefreshComplete();
	}
}
