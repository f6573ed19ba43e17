/*
 * Click handler for FindActivity that reads entry 1 of the activity's categoryItems at click time
 * and passes its title and cun to the style screen.
 */
package com.jaltaren.bestmatch;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.umeng.a.f;

/**
 * Opens match item 1 of categoryItems in Match_StyleActivity with flag 1.
 */
class SecondItemClickListener implements View.OnClickListener {
    final FindActivity activity;

    SecondItemClickListener(FindActivity findActivity) {
        activity = findActivity;
    }

    @Override
    public void onClick(View view) {
        // A null list stands for a failed load and gets the network toast; a non-null list must
        // hold at least two entries.
        if (activity.categoryItems != null) {
            f.b(activity, "find_click", "女士上装：" +
                    activity.categoryItems.get(1).getTitle());
            Intent intent = new Intent(activity,
                    Match_StyleActivity.class);
            intent.putExtra("title", activity.categoryItems.get(1).getTitle());
            intent.putExtra("cun", activity.categoryItems.get(1)
                    .getCun());
            // Every item listener here passes flag 1.
            intent.putExtra("flag", 1);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity.getApplicationContext(), "网络未打开！请检查网络连接...", Toast.LENGTH_LONG).show();
        }
    }
}
