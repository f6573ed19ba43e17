/*
 * Handles a click by passing the key "click_weishequ" to f.b, then opening WebActivity on
 * ApiUrls.wsqUrl with a flag and a title when ActivityUtil reports a network. With no network it
 * shows a long toast and starts nothing.
 */
package com.jaltaren.bestmatch;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jaltaren.bestmatch.util.ActivityUtil;
import com.jaltaren.bestmatch.state.ApiUrls;
import com.umeng.a.f;

class CommunityClickListener implements android.view.View.OnClickListener {

	final MatchActivity activity;

	CommunityClickListener(MatchActivity matchActivity) {
		super();
		this.activity = matchActivity;
	}

	public void onClick(View view) {
		f.b(this.activity, "click_weishequ");
		// f.b is called before this check, so it runs on every click, with or without a network.
		if (ActivityUtil.isNetworkAvailable(this.activity)) {
			Intent intent = new Intent(this.activity, WebActivity.class);
			intent.putExtra("flag", 2005);
			intent.putExtra("url", ApiUrls.wsqUrl);
			intent.putExtra("titleContent", "微社区");
			this.activity.startActivity(intent);
		} else {
			Toast.makeText(this.activity, "目前网络不稳定，请稍后再试...", Toast.LENGTH_LONG).show();
		}
	}
}
