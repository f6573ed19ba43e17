/*
 * Runs on the looper of the thread that created it and turns FindActivity's loading status codes
 * into toasts. Any code other than 1001 or 1007 is ignored.
 */
package com.jaltaren.bestmatch;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Handler that shows toasts for network and loading errors.
 */
class FindMessageHandler extends Handler {

    final FindActivity activity;

    FindMessageHandler(FindActivity findActivity) {
        this.activity = findActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // loading failed
            case 1001:
                Toast.makeText(activity.getApplicationContext(), "当前网络无数据可加载...", Toast.LENGTH_LONG).show();
                break;
            // loading finished; warn if nothing was loaded
            case 1007:
                // Code 1007 produces a toast only while categoryItems is still null; when data is
                // present nothing happens.
                if (activity.categoryItems == null) {
                    Toast.makeText(activity.getApplicationContext(), "当前网络无数据,请检查网络...", Toast.LENGTH_LONG).show();
                    break;
                }
        }
    }
}
