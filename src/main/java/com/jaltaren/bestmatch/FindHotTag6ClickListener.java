/*
 * Click handler for one hot tag in FindActivity. It reads entry 6 of the shared hotItems list and
 * opens Match_StyleActivity with that entry's title and cun, plus flag 1.
 */
package com.jaltaren.bestmatch;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.umeng.a.f;

/**
 * Opens {@link Match_StyleActivity} for the seventh hot tag when clicked.
 */
class FindHotTag6ClickListener implements View.OnClickListener {

    final FindActivity activity;

    FindHotTag6ClickListener(FindActivity findActivity) {
        this.activity = findActivity;
    }

    @Override
    public void onClick(View view) {
        // only act once the hot-tag data has loaded
        if (activity.hotItems != null) {
            // record the click for umeng analytics
            f.b(activity, "find_click", "热门" + activity.hotItems.get(6).getTitle());
            // open the style list for this tag
            Intent intent = new Intent(activity, Match_StyleActivity.class);
            // get(6) needs at least seven loaded entries; the null check above is the only case
            // handled.
            intent.putExtra("title", activity.hotItems.get(6).getTitle());
            intent.putExtra("cun", activity.hotItems.get(6).getCun());
            intent.putExtra("flag", 1);
            activity.startActivity(intent);
        } else {
            // A null list is treated as no network, so the toast speaks of the connection rather
            // than of missing data.
            Toast.makeText(activity.getApplicationContext(), "网络未打开！请检查网络连接...", Toast.LENGTH_LONG).show();
        }
    }
}
