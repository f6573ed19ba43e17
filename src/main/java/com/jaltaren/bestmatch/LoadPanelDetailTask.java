/*
 * Loads the product list from productUrl into BuyActivity.products on a worker thread. It then
 * sends 1008 to bannerHandler, or 1001 if loading throws.
 */
package com.jaltaren.bestmatch;

/**
 * Runnable that loads the product list in a worker thread and notifies the
 * BuyActivity handler with message 1008 on completion.
 */
class LoadPanelDetailTask implements Runnable {

    final BuyActivity activity;

    LoadPanelDetailTask(BuyActivity buyActivity) {
        this.activity = buyActivity;
    }

    @Override
    public void run() {
        try {
            activity.products = activity.helper.loadProductList(activity.productUrl, activity);
            // The work is the same as in LoadPanelTask; only this success code differs, which lets
            // the handler tell the two callers apart.
            activity.bannerHandler.sendMessage(activity.bannerHandler.obtainMessage(1008));
        } catch (Exception e) {
            activity.bannerHandler.sendMessage(activity.bannerHandler.obtainMessage(1001));
            e.printStackTrace();
        }
    }
}
