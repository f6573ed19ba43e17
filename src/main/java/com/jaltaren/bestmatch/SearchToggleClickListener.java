/*
 * Click handler that swaps FindActivity's header: titleLayout is hidden completely (GONE, so it
 * frees its space) and searchRelLayout is shown in its place.
 */
package com.jaltaren.bestmatch;

import android.view.View;

import com.umeng.a.f;

class SearchToggleClickListener implements View.OnClickListener {
    final FindActivity activity;

    SearchToggleClickListener(FindActivity find) {
        activity = find;
    }

    @Override
    public void onClick(View view) {
        f.b(activity, "click_search");
        activity.titleLayout.setVisibility(View.GONE);
        activity.searchRelLayout.setVisibility(View.VISIBLE);
    }
}
