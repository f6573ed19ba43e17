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
			// Fills specialMoreNames yet sends the same 101 as the specialNames loaders, so 101 does
			// not identify the field.
			activity.specialMoreNames = activity.helper.getSpecialAlbums(activity.getApplicationContext(),activity.specialUrl);
			activity.messageHandler.sendMessage(activity.messageHandler.obtainMessage(101));
		} catch (Exception e) {
			e.printStackTrace();
			activity.messageHandler.sendMessage(activity.messageHandler.obtainMessage(1001));
		}
	}
}
