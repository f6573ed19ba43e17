package com.jaltaren.bestmatch;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class MeMessageHandler extends Handler {
	final MeActivity activity;

	MeMessageHandler(MeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1001:
			if (activity != null)
				Toast.makeText(activity.getApplicationContext(),
						"当前网络不稳定...", Toast.LENGTH_LONG).show();
			break;
		// 1002 arrives after merchantOpen is set, so merchantStatusLoaded means the status result is ready.
		case 1002:
			activity.merchantStatusLoaded = true;
			break;
		}
	}
}
