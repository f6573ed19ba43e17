/*
 * Starts the lottery join flow on click. It calls loadDetails only while the network is available
 * and hasJoined is false. Once the join has succeeded, it only shows a toast.
 */
package com.jaltaren.bestmatch;

import android.view.View;
import android.widget.Toast;

import com.jaltaren.bestmatch.util.ActivityUtil;

class LotteryJoinClickListener implements View.OnClickListener {
    final HuodongDetailsActivity activity;

    LotteryJoinClickListener(HuodongDetailsActivity huodongDetailsActivity) {
        this.activity = huodongDetailsActivity;
    }

    @Override
    public void onClick(View v) {
        // If no network is available, the click does nothing at all and shows no message.
        if (ActivityUtil.isNetworkAvailable(activity.getApplicationContext())) {
            if (!activity.hasJoined) {
                activity.loadDetails();
            } else {
                Toast.makeText(activity.getApplicationContext(), "\u60a8\u5df2\u53c2\u4e0e\u62bd\u5956", Toast.LENGTH_LONG).show();
            }
        }
    }
}
