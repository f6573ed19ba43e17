/*
 * Launches Match_StyleActivity from the Find tab for one 女士下装 entry of categoryItems, reading the
 * list at tap time.
 */
package com.jaltaren.bestmatch;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jaltaren.bestmatch.model.MatchItem;
import com.umeng.a.f;

/**
 * Opens Match_StyleActivity for entry 17 of categoryItems, passing its title and cun with flag 1.
 */
class WomenBottomItem17Listener implements View.OnClickListener {
	final FindActivity activity;

	WomenBottomItem17Listener(FindActivity findActivity) {
		this.activity = findActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.categoryItems != null) {
			// Index 17 is the eighteenth element, so categoryItems needs at least 18 entries or
			// get throws before anything opens.
			MatchItem item = activity.categoryItems.get(17);
			// The label joins the 女士下装： prefix with the title: a title T gives 女士下装：T.
			f.b(activity, "find_click", "女士下装：" + item.getTitle());
			Intent intent = new Intent(activity, Match_StyleActivity.class);
			intent.putExtra("title", item.getTitle());
			intent.putExtra("cun", item.getCun());
			// Flag 1 here, where the Match tab's style listeners pass 0.
			intent.putExtra("flag", 1);
			activity.startActivity(intent);
			return;
		}
		// A null list opens nothing; only a long toast is shown.
		Toast.makeText(activity.getApplicationContext(), "网络未打开！请检查网络连接...", Toast.LENGTH_LONG).show();
	}
}
