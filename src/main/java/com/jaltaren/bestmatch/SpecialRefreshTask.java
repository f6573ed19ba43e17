package com.jaltaren.bestmatch;

import android.os.AsyncTask;

class SpecialRefreshTask extends AsyncTask<Void, Void, Void> {

	final BuyListRefreshListener owner;

	SpecialRefreshTask(BuyListRefreshListener owner) {
		this.owner = owner;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Simulates a background job.
		try {
			// Fixed two-second pause; an interrupted sleep is logged and the refresh still
			// completes.
			Thread.sleep(2000);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// Call onRefreshComplete when the list has been refreshed.
		owner.activity.loadProducts();
		owner.activity.listView.onRefreshComplete();
	}
}
