/*
 * Opens Message_contentActivity for the tapped message, passing its time and text under the keys
 * time and msg. It makes no network check.
 */
package com.jaltaren.bestmatch.adapter;

import android.content.Intent;
import android.view.View;

import com.jaltaren.bestmatch.Message_contentActivity;

class MessageClickListener implements View.OnClickListener {

    /**
     * Indexes adapter.items at tap time.
     */
    private final int position;
    final MessageAdapter adapter;

    MessageClickListener(MessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity,
                Message_contentActivity.class);
        intent.putExtra("time", adapter.items.get(position)
                .getTime());
        intent.putExtra("msg", adapter.items.get(
                position).getMsg());
        adapter.activity.startActivity(intent);

    }

}
