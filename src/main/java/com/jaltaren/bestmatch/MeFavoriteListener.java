/*
 * Unlike the web-based Me listeners, a tap here opens the native Collect_MatchActivity with no
 * extras, after the same click_taobo call to f.b with label 我的收藏.
 */
package com.jaltaren.bestmatch;

import android.content.Intent;
import android.view.View;

import com.umeng.a.f;

class MeFavoriteListener implements View.OnClickListener {

	final MeActivity activity;

	MeFavoriteListener(MeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		f.b(activity, "click_taobo", "我的收藏");
		Intent intent = new Intent(activity, Collect_MatchActivity.class);
		activity.startActivity(intent);
	}
}
