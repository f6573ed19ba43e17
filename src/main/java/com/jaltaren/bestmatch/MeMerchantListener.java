package com.jaltaren.bestmatch;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jaltaren.bestmatch.state.ApiUrls;
import com.umeng.a.f;

class MeMerchantListener implements View.OnClickListener {

	final MeActivity activity;
	
	MeMerchantListener(MeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		f.b(activity, "click_taobo", "商家报名");
		// merchantStatusLoaded is set only when the status request has succeeded; until then the tap just asks
		// the user to wait.
		if (activity.merchantStatusLoaded) {
			// merchantOpen holds the fetched open status.
			if (activity.merchantOpen) {
				Intent intent = new Intent(activity,
						WebActivity.class);
				intent.putExtra("flag", 1302);
				intent.putExtra("url", ApiUrls.cloudPromoUrl);
				intent.putExtra("titleContent", "商家报名");
				activity.startActivity(intent);
			} else {
				Toast.makeText(activity.getApplicationContext(), "尚未开放...",
						Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(activity.getApplicationContext(), "请稍后...",
					Toast.LENGTH_LONG).show();
		}
	}
}
