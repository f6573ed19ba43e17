/*
 * A tap calls finish on the Message_contentActivity given at construction, removing that screen
 * from the back stack.
 */
package com.jaltaren.bestmatch;

import android.view.View;

class MessageContentBackListener implements View.OnClickListener {

	final Message_contentActivity activity;

	MessageContentBackListener(Message_contentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
