/*
 * Toggles the favourite state of the current style category item. Each click either deletes the
 * entry by contentId, or inserts picUrl, love, contentId and count. It then flips collected, swaps
 * the icon and shows a toast.
 */
package com.jaltaren.bestmatch;

import android.view.View;
import android.widget.Toast;

class StyleCatCollectListener implements View.OnClickListener {
	
	final Match_Style_CatActivity activity;
	StyleCatCollectListener(Match_Style_CatActivity activity){
		this.activity = activity;
	}
	public void onClick(View v) {
		// The flag changes only after the store call returns, so a failing insert or delete leaves
		// collected and the icon unchanged.
		if (activity.collected) {
			activity.collectStore.deleteLove(
					activity.contentId);
			activity.collected = false;
			activity.collectView.setImageResource(R.drawable.collect);
			Toast.makeText(activity, "取消收藏成功", Toast.LENGTH_SHORT)
					.show();
		} else {
			activity.collectStore.insertLove(
					activity.picUrl, activity.love,
					activity.contentId, activity.count);
			activity.collected = true;
			activity.collectView.setImageResource(R.drawable.collect_s);
			Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
		}
	}
}
