/*
 * Click handler for one album row. At click time it reads the album at its stored position from
 * MatchStyleAdapter's items and starts Match_SpecialActivity from the adapter's activity.
 */
package com.jaltaren.bestmatch.adapter;

import android.content.Intent;
import android.view.View;

import com.jaltaren.bestmatch.Match_SpecialActivity;

/**
 * Opens one album's outfits, passing its title and album id.
 */
class MatchStyleClickListener implements View.OnClickListener {

    /**
     * Fixed when the row is bound, but the list is read at click time, so a changed list yields
     * whatever now sits at this index.
     */
    private final int position;
    final MatchStyleAdapter adapter;

    MatchStyleClickListener(MatchStyleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, Match_SpecialActivity.class);
        intent.putExtra("title", adapter.items.get(position).getTitle());
        intent.putExtra("col_album_id", adapter.items.get(position).getColAlbumId());
        adapter.activity.startActivity(intent);
    }
}
