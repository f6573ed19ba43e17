/*
 * Loads the product list from productUrl into BuyActivity.products on a worker thread. It then
 * sends 1007 to bannerHandler, or 1001 on any exception.
 */
package com.jaltaren.bestmatch;

/**
 * Runnable that loads the product list in a worker thread and notifies the
 * BuyActivity handler with message 1007 on completion.
 */
class LoadPanelTask implements Runnable {

    final BuyActivity activity;

    LoadPanelTask(BuyActivity buyActivity) {
        this.activity = buyActivity;
    }

    @Override
    public void run() {
        try {
            // products is assigned only if loadProductList returns; on an exception the previous
            // list is kept.
            activity.products = activity.helper.loadProductList(activity.productUrl, activity);
            activity.bannerHandler.sendMessage(activity.bannerHandler.obtainMessage(1007));
        } catch (Exception e) {
            activity.bannerHandler.sendMessage(activity.bannerHandler.obtainMessage(1001));
            e.printStackTrace();
        }
    }
}
