/*
 * Delays one message to the activity reached through ActivityHolder. The task sleeps for 6000 ms
 * on whatever thread runs it, then posts 1301 through that activity's handler.
 */
package com.jaltaren.bestmatch;

/**
 * Waits six seconds, then posts message 1301 to the handler. The message is
 * posted even if the wait is interrupted.
 */
class DelayedSendTask implements Runnable {

    final ActivityHolder handler;

    DelayedSendTask(ActivityHolder handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            // Thread.sleep blocks the calling thread, so running this task on the main thread
            // would freeze the UI for six seconds.
            Thread.sleep(6000L);

            handler.activity.handler.sendMessage(handler.activity.handler.obtainMessage(1301));
        } catch (Exception e) {
            // still post the message if the wait fails
            handler.activity.handler.sendMessage(handler.activity.handler.obtainMessage(1301));
        }
    }
}
