/*
 * Click handler that hides WebActivity's popLayout with GONE, so the layout also gives up its
 * space until it is made visible again.
 */
package com.jaltaren.bestmatch;

import android.view.View;

/**
 * Hides the pop-over layout of the WebActivity when clicked.
 */
class HideViewClickListener implements View.OnClickListener {

    final WebActivity activity;

    HideViewClickListener(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public void onClick(View view) {
        // hide the pop-over layout
        activity.popLayout.setVisibility(View.GONE);
    }
}
