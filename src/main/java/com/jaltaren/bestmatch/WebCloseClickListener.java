/*
 * Keeps the WebActivity given at construction and calls its finish on every tap, so the page
 * leaves the back stack.
 */
package com.jaltaren.bestmatch;

import android.view.View;

/**
 * Closes the WebActivity when clicked.
 */
class WebCloseClickListener implements View.OnClickListener {

    final WebActivity activity;

    WebCloseClickListener(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    // called when the close button is pressed
    public void onClick(View view) {
        activity.finish();
    }
}
