/*
 * Click handler that moves the activity's WebView one entry back in its history, or shows a toast
 * when no earlier entry exists.
 */
package com.jaltaren.bestmatch;

import android.view.View;
import android.widget.Toast;

/**
 * Goes back in the WebView's history, or shows a Toast if there is no earlier
 * page.
 */
class BackClickListener implements View.OnClickListener {

    final WebActivity activity;

    BackClickListener(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public void onClick(View view) {
        // go back a page in the browsing history, if there is one
        if (activity.webView.canGoBack()) {
            // goBack runs only after canGoBack has confirmed there is a previous entry.
            activity.webView.goBack();
        } else {
            // otherwise let the user know the history is exhausted
            Toast.makeText(activity, "不能再往后了！", Toast.LENGTH_SHORT).show();
        }
    }
}
