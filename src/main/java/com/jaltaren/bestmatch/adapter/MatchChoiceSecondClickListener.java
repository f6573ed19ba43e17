/*
 * Handles a row tap in the second choice list. With a network connection it opens WebActivity with
 * flag 2001, the item title, a URL of ApiUrls.itemGotoUrl plus the item id, and a Product built
 * from the item. Without a connection it shows a long toast.
 */
package com.jaltaren.bestmatch.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jaltaren.bestmatch.WebActivity;
import com.jaltaren.bestmatch.model.Product;
import com.jaltaren.bestmatch.util.ActivityUtil;
import com.jaltaren.bestmatch.state.ApiUrls;

class MatchChoiceSecondClickListener implements View.OnClickListener {

    /**
     * Fixed at bind time and used to index adapter.items when the row is tapped.
     */
    private final int position;
    final MatchChoiceSecondAdapter adapter;

    MatchChoiceSecondClickListener(MatchChoiceSecondAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (ActivityUtil.isNetworkAvailable(adapter.activity)) {
            Intent intent = new Intent(adapter.activity,
                    WebActivity.class);
            intent.putExtra("flag", 2001);
            intent.putExtra("titleContent", adapter.items.get(
                    position).getTitle());
            intent.putExtra("url", ApiUrls.itemGotoUrl
                    + adapter.items.get(position).getId());

            // Uses the six-argument Product constructor. The item's price is passed twice and the
            // last argument is the fixed text "10". Only id, title, image URL and price are read
            // from the ChoiceItem.
            intent.putExtra("bean", new Product(adapter.items
                    .get(position).getId(), adapter.items.get(
                    position).getTitle(), adapter.items.get(
                    position).getImageUrl(), adapter.items.get(
                    position).getPrice(), adapter.items.get(
                    position).getPrice(), "10"));

            adapter.activity.startActivity(intent);

        } else {
            Toast.makeText(adapter.activity, "网络未打开！请检查网络连接...",
                    Toast.LENGTH_LONG).show();
        }

    }

}
