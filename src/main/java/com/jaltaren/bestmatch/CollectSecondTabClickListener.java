/*
 * Click handler for the second tab of Collect_MatchActivity: it sets the title background for
 * index 1, then moves the pager to page 1.
 */
package com.jaltaren.bestmatch;

import android.view.View;

/**
 * Switches the view pager to the second tab when clicked.
 */
class CollectSecondTabClickListener implements View.OnClickListener {

    final Collect_MatchActivity activity;

    CollectSecondTabClickListener(Collect_MatchActivity collectMatchActivity) {
        this.activity = collectMatchActivity;
    }

    @Override
    public void onClick(View view) {
        activity.updateTitleBackground(1);
        activity.pager.setCurrentItem(1);
    }
}
