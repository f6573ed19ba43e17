/*
 * On click, passes f.b the key "match_style" with item 1's title, then opens Match_StyleActivity
 * with that title, its cun and flag 0. A null styleItems shows a long toast instead.
 */
package com.jaltaren.bestmatch;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.umeng.a.f;

class StyleOneClickListener implements android.view.View.OnClickListener {

	final MatchActivity activity;

	StyleOneClickListener(MatchActivity matchActivity) {
		super();
		this.activity = matchActivity;
	}

	public void onClick(View view) {
		if (this.activity.styleItems != null) {
			// The fixed index means a non-null styleItems must hold at least 2 items.
			f.b(this.activity, "match_style", this.activity.styleItems
							.get(1).getTitle());
			Intent intent = new Intent(this.activity, Match_StyleActivity.class);
			intent.putExtra("title", this.activity.styleItems
					.get(1).getTitle());
			intent.putExtra("cun", this.activity.styleItems
					.get(1).getCun());
			intent.putExtra("flag", 0);
			this.activity.startActivity(intent);
		} else {
			Toast.makeText(this.activity.getApplicationContext(),
					"\u7F51\u7EDC\u672A\u6253\u5F00\uFF01\u8BF7\u68C0\u67E5\u7F51\u7EDC\u8FDE\u63A5...",
					Toast.LENGTH_LONG).show();
		}
	}
}
