/*
 * Handles BuyActivity's scroll messages on its looper: both 1 and -1 smooth-scroll listView by
 * headerHeight pixels over 2000 ms, and other codes do nothing.
 */
package com.jaltaren.bestmatch;

import android.os.Handler;
import android.os.Message;

/**
 * Handler that scrolls the activity's list when messages 1 or -1 arrive.
 */
class ScrollHandler extends Handler {

    final BuyActivity activity;

    ScrollHandler(BuyActivity buyActivity) {
        this.activity = buyActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
            // -1 shares the case with 1, so a failed delay in DelayedSignalTask still scrolls.
            case -1:
                // scroll by headerHeight over two seconds
                activity.listView.smoothScrollBy(activity.headerHeight, 2000);
        }
    }
}
