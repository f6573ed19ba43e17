/*
 * Closes the details screen on click by calling finish on the HuodongDetailsActivity passed to the
 * constructor.
 */
package com.jaltaren.bestmatch;

import android.view.View;

class HuodongDetailsCloseListener implements View.OnClickListener {
    final HuodongDetailsActivity activity;

    HuodongDetailsCloseListener(HuodongDetailsActivity huodongDetailsActivity) {
        this.activity = huodongDetailsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
