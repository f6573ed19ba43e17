/*
 * Deletes the tapped message from CollectStore, passing its time string as the key. It then has
 * the adapter reload the list so the screen reflects the store.
 */
package com.jaltaren.bestmatch.adapter;

import android.view.View;

import com.jaltaren.bestmatch.db.CollectStore;

class MessageDeleteClickListener implements View.OnClickListener {

    private final int position;
    final MessageListAdapter adapter;

    MessageDeleteClickListener(MessageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Replaces the adapter's store field with a new store before deleting; loadMessages then
        // makes yet another.
        adapter.messageManager = new CollectStore(adapter.activity);
        adapter.messageManager.deleteMessage(adapter.items.get(position).getTime());
        adapter.loadMessages();
    }

}
