/*
 * Opens MessageActivity on every click. If a new-message marker is showing, it first restores the
 * plain icon background, clears hasNewMessage and stores false under "tip" in the "Flag"
 * preferences, so the marker stays cleared afterwards.
 */
package com.jaltaren.bestmatch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.umeng.a.f;

class MeMessageListener implements View.OnClickListener {
	final MeActivity activity;

	MeMessageListener(MeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.hasNewMessage) {
			// 去掉红色景点
			activity.messageIcon
					.setBackgroundResource(R.drawable.message_bg_selector);
			activity.hasNewMessage = false;
			SharedPreferences pref = activity.getSharedPreferences(
					"Flag", Context.MODE_APPEND);
			SharedPreferences.Editor preFlag = pref.edit();
			preFlag.putBoolean("tip", activity.hasNewMessage);
			// commit() writes the change synchronously, before the tap goes to f.b and the new
			// activity starts.
			preFlag.commit();
		}
		f.b(activity, "click_message");
		Intent intent = new Intent(activity, MessageActivity.class);// 定义Intent
		activity.startActivity(intent);// 开启Intent
	}
}
