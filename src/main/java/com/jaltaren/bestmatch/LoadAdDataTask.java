/*
 * Fetches BuyActivity's banner list on a worker thread and reports to bannerHandler with 1005 on
 * success or 1001 on failure. While it runs, dataSource's loading flag is set, and
 * BannerClickListener checks that flag to ignore clicks.
 */
package com.jaltaren.bestmatch;

/**
 * Runnable that loads the advertisement data in a worker thread
 * and notifies the handler on completion.
 */
class LoadAdDataTask implements Runnable {

    final BuyActivity activity;

    LoadAdDataTask(BuyActivity buyActivity) {
        this.activity = buyActivity;
    }

    @Override
    public void run() {
        activity.dataSource.setLoading(true);
        try {
            activity.bannerItems = activity.helper.loadAdList(activity.getApplicationContext(), activity.bannerUrl);
            // The flag is cleared on both paths before the message is queued, so the handler
            // always sees loading already finished.
            activity.dataSource.setLoading(false);
            activity.bannerHandler.sendMessage(activity.bannerHandler.obtainMessage(1005));
        } catch (Exception e) {
            activity.dataSource.setLoading(false);
            activity.bannerHandler.sendMessage(activity.bannerHandler.obtainMessage(1001));
            e.printStackTrace();
        }
    }
}
