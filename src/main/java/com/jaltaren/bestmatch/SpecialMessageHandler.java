package com.jaltaren.bestmatch;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.jaltaren.bestmatch.adapter.SpecialAdapter;

class SpecialMessageHandler extends Handler {
	final Match_SpecialActivity activity;

	SpecialMessageHandler(Match_SpecialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1001:
			// As with 1007 and null items, the loading layout is hidden before the toast.
			activity.loadingLayout.setVisibility(View.GONE);
			Toast.makeText(activity.getApplicationContext(), "当前网络无数据可加载...",
					Toast.LENGTH_LONG).show();
			break;
		case 1007:
			// Null items hide the loading layout too, with a different message from 1001.
			if (activity.items != null) {
				activity.adapter = new SpecialAdapter(
						activity, activity.items);
				activity.listView.setAdapter(activity.adapter);
				activity.loadingLayout.setVisibility(View.GONE);
			} else {
				activity.loadingLayout.setVisibility(View.GONE);
				Toast.makeText(activity.getApplicationContext(),
						"抱歉，目前网络不稳定...", Toast.LENGTH_LONG).show();
			}
			break;
		}
	}
}
