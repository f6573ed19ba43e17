/*
 * webView is read from WebActivity on each tap, not at construction, so it must be assigned before
 * the first click or the call fails.
 */
package com.jaltaren.bestmatch;

import android.view.View;

/**
 * Reloads the page currently in the WebView when clicked.
 */
class WebReloadClickListener implements View.OnClickListener {

    final WebActivity activity;

    WebReloadClickListener(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    // called when the reload button is pressed
    public void onClick(View view) {
        activity.webView.reload();
    }
}
