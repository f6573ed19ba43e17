/*
 * Background job that fetches the special-album names from specialUrl into specialNames. It then
 * signals the MatchActivity handler with 101, or with 1001 when the fetch throws.
 */
package com.jaltaren.bestmatch;

/*
 * 换一批加载数据
 */
class MatchListLoader implements Runnable {
	final MatchActivity activity;
	MatchListLoader(MatchActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.specialNames = activity.helper.getSpecialAlbums(activity.getApplicationContext(),activity.specialUrl);
			activity.messageHandler.sendMessage(activity.messageHandler.obtainMessage(101));
		} catch (Exception e) {
			e.printStackTrace();
			activity.messageHandler.sendMessage(activity.messageHandler.obtainMessage(1001));
		}
	}
}
