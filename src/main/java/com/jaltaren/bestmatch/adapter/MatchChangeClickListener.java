/*
 * Opens HuodongLoginWebActivity on a row tap when the network is available; otherwise it shows a
 * long toast asking to try later. It takes nothing from the tapped row.
 */
package com.jaltaren.bestmatch.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jaltaren.bestmatch.HuodongLoginWebActivity;
import com.jaltaren.bestmatch.util.ActivityUtil;

class MatchChangeClickListener implements View.OnClickListener {

    /**
     * Only the adapter's activity is used, both as the intent's context and to start the screen.
     */
    final MatchChangeAdapter adapter;

    MatchChangeClickListener(MatchChangeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (ActivityUtil.isNetworkAvailable(adapter.activity)) {
            Intent intent = new Intent(adapter.activity,HuodongLoginWebActivity.class);
            adapter.activity.startActivity(intent);
        } else {
            Toast.makeText(adapter.activity, "目前网络不稳定，请稍后再试...", Toast.LENGTH_LONG).show();
        }

    }

}
