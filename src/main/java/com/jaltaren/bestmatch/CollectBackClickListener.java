/*
 * Click handler that finishes Collect_MatchActivity; it holds no state beyond the activity
 * reference.
 */
package com.jaltaren.bestmatch;

import android.view.View;

/**
 * Finishes the collect activity when clicked.
 */
class CollectBackClickListener implements View.OnClickListener {

    final Collect_MatchActivity activity;

    CollectBackClickListener(Collect_MatchActivity collectMatchActivity) {
        this.activity = collectMatchActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
