package com.jaltaren.bestmatch;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.umeng.a.f;

/**
 * Opens Match_StyleActivity for entry 28 of categoryItems, passing its title and cun with flag 1.
 */
class FindColorItem28ClickListener implements View.OnClickListener {
    final FindActivity activity;

    FindColorItem28ClickListener(FindActivity findActivity) {
        this.activity = findActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.categoryItems != null) {
            // Index 28 is read three times, so categoryItems needs at least 29 entries whenever it
            // is non-null.
            f.b(activity, "find_click", "\u914d\u8272\uff1a" + activity.categoryItems.get(28).getTitle());
            Intent intent = new Intent(activity, Match_StyleActivity.class);
            intent.putExtra("title", activity.categoryItems.get(28).getTitle());
            intent.putExtra("cun", activity.categoryItems.get(28).getCun());
            intent.putExtra("flag", 1);
            activity.startActivity(intent);
            return;
        }
        // A null list opens nothing; only a long toast is shown.
        Toast.makeText(activity.getApplicationContext(), "\u7f51\u7edc\u672a\u6253\u5f00\uff01\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5...", Toast.LENGTH_LONG).show();
    }
}
