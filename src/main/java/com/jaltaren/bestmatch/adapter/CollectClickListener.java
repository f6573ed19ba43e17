/*
 * Handles a tap on a product row. With a network connection it opens WebActivity for the product
 * at the stored position; without one it shows a long toast. The intent carries flag 2001, the
 * title, a URL of ApiUrls.itemGotoUrl plus the product id, and a fresh Product copied field by
 * field from the adapter's entry.
 */
package com.jaltaren.bestmatch.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jaltaren.bestmatch.WebActivity;
import com.jaltaren.bestmatch.model.Product;
import com.jaltaren.bestmatch.util.ActivityUtil;
import com.jaltaren.bestmatch.state.ApiUrls;

class CollectClickListener implements View.OnClickListener {

    /**
     * Fixed when the row is bound. The entry is looked up in adapter.items only at tap time, so it
     * follows whatever list the adapter holds at that moment.
     */
    private final int position;
    final CollectAdapter adapter;

    CollectClickListener(CollectAdapter adapter, int position) {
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

            // Product must be Serializable or Parcelable for putExtra to accept it. Nine getters
            // of the entry are passed to the constructor in this order.
            intent.putExtra("bean", new Product(adapter.items
                    .get(position).getId(), adapter.items.get(position).getTitle(), adapter.items.get(position).getImageUrl(),adapter.items.get(position).getPrice(),adapter.items.get(position).getOriginalPrice(),adapter.items.get(position).getSource(),adapter.items.get(position).getCategory(),adapter.items.get(position).getSales(),adapter.items.get(position).getLink()));

            adapter.activity.startActivity(intent);

        } else {
            Toast.makeText(adapter.activity, "网络未打开！请检查网络连接...",
                    Toast.LENGTH_LONG).show();
        }

    }

}
