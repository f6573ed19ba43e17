/*
 * Click handler for one outfit cell. When clicked, it reads the outfit at its position from the
 * adapter's items and starts the adapter's target class. The destination and the count key
 * therefore come from whichever StyleAdapter subclass built it.
 */
package com.jaltaren.bestmatch.adapter;

import android.content.Intent;
import android.view.View;

/**
 * Opens one outfit in the adapter's target screen, passing its picture URL, likes, content id
 * and product count.
 */
class StyleClickListener implements View.OnClickListener {

    private final int position;
    final StyleAdapter adapter;

    StyleClickListener(StyleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, adapter.target);
        intent.putExtra("pic_url", adapter.items.get(position).getPicUrl());
        intent.putExtra("love", adapter.items.get(position).getLove());
        intent.putExtra("content_id", adapter.items.get(position).getContentId());
        // The key is count for StyleAdapter and count_num for SpecialAdapter, and the receiving
        // screen must read the matching name.
        intent.putExtra(adapter.countKey, adapter.items.get(position).getCountNum());
        adapter.activity.startActivity(intent);
    }
}
