/*
 * Sleeps for the delay given at construction, then posts to BuyActivity's scrollHandler.
 * ScrollHandler treats message 1 and message -1 the same way, so both outcomes end in one scroll.
 */
package com.jaltaren.bestmatch;

/**
 * Runnable that waits for a given delay, then posts message 1 to the
 * activity's handler, or message -1 if the wait fails.
 */
class DelayedSignalTask implements Runnable {

    final BuyActivity activity;

    /** Number of milliseconds to sleep before sending the message. */
    private final int delayMillis;

    DelayedSignalTask(BuyActivity buyActivity, int delayMillis) {
        this.activity = buyActivity;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        try {
            // wait the configured number of milliseconds
            Thread.sleep(delayMillis);

            activity.scrollHandler.sendMessage(activity.scrollHandler.obtainMessage(1));
        } catch (Exception e) {
            // -1 is sent when the sleep is interrupted, so a scroll still follows.
            activity.scrollHandler.sendMessage(activity.scrollHandler.obtainMessage(-1));
        }
    }
}
