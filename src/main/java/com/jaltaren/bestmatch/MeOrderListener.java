/*
 * A tap starts WebActivity on ApiUrls.orderListUrl, sending the URL and the 我的订单 title as the url
 * and titleContent extras, together with flag 2005.
 */
package com.jaltaren.bestmatch;

import android.content.Intent;
import android.view.View;

import com.jaltaren.bestmatch.state.ApiUrls;
import com.umeng.a.f;

class MeOrderListener implements View.OnClickListener {

	final MeActivity activity;

	MeOrderListener(MeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// f.b gets the click_taobo key with the same 我的订单 label that becomes the page title.
		f.b(activity, "click_taobo", "我的订单");
		Intent intent = new Intent(activity, WebActivity.class);
		// The Taobao account pages share flag 2005 with the login page.
		intent.putExtra("flag", 2005);
		intent.putExtra("url", ApiUrls.orderListUrl);
		intent.putExtra("titleContent", "我的订单");
		activity.startActivity(intent);
	}
}
