/*
 * Moves from the welcome screen to TabBarActivity. The welcome activity is finished right after
 * the new one starts, so Back does not return to it.
 */
package com.jaltaren.bestmatch;

import android.content.Intent;

/**
 * Runnable that starts {@link TabBarActivity} and finishes the welcome
 * screen.
 */
class WelcomeJumpTask implements Runnable {

    final WelcomeActivity activity;

    WelcomeJumpTask(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public void run() {
        // start TabBarActivity
        Intent intent = new Intent();
        intent.setClass(activity, TabBarActivity.class);
        activity.startActivity(intent);
        // finish the welcome screen after the jump
        activity.finish();
    }
}
