/*
 * Starts WebActivity on ApiUrls.myTaobaoUrl with a login title, after passing the tap to f.b under
 * click_taobo.
 */
package com.jaltaren.bestmatch;

import android.content.Intent;
import android.view.View;

import com.jaltaren.bestmatch.state.ApiUrls;
import com.umeng.a.f;

class MeTaobaoLoginListener implements View.OnClickListener {

	final MeActivity activity;
	
	MeTaobaoLoginListener(MeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		f.b(activity, "click_taobo", "淘宝登录");
		Intent intent = new Intent(activity,WebActivity.class);
		// This is the only launch here that uses flag 2005. The FAQ and merchant buttons pass 1302
		// with their URLs.
		intent.putExtra("flag", 2005);
		intent.putExtra("url", ApiUrls.myTaobaoUrl);
		intent.putExtra("titleContent", "淘宝账号登录");
		activity.startActivity(intent);
	}
}
