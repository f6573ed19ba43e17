/*
 * Click handler that passes the tap to f.b with key click_taobo and then starts SetActivity from
 * the MeActivity it holds.
 */
package com.jaltaren.bestmatch;

import android.content.Intent;
import android.view.View;

import com.umeng.a.f;

class MeSettingsListener implements View.OnClickListener {
	
	final MeActivity activity;
	MeSettingsListener(MeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		f.b(activity, "click_taobo", "设置");
		Intent intent = new Intent(activity, SetActivity.class);// 定义Intent
		activity.startActivity(intent);// 开启Intent
	}
}
