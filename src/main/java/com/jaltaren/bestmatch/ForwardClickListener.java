/*
 * Click handler that moves the activity's WebView one entry forward in its history, or shows a
 * toast when it is already at the newest entry.
 */
package com.jaltaren.bestmatch;

import android.view.View;
import android.widget.Toast;

/**
 * Goes forward in the WebView's history, or shows a Toast if there is no next
 * page.
 */
class ForwardClickListener implements View.OnClickListener {

    final WebActivity activity;

    ForwardClickListener(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public void onClick(View view) {
        // go forward a page in the browsing history, if we are not at the end
        if (activity.webView.canGoForward()) {
            // goForward runs only after canGoForward has confirmed that a later entry exists.
            activity.webView.goForward();
        } else {
            // otherwise let the user know the history is exhausted
            Toast.makeText(activity, "不能再往前了！", Toast.LENGTH_SHORT).show();
        }
    }
}
