package com.jaltaren.bestmatch.adapter;

import android.content.Intent;
import android.view.View;

import com.jaltaren.bestmatch.Match_ChoiceActivity;

/**
 * Opens one outfit, passing its picture URL, likes, content id and product count.
 */
class SpecialClickListener implements View.OnClickListener {

    private final int position;
    final SpecialAdapter adapter;

    SpecialClickListener(SpecialAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, Match_ChoiceActivity.class);
        intent.putExtra("pic_url", adapter.items.get(position).getPicUrl());
        intent.putExtra("love", adapter.items.get(position).getLove());
        intent.putExtra("content_id", adapter.items.get(position).getContentId());
        intent.putExtra("count_num", adapter.items.get(position).getCountNum());
        adapter.activity.startActivity(intent);
    }
}
