/*
 * Opens Match_StyleActivity for the style at index 29 of styleItems, passing its title, cun and
 * flag 0, after sending the title to f.b. While styleItems is null it only shows a network toast.
 */
package com.jaltaren.bestmatch;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.umeng.a.f;

class StyleItemClickListener implements View.OnClickListener {
	
	final MatchActivity activity;

	StyleItemClickListener(MatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.styleItems != null) {
			// get(29) needs at least 30 items; a shorter list throws IndexOutOfBoundsException
			// here.
			f.b(activity, "match_style", activity.styleItems.get(29).getTitle());
			Intent intent = new Intent(activity, Match_StyleActivity.class);
			intent.putExtra("title", activity.styleItems.get(29).getTitle());
			intent.putExtra("cun", activity.styleItems.get(29).getCun());
			intent.putExtra("flag", 0);
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity.getApplicationContext(),
					"网络未打开！请检查网络连接...", Toast.LENGTH_LONG).show();
		}
	}
}
