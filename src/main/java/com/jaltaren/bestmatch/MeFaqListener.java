/*
 * Opens WebActivity on ApiUrls.problemUrl after passing the tap to f.b. It sends flag 1302, the
 * URL and a title as extras.
 */
package com.jaltaren.bestmatch;

import android.content.Intent;
import android.view.View;

import com.jaltaren.bestmatch.state.ApiUrls;
import com.umeng.a.f;

class MeFaqListener implements View.OnClickListener {
	
	final MeActivity activity;
	MeFaqListener(MeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		f.b(activity, "click_taobo", "常见问题");
		Intent intent = new Intent(activity,WebActivity.class);
		// The merchant sign-up button sends the same 1302 flag with its own URL, while the Taobao
		// login sends 2005.
		intent.putExtra("flag", 1302);
		intent.putExtra("url", ApiUrls.problemUrl);
		intent.putExtra("titleContent", "关于软件");
		activity.startActivity(intent);
	}
}
