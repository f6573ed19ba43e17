/*
 * Click handler that passes the event name "themans" to f.b and then starts TheMansActivity with
 * no extras, leaving BuyActivity open beneath it.
 */
package com.jaltaren.bestmatch;

import android.content.Intent;
import android.view.View;

import com.umeng.a.f;

/**
 * Starts {@link TheMansActivity} when clicked.
 */
class ThemansClickListener implements View.OnClickListener {

    final BuyActivity activity;

    ThemansClickListener(BuyActivity buyActivity) {
        this.activity = buyActivity;
    }

    @Override
    public void onClick(View view) {
        // track the click via umeng analytics
        f.b(activity, "themans");
        // start TheMansActivity
        Intent intent = new Intent(activity, TheMansActivity.class);
        activity.startActivity(intent);
    }
}
