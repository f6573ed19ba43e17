/*
 * Opens a new WebActivity that searches for the current page title. pageTitle, filled in by
 * LoadSearchTask, is URL-encoded and appended to the search base URL from ApiUrls. Flag 2002 and a
 * prefixed title are passed as extras.
 */
package com.jaltaren.bestmatch;

import android.content.Intent;
import android.view.View;

import com.jaltaren.bestmatch.state.ApiUrls;
import com.jaltaren.bestmatch.util.UrlEncoder;

/**
 * Opens a new WebActivity that searches for the current page title.
 */
class SearchClickListener implements View.OnClickListener {

    final WebActivity activity;

    SearchClickListener(WebActivity webActivity) {
        this.activity = webActivity;
    }

    /**
     * The current activity is not finished, so the search page opens on top of it and Back returns
     * here.
     */
    @Override
    public void onClick(View view) {
        // create Intent for search
        Intent intent = new Intent(activity, WebActivity.class);
        // set search flag
        intent.putExtra("flag", 2002);
        // set search url, concatenated with the encoded page title
        intent.putExtra("url", ApiUrls.searchTaobaoUrl + UrlEncoder.encode(activity.pageTitle));
        // set title shown by the new activity
        intent.putExtra("titleContent", "搜索：" + activity.pageTitle);
        // invoke search
        activity.startActivity(intent);
    }
}
