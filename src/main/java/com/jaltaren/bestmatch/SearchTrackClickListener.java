/*
 * Click handler for FindActivity whose only action is the f.b call with key click_search, the same
 * key SearchToggleClickListener uses.
 */
package com.jaltaren.bestmatch;

import android.view.View;

import com.umeng.a.f;

class SearchTrackClickListener implements View.OnClickListener {
    final FindActivity activity;

    SearchTrackClickListener(FindActivity find) {
        activity = find;
    }

    @Override
    public void onClick(View view) {
        f.b(activity, "click_search");

    }
}
