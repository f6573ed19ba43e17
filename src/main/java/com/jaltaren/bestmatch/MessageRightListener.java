/*
 * Each tap toggles MessageActivity's shared editMode field, then rebuilds the list and swaps the
 * header icon to match the new mode.
 */
package com.jaltaren.bestmatch;

import android.view.View;

/**
 * Switches the message list between edit mode (rows with delete icons) and the plain list.
 */
class MessageRightListener implements View.OnClickListener {

	final MessageActivity activity;

	MessageRightListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The flag flips before the test, so the branch sees the new mode: a tap from the plain
		// list enters edit mode.
		activity.editMode = !activity.editMode;
		if (activity.editMode) {
			activity.reloadMessages();
			activity.messageRightView.setImageResource(R.drawable.ic_close);
		} else {
			activity.loadMessages();
			activity.messageRightView.setImageResource(R.drawable.ic_edit);
		}
	}
}
