/*
 * Handles results for the paged style list. 1007 installs a new StyleAdapter over items, 1003
 * appends pageItems to that list, and 1001 reports failure. Each successful 1007 or 1003 advances
 * page by one.
 */
package com.jaltaren.bestmatch;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.jaltaren.bestmatch.adapter.StyleAdapter;

class StyleMessageHandler extends Handler {
	final Match_StyleActivity activity;

	StyleMessageHandler(Match_StyleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1001:
			// page is 1 only until a 1007 succeeds after a refresh. For example, after the first
			// load page is 2, so a later 1001 is read as the end of the list: the footer is
			// hidden.
			if (activity.page != 1) {
				activity.footerView.setVisibility(View.GONE);
				Toast.makeText(activity.getApplicationContext(),
						"亲！我们已经到底了...", Toast.LENGTH_LONG)
						.show();
			} else {
				Toast.makeText(activity.getApplicationContext(),
						"当前网络无数据可加载...", Toast.LENGTH_LONG)
						.show();
			}
			break;
		case 1003:
			// 1003 needs the adapter and items from an earlier 1007, since it appends to items and
			// notifies that adapter. A null pageItems is treated as the end.
			if (activity.pageItems != null) {
				activity.items.addAll(activity.pageItems);
				activity.adapter.notifyDataSetChanged();
				activity.page = activity.page + 1;
			} else {
				showEnd();
			}
			break;
		case 1007:
			if (activity.items != null) {
				activity.adapter = new StyleAdapter(activity,
						activity.items);
				activity.listView
				.setAdapter(activity.adapter);
				activity.loadingLayout
				.setVisibility(View.GONE);
				// The first successful load moves page from 1 to 2, so later failures take the
				// end-of-list branch in 1001.
				activity.page = activity.page + 1;
			} else {
				Toast.makeText(
						activity.getApplicationContext(),
						"当前网络无数据可加载...",
						Toast.LENGTH_LONG).show();
			}
			break;
		}
	}

	/**
	 * Hides the footer and shows a short end-of-list toast; used when a 1003 arrives with null
	 * pageItems.
	 */
	protected void showEnd() {
		activity.footerView.setVisibility(View.GONE);
		Toast.makeText(activity, "亲！我们已经到底了...",
				Toast.LENGTH_SHORT).show();
	}
}
