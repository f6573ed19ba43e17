/*
 * Hosts the four main screens as TabHost tabs, each an Intent for its activity tagged match, buy,
 * find or me. The bottom RadioGroup drives tab changes through TabCheckedListener, which maps each
 * radio id to a tag, so the tags in addTab and in the listener must match exactly. Startup selects
 * match in both the host and the radio bar.
 */
package com.jaltaren.bestmatch;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.jaltaren.bestmatch.state.ScreenUtils;

/**
 * Holds the four tab screens. The bottom RadioGroup switches the tabs; both are handed to
 * ScreenUtils so that the tab screens can switch tabs on Back.
 */
public class TabBarActivity extends TabActivity {

	private TabHost tabHost;
	private RadioGroup radioGroup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before setContentView, or Android throws; here it
		// precedes even super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tab_bar);
		tabHost = getTabHost();
		addTab("match", MatchActivity.class);
		addTab("buy", BuyActivity.class);
		addTab("find", FindActivity.class);
		addTab("me", MeActivity.class);
		radioGroup = (RadioGroup) findViewById(R.id.radio_group);
		radioGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
		ScreenUtils.setTabHost(tabHost);
		ScreenUtils.setRadioGroup(radioGroup);
		tabHost.setCurrentTabByTag("match");
		radioGroup.check(R.id.radio_match);
	}

	private void addTab(String tag, Class<?> screen) {
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(tag)
				.setContent(new Intent(this, screen)));
	}

	static class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {

		final TabBarActivity activity;

		TabCheckedListener(TabBarActivity activity) {
			this.activity = activity;
		}

		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// An id outside the four radio buttons, such as -1 after clearCheck, leaves the
			// current tab unchanged.
			if (checkedId == R.id.radio_match) {
				activity.tabHost.setCurrentTabByTag("match");
			} else if (checkedId == R.id.radio_buy) {
				activity.tabHost.setCurrentTabByTag("buy");
			} else if (checkedId == R.id.radio_find) {
				activity.tabHost.setCurrentTabByTag("find");
			} else if (checkedId == R.id.radio_me) {
				activity.tabHost.setCurrentTabByTag("me");
			}
		}
	}
}
