/*
 * Acts on the 1002 that LoginCheckTask posts once userInfo is set. On a "true" result it stores
 * userInfo through ScreenUtils, opens HuodongDetailsActivity on tokenUrl and finishes the login
 * page.
 */
package com.jaltaren.bestmatch;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.jaltaren.bestmatch.state.ScreenUtils;

class LoginWebHandler extends Handler {

	final HuodongLoginWebActivity activity;

	LoginWebHandler(HuodongLoginWebActivity huodongLoginWebActivity) {
		super();
		this.activity = huodongLoginWebActivity;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		case 1002:
			// A null userInfo or any other result does nothing and leaves the page open. Every
			// other code, 1001 included, is ignored.
			if (this.activity.userInfo != null
					&& "true".equals(this.activity.userInfo.getResult())) {
				ScreenUtils.setCurrentItem(this.activity.userInfo);
				Intent intent = new Intent(this.activity.getApplicationContext(),
						HuodongDetailsActivity.class);
				intent.putExtra("Url", this.activity.tokenUrl);
				this.activity.startActivity(intent);
				this.activity.finish();
			}
			break;
		}
	}
}
