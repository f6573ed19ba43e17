/*
 * Runs on a worker thread and fills WebActivity.pageTitle by asking a new DataHelper for the title
 * of the current product's id. The handler gets 1302 once pageTitle is set, or 1001 if the lookup
 * throws. SearchClickListener later reads that title.
 */
package com.jaltaren.bestmatch;

import com.jaltaren.bestmatch.net.DataHelper;

/**
 * Worker Runnable that looks up the page title for the current product through
 * {@code DataHelper} and notifies the activity's handler once the title is
 * available.
 */
class LoadSearchTask implements Runnable {

    /** The WebActivity whose views and handler are updated here. */
    final WebActivity activity;

    LoadSearchTask(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public void run() {
        try {
            // look up the page title for the current product via DataHelper
            DataHelper dataHelper = new DataHelper();
            // pageTitle is written before the message is posted, so the handler already has the
            // value when it processes 1302.
            activity.pageTitle = dataHelper.fetchTitle(activity, activity.product.getId());
            // tell activity loading succeeded
            activity.handler.sendMessage(activity.handler.obtainMessage(1302));
        } catch (Exception e) {
            // tell activity loading failed
            activity.handler.sendMessage(activity.handler.obtainMessage(1001));
        }
    }
}
