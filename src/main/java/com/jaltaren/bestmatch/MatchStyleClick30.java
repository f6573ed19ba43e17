/*
 * Handles a tap on one style tile of MatchActivity. It passes f.b the activity, the key
 * match_style and the bare entry title, then builds an intent whose title and cun extras come from
 * that same entry.
 */
package com.jaltaren.bestmatch;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jaltaren.bestmatch.model.MatchItem;
import com.umeng.a.f;

/**
 * Opens Match_StyleActivity for styleItems entry 30 with flag 0; a null list only shows a toast.
 */
class MatchStyleClick30 implements View.OnClickListener {

	final MatchActivity activity;

	MatchStyleClick30(MatchActivity matchActivity) {
		this.activity = matchActivity;
	}

	public void onClick(View view) {
		if (activity.styleItems != null) {
			// Index 30 is the 31st entry, so styleItems must hold at least 31 items.
			MatchItem item = activity.styleItems.get(30);
			f.b(activity, "match_style", item.getTitle());
			Intent intent = new Intent(activity, Match_StyleActivity.class);
			intent.putExtra("title", item.getTitle());
			intent.putExtra("cun", item.getCun());
			intent.putExtra("flag", 0);
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity.getApplicationContext(),
					"网络未打开！请检查网络连接...", Toast.LENGTH_LONG).show();
		}
	}
}
