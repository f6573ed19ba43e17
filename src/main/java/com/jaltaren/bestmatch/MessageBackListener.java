/*
 * Closes MessageActivity on tap via finish, returning to the screen beneath it on the back stack.
 */
package com.jaltaren.bestmatch;

import android.view.View;

class MessageBackListener implements View.OnClickListener {

	final MessageActivity activity;

	MessageBackListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
