package com.jaltaren.bestmatch;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.umeng.a.f;

/**
 * Opens Match_StyleActivity for entry 2 of hotItems, passing its title and cun with flag 1.
 */
class FindHotItem2ClickListener implements View.OnClickListener {
    final FindActivity activity;

    FindHotItem2ClickListener(FindActivity findActivity) {
        this.activity = findActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.hotItems != null) {
            // Index 2 is read three times, so hotItems needs at least 3 entries whenever it
            // is non-null.
            f.b(activity, "find_click", "\u70ed\u95e8" + activity.hotItems.get(2).getTitle());
            Intent intent = new Intent(activity, Match_StyleActivity.class);
            intent.putExtra("title", activity.hotItems.get(2).getTitle());
            intent.putExtra("cun", activity.hotItems.get(2).getCun());
            intent.putExtra("flag", 1);
            activity.startActivity(intent);
            return;
        }
        // A null list opens nothing; only a long toast is shown.
        Toast.makeText(activity.getApplicationContext(), "\u7f51\u7edc\u672a\u6253\u5f00\uff01\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5...", Toast.LENGTH_LONG).show();
    }
}
