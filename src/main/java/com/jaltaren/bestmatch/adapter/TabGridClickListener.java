/*
 * Click handler for one product cell. It checks the network first and, if it is up, starts
 * WebActivity for that product. With no network it only shows a long toast.
 */
package com.jaltaren.bestmatch.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jaltaren.bestmatch.WebActivity;
import com.jaltaren.bestmatch.state.ApiUrls;
import com.jaltaren.bestmatch.util.ActivityUtil;

/**
 * Opens a listed product's detail page in WebActivity.
 */
class TabGridClickListener implements View.OnClickListener {

    /**
     * A product index, not a row index: TabGridAdapter passes 2 * row + cell.
     */
    private final int position;
    final TabGridAdapter adapter;

    TabGridClickListener(TabGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (ActivityUtil.isNetworkAvailable(adapter.activity)) {
            Intent intent = new Intent(adapter.activity, WebActivity.class);
            intent.putExtra("flag", 2001);
            intent.putExtra("titleContent", adapter.items.get(position).getTitle());
            // Plain concatenation: the id is appended to the base text as it is, with no separator
            // or encoding added here.
            intent.putExtra("url", ApiUrls.itemGotoUrl + adapter.items.get(position).getId());
            // The listed Product itself; WebActivity reads it back as the "bean" extra.
            intent.putExtra("bean", adapter.items.get(position));
            adapter.activity.startActivity(intent);
        } else {
            Toast.makeText(adapter.activity, "网络未打开！请检查网络连接...",
                    Toast.LENGTH_LONG).show();
        }
    }
}
