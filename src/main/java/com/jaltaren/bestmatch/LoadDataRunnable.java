package com.jaltaren.bestmatch;

/**
 * Fills hotItems from hotUrl and then sends 1002, so the handler sees the new list. Any
 * exception sends 1001 and leaves hotItems untouched.
 */
class LoadDataRunnable implements Runnable {
    final FindActivity activity;

    LoadDataRunnable(FindActivity findActivity) {
        activity = findActivity;
    }

    @Override
    public void run() {
        try {
            activity.hotItems = activity.apiClient.fetchMatchItems(activity.getApplicationContext(), activity.hotUrl);
            activity.handler.sendMessage(activity.handler.obtainMessage(1002));
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.sendMessage(activity.handler.obtainMessage(1001));
        }
    }
}
