package com.jaltaren.bestmatch;

/*
 * 换一批加载数据
 */
class MatchSecondaryLoader implements Runnable {
	final MatchActivity activity;
	MatchSecondaryLoader(MatchActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// Fills choiceMoreNames yet sends the same 101 as the changeItems loaders, so 101 does
			// not identify the field.
			activity.choiceMoreNames = activity.changeHelper.getChangeItems(activity.getApplicationContext(),activity.specialUrl);
			activity.specialHandler.sendMessage(activity.specialHandler.obtainMessage(101));
		} catch (Exception e) {
			e.printStackTrace();
			activity.specialHandler.sendMessage(activity.specialHandler.obtainMessage(1001));
		}
	}
}
