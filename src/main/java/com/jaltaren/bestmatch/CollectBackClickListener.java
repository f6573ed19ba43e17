package com.jaltaren.bestmatch;

import android.view.View;

/**
 * Finishes the collect activity when clicked.
 */
class CollectBackClickListener implements View.OnClickListener {

    final Collect_MatchActivity activity;

    CollectBackClickListener(Collect_MatchActivity collect_MatchActivity) {
        this.activity = collect_MatchActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
