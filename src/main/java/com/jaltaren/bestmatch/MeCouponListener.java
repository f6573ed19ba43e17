/*
 * A tap starts WebActivity on ApiUrls.moreDealsUrl, sending the URL and the 优惠券 title as the url
 * and titleContent extras, together with flag 2005.
 */
package com.jaltaren.bestmatch;

import android.content.Intent;
import android.view.View;

import com.jaltaren.bestmatch.state.ApiUrls;
import com.umeng.a.f;

class MeCouponListener implements View.OnClickListener {

	final MeActivity activity;

	MeCouponListener(MeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// f.b gets the click_taobo key with the same 优惠券 label that becomes the page title.
		f.b(activity, "click_taobo", "优惠券");
		Intent intent = new Intent(activity, WebActivity.class);
		// The Taobao account pages share flag 2005 with the login page.
		intent.putExtra("flag", 2005);
		intent.putExtra("url", ApiUrls.moreDealsUrl);
		intent.putExtra("titleContent", "优惠券");
		activity.startActivity(intent);
	}
}
