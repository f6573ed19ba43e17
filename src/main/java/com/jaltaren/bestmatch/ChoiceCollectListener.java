/*
 * Toggles the current item's favourite state. Each click either deletes the stored entry by
 * contentId, or inserts picUrl, love, contentId and countNum. It then flips collected, swaps the
 * icon and shows a toast.
 */
package com.jaltaren.bestmatch;

import android.view.View;
import android.widget.Toast;

class ChoiceCollectListener implements View.OnClickListener {
	final Match_ChoiceActivity activity;
	ChoiceCollectListener(Match_ChoiceActivity activity){
		this.activity = activity;
	}
	public void onClick(View v) {
		// collected decides which store call runs. It changes only after that call returns, so a
		// store exception leaves the flag and the icon as they were.
		if (activity.collected) {
			activity.collectStore.deleteLove(
					activity.contentId);
			activity.collected = false;
			activity.collectView.setImageResource(R.drawable.collect);
			Toast.makeText(activity, "取消收藏成功", Toast.LENGTH_SHORT)
					.show();
		} else {
			activity.collectStore.insertLove(
					activity.picUrl,
					activity.love,
					activity.contentId,
					activity.countNum);
			activity.collected = true;
			activity.collectView
					.setImageResource(R.drawable.collect_s);
			Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
		}
	}
}
