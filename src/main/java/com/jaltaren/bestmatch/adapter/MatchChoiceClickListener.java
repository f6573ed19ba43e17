/*
 * Opens Match_ChoiceActivity for the tapped entry. It passes the picture URL, love value, content
 * id and count number as extras under the keys pic_url, love, content_id and count_num. Unlike the
 * product listeners, it starts the screen without checking the network.
 */
package com.jaltaren.bestmatch.adapter;

import android.content.Intent;
import android.view.View;

import com.jaltaren.bestmatch.Match_ChoiceActivity;

class MatchChoiceClickListener implements View.OnClickListener {

    /**
     * Read against adapter.items at tap time, so it indexes whatever list the adapter holds then.
     */
    private final int position;
    final MatchChoiceAdapter adapter;

    MatchChoiceClickListener(MatchChoiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity,
                Match_ChoiceActivity.class);
        intent.putExtra("pic_url", adapter.items.get(position)
                .getPicUrl());
        intent.putExtra("love", adapter.items.get(
                position).getLove());
        intent.putExtra("content_id", adapter.items
                .get(position).getContentId());
        intent.putExtra("count_num", adapter.items
                .get(position).getCountNum());

        adapter.activity.startActivity(intent);

    }

}
