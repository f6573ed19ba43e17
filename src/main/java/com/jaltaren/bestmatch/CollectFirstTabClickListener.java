/*
 * Click handler for the first tab of Collect_MatchActivity: it sets the title background for index
 * 0, then moves the pager to page 0.
 */
package com.jaltaren.bestmatch;

import android.view.View;

/**
 * Switches the view pager to the first tab when clicked.
 */
class CollectFirstTabClickListener implements View.OnClickListener {

    final Collect_MatchActivity activity;

    CollectFirstTabClickListener(Collect_MatchActivity collectMatchActivity) {
        this.activity = collectMatchActivity;
    }

    @Override
    public void onClick(View view) {
        activity.updateTitleBackground(0);
        activity.pager.setCurrentItem(0);
    }
}
