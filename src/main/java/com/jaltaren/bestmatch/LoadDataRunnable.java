package com.jaltaren.bestmatch;

/**
 * Fills secondProducts from firstUrl and then sends 1002, so the handler sees the new list. Any
 * exception sends 1001 and leaves secondProducts untouched.
 */
class LoadDataRunnable implements Runnable {
    final FindActivity activity;

    LoadDataRunnable(FindActivity findActivity) {
        activity = findActivity;
    }

    @Override
    public void run() {
        try {
            activity.secondProducts = activity.apiClient.fetchMatchItems(activity.getApplicationContext(), activity.firstUrl);
            activity.handler.sendMessage(activity.handler.obtainMessage(1002));
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.sendMessage(activity.handler.obtainMessage(1001));
        }
    }
}
