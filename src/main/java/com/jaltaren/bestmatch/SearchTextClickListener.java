/*
 * Click handler for FindActivity's search box that reads the typed text, checks it and then the
 * network, and opens WebActivity on a search URL built from that text.
 */
package com.jaltaren.bestmatch;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jaltaren.bestmatch.util.ActivityUtil;
import com.jaltaren.bestmatch.state.ApiUrls;
import com.jaltaren.bestmatch.util.UrlEncoder;
import com.umeng.a.f;

class SearchTextClickListener implements View.OnClickListener {
    final FindActivity activity;

    SearchTextClickListener(FindActivity find) {
        activity = find;
    }

    @Override
    public void onClick(View view) {
        // Trimming sends input made only of spaces to the empty-input toast at the end.
        String question = activity.searchEdit.getText().toString().trim();
        if (question != null && question.length() != 0) {
            f.b(activity, "click_search_text", question);
            Boolean networkReady = ActivityUtil.isNetworkAvailable(activity.getApplicationContext());
            if (networkReady) {
                Intent intent = new Intent(activity, WebActivity.class);
                // Flag 2002 makes WebActivity show titleContent as the title, switch its page name
                // to the search page and hide the collect and share buttons.
                intent.putExtra("flag", 2002);
                // The query goes through UrlEncoder before being appended to ApiUrls.searchTaobaoUrl.
                intent.putExtra("url", ApiUrls.searchTaobaoUrl + UrlEncoder.encode(question));
                intent.putExtra("titleContent", "搜索：" + question);
                activity.startActivity(intent);
            } else {
                // Without network nothing is opened; only this toast appears.
                Toast.makeText(activity.getApplicationContext(), "网络未打开！请检查网络情况...", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "请输入搜索商品...", Toast.LENGTH_LONG).show();
        }
    }
}
