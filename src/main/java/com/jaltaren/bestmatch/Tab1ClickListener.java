/*
 * On tap, starts WebActivity on ApiUrls.chaonvIndexUrl with title 潮女 and flag 2003;
 * Tab2ClickListener differs only in URL and title, so both Buy header pages share that flag.
 */
package com.jaltaren.bestmatch;

import android.content.Intent;
import android.view.View;

import com.jaltaren.bestmatch.state.ApiUrls;

/**
 * Opens the 潮女 page of the Buy header in WebActivity.
 */
class Tab1ClickListener implements View.OnClickListener {

	final BuyActivity activity;

	Tab1ClickListener(BuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, WebActivity.class);
		intent.putExtra("flag", 2003);
		intent.putExtra("url", ApiUrls.chaonvIndexUrl);
		intent.putExtra("titleContent", "潮女");
		activity.startActivity(intent);
	}
}
