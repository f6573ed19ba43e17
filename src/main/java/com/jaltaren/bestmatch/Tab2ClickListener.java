/*
 * On tap, starts WebActivity on ApiUrls.meizhuangUrl with title 美妆 and flag 2003;
 * Tab1ClickListener differs only in URL and title, so both Buy header pages share that flag.
 */
package com.jaltaren.bestmatch;

import android.content.Intent;
import android.view.View;

import com.jaltaren.bestmatch.state.ApiUrls;

/**
 * Opens the 美妆 page of the Buy header in WebActivity.
 */
class Tab2ClickListener implements View.OnClickListener {

	final BuyActivity activity;

	Tab2ClickListener(BuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, WebActivity.class);
		intent.putExtra("flag", 2003);
		intent.putExtra("url", ApiUrls.meizhuangUrl);
		intent.putExtra("titleContent", "美妆");
		activity.startActivity(intent);
	}
}
