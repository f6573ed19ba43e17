/*
 * Applies results that loaders leave in MatchActivity fields: the sender sets a field first, then
 * posts a code, and this handler reads the field. Codes 104, 102 and 101 build fresh adapters for
 * the change, choice and special lists. A later 101, and every 1003, append a batch and notify the
 * existing adapter instead. choicePage and specialPage grow only when data arrived.
 */
package com.jaltaren.bestmatch;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.jaltaren.bestmatch.adapter.MatchChangeAdapter;
import com.jaltaren.bestmatch.adapter.MatchChoiceAdapter;
import com.jaltaren.bestmatch.adapter.MatchStyleAdapter;
import com.jaltaren.bestmatch.state.ScreenUtils;

class MatchMessageHandler extends Handler {

	final MatchActivity activity;

	MatchMessageHandler(MatchActivity matchActivity) {
		super();
		this.activity = matchActivity;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		// This is the loaders' failure code. It hides only specialLoadingLayout and shows a long
		// toast.
		case 1001:
			this.activity.specialLoadingLayout.setVisibility(View.GONE);
			Toast.makeText(this.activity.getApplicationContext(), "当前网络无数据可加载...", Toast.LENGTH_LONG)
					.show();
			break;
		case 104:
			// Only element 0 supplies the three flags, so a non-null changeItems must hold at
			// least one item.
			if (this.activity.changeItems != null) {
				// LoginWebViewClient reads the login and token states to choose between delayRun
				// and loading the login URL.
				ScreenUtils.setLotteryOpenState(this.activity.changeItems
						.get(0).getLotteryOpenState());
				ScreenUtils.setLoginState(this.activity.changeItems
						.get(0).getLoginState());
				ScreenUtils.setTokenState(this.activity.changeItems
						.get(0).getTokenState());
				// Each 104 with data builds a new adapter that replaces any earlier one.
				this.activity.changeAdapter = new MatchChangeAdapter(this.activity,
						this.activity.changeItems);
				this.activity.changeListView
						.setAdapter(this.activity.changeAdapter);
				this.activity.changeLoadingLayout.setVisibility(View.GONE);
			} else {
				// A null list only hides the loading layout and leaves any earlier adapter in
				// place.
				this.activity.changeLoadingLayout.setVisibility(View.GONE);
			}
			break;
		case 102:
			// A null choiceItems leaves choicePage unchanged, so nothing counts as loaded.
			if (this.activity.choiceItems != null) {
				this.activity.choiceAdapter = new MatchChoiceAdapter(
						this.activity, this.activity.choiceItems);
				this.activity.choiceListView
						.setAdapter(this.activity.choiceAdapter);
				this.activity.choiceLoadingLayout.setVisibility(View.GONE);
				// choicePage counts loaded pages. The first 102 takes it from 1 to 2, and each
				// 1003 with data adds one. A null list leaves it unchanged.
				this.activity.choicePage = this.activity.choicePage + 1;
			} else {
				this.activity.choiceLoadingLayout.setVisibility(View.GONE);
			}
			break;
		case 101:
			// When specialPage is 0 this is the first load, so the adapter is built and the footer
			// shown. Later pages append to specialNames instead.
			if (this.activity.specialPage == 0) {
				// A null first page shows a toast and keeps specialPage at 0, so the next 101 is
				// again treated as a first load.
				if (this.activity.specialNames != null) {
					this.activity.styleAdapter = new MatchStyleAdapter(
							this.activity, this.activity.specialNames,
							this.activity.specialParams);
					this.activity.specialListView
							.setAdapter(this.activity.styleAdapter);
					this.activity.specialLoadingLayout.setVisibility(View.GONE);
					this.activity.specialFooterView.setVisibility(View.VISIBLE);
					this.activity.specialFooterProgress.setVisibility(View.GONE);
					this.activity.specialPage = this.activity.specialPage + 1;
				} else {
					Toast.makeText(this.activity.getApplicationContext(),
							"当前网络无数据...", Toast.LENGTH_LONG).show();
					this.activity.specialLoadingLayout.setVisibility(View.GONE);
				}
			} else if (this.activity.specialMoreNames != null) {
				// For example, with specialPage at 1, a batch of 10 names grows specialNames by 10
				// and moves specialPage to 2.
				this.activity.specialNames.addAll(this.activity.specialMoreNames);
				// Refreshes the adapter that was built from specialNames at page 0.
				this.activity.styleAdapter.notifyDataSetChanged();
				this.activity.specialLoadingLayout.setVisibility(View.GONE);
				this.activity.specialFooterProgress.setVisibility(View.GONE);
				this.activity.specialPage = this.activity.specialPage + 1;
			} else {
				// A null later batch hides the footer and leaves specialPage unchanged.
				Toast.makeText(this.activity.getApplicationContext(), "当前无数据可加载...", Toast.LENGTH_LONG)
						.show();
				this.activity.specialFooterView.setVisibility(View.GONE);
				this.activity.specialLoadingLayout.setVisibility(View.GONE);
			}
			break;
		case 1003:
			// This path requires choiceAdapter and choiceItems to exist already from a 102 with
			// data, because it dereferences both.
			if (this.activity.choiceMoreItems != null) {
				this.activity.choiceItems.addAll(this.activity.choiceMoreItems);
				this.activity.choiceAdapter.notifyDataSetChanged();
				this.activity.choicePage = this.activity.choicePage + 1;
			} else {
				// A null batch leaves choicePage unchanged.
				this.activity.showNoDataToast();
			}
			break;
		}
	}
}
