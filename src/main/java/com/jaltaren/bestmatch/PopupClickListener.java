/*
 * Click handler that asks WebActivity's shareService to open its share panel, passing false as the
 * second argument to openShare.
 */
package com.jaltaren.bestmatch;

import android.view.View;

/**
 * Opens the share panel when clicked.
 */
class PopupClickListener implements View.OnClickListener {

    final WebActivity activity;

    PopupClickListener(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public void onClick(View view) {
        activity.shareService.openShare(activity, false);
    }
}
