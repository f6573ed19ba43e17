/*
 * Applies loader results on the handler's thread. 1001 shows a no-data toast. 1007 builds a
 * MatchChoiceSecondAdapter from items and itemParams, binds it to the list and hides the loading
 * layout.
 */
package com.jaltaren.bestmatch;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.jaltaren.bestmatch.adapter.MatchChoiceSecondAdapter;

class ChoiceMessageHandler extends Handler {
	final Match_ChoiceActivity activity;

	ChoiceMessageHandler(Match_ChoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1001:
			Toast.makeText(activity.getApplicationContext(), "当前网络无数据可加载...",
					Toast.LENGTH_LONG).show();
			break;
		case 1007:
			if (activity.items != null) {
				activity.adapter = new MatchChoiceSecondAdapter(
						activity, activity.items, activity.itemParams);
				activity.listView.setAdapter(activity.adapter);
				activity.loadingLayout.setVisibility(View.GONE);
			} else {
				Toast.makeText(activity.getApplicationContext(),
						"当前网络无数据可加载...", Toast.LENGTH_LONG).show();
			}
			break;
		}
	}
}
