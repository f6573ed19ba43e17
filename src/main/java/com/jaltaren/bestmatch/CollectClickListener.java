/*
 * Toggles whether WebActivity's current product is in the favorite store. The collected flag, the
 * button icon and the store entry change together so that all three stay in agreement.
 */
package com.jaltaren.bestmatch;

import android.view.View;
import android.widget.Toast;

/**
 * Toggles the collection state of the current product when clicked.
 */
class CollectClickListener implements View.OnClickListener {

    final WebActivity activity;

    CollectClickListener(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public void onClick(View view) {
        // The store itself is never queried; the branch depends only on the collected flag, so
        // that flag has to match the store when the page opens.
        if (activity.collected) {
            // already collected - remove from the favorite store
            activity.favoriteStore.deleteProduct(activity.product.getId());
            activity.collected = false;
            // switch the icon back to the uncollected appearance
            activity.collectButton.setImageResource(R.drawable.web_collect);
            Toast.makeText(activity, "取消收藏成功", Toast.LENGTH_SHORT).show();
        } else {
            // not collected yet - add to the favorite store
            activity.favoriteStore.insertProduct(activity.product.getId(), activity.product.getTitle(), activity.product.getImageUrl(), activity.product.getPrice(), activity.product.getOriginalPrice(), activity.product.getSource());
            activity.collected = true;
            // switch the icon to the collected appearance
            activity.collectButton.setImageResource(R.drawable.web_collect_s);
            Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
        }
    }
}
