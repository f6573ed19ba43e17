package com.jaltaren.bestmatch;

import com.jaltaren.bestmatch.state.ApiUrls;

class MeLoadRunnable implements Runnable {
	final MeActivity activity;

	MeLoadRunnable(MeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// merchantOpen must be set before 1002 is sent, because the handler marks it ready on that
			// message.
			activity.merchantOpen = activity.helper.isMerchantOpen(
					activity.getApplicationContext(),
					ApiUrls.recommendUrl);
			activity.handler.sendMessage(activity.handler
					.obtainMessage(1002));
		} catch (Exception e) {
			activity.handler
					.sendMessage(activity.handler.obtainMessage(1001));
			e.printStackTrace();
		}
	}
}
