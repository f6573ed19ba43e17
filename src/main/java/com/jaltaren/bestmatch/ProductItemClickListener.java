/*
 * Item click handler for BuyActivity's category list. The clicked position selects the tab, picks
 * the tabNames entry passed to f.b, and becomes productCategory before loadMoreProducts runs.
 */
package com.jaltaren.bestmatch;

import android.view.View;
import android.widget.AdapterView;

import com.umeng.a.f;

/**
 * Handles clicks on a category item: updates the tab selection and reloads
 * the product list.
 */
class ProductItemClickListener implements AdapterView.OnItemClickListener {

    final BuyActivity activity;

    ProductItemClickListener(BuyActivity buyActivity) {
        this.activity = buyActivity;
    }

    /**
     * position indexes tabNames directly, so the adapter's items must line up with tabNames;
     * productCategory must be set before loadMoreProducts reads it.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // update the tab selection
        activity.selectTab(position);
        // record the tab click for analytics
        f.b(activity, "chaozhigou", activity.tabNames[position]);
        // set the new page number
        activity.productCategory = position;
        // load the products for this page
        activity.loadMoreProducts();
    }
}
