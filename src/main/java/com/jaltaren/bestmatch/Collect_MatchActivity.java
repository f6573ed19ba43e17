/*
 * Shows collected matches and collected products on two swipeable pages, matches at index 0 and
 * products at index 1, and the title bar background follows the selected page. Both lists are read
 * again from CollectStore on each onResume, so entries changed on other screens appear when this
 * one comes back. A null result swaps a list for its empty-state image.
 */
package com.jaltaren.bestmatch;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huewu.pla.lib.MultiColumnListView;
import com.jaltaren.bestmatch.adapter.CollectAdapter;
import com.jaltaren.bestmatch.adapter.MatchChoiceAdapter;
import com.jaltaren.bestmatch.adapter.MatchViewPagerAdapter;
import com.jaltaren.bestmatch.db.CollectStore;
import com.jaltaren.bestmatch.model.MatchChoiceBean;
import com.jaltaren.bestmatch.model.Product;
import com.jaltaren.bestmatch.state.ScreenUtils;
import com.umeng.a.f;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的单品／搭配列表
 */
public class Collect_MatchActivity extends Activity {

	private ImageView backView = null;
	private List<MatchChoiceBean> matches = null;
	private List<Product> items = null;
	private CollectAdapter itemAdapter = null;
	private MatchChoiceAdapter matchListAdapter;
	private CollectStore collectStore;
	private LinearLayout titleBar;
	private LinearLayout.LayoutParams titleParams = null;
	private TextView matchTab, itemTab;
	private List<View> pageViews;
	private View matchPage, itemPage;
	ViewPager pager;
	private MultiColumnListView itemList, matchList;
	private ImageView itemEmptyView, matchEmptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collect_match);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		initViews();
		// Created after initViews and before onResume, which is the first place the store is read.
		collectStore = new CollectStore(this);
		bindListeners();
	}

	private void initViews() {
		backView = (ImageView) findViewById(R.id.back);
		titleBar = (LinearLayout) findViewById(R.id.ll_collect_bar);
		// The title bar is a ninth of the width read from ScreenUtils, where
		// BuyActivity.setupDisplay stores it: 80 px on a 720 px screen.
		titleParams = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(),
				ScreenUtils.getScreenWidth() / 9);
		titleBar.setLayoutParams(titleParams);
		matchTab = (TextView) findViewById(R.id.tv_match);
		itemTab = (TextView) findViewById(R.id.tv_item);
		pager = (ViewPager) findViewById(R.id.vPager);

		pageViews = new ArrayList<View>();
		LayoutInflater inflater = getLayoutInflater();
		matchPage = inflater.inflate(R.layout.collect_match, null);
		itemPage = inflater.inflate(R.layout.collect_item, null);

		// Adding the pages in this order fixes the indexes that updateTitleBackground switches on:
		// 0 is the match page and 1 the item page.
		pageViews.add(matchPage);
		pageViews.add(itemPage);

		pager.setAdapter(new MatchViewPagerAdapter(pageViews));
		pager.setCurrentItem(0);
		pager.setOnPageChangeListener(new MyOnPageChangeListener());
		initItemPage();
		initMatchPage();
	}

	/**
	 * Both page layouts use the id no_collect_iv, so each lookup goes through its own page view to
	 * get its own image.
	 */
	private void initItemPage() {
		itemList = (MultiColumnListView) itemPage.findViewById(R.id.mclv_item);
		itemEmptyView = (ImageView) itemPage.findViewById(R.id.no_collect_iv);
	}

	private void initMatchPage() {
		matchList = (MultiColumnListView) matchPage
				.findViewById(R.id.mclv_match);
		matchEmptyView = (ImageView) matchPage.findViewById(R.id.no_collect_iv);
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			updateTitleBackground(position);
		}
	}

	/**
	 * Only indexes 0 and 1 change the background; any other index leaves it as it was.
	 */
	final void updateTitleBackground(int pageIndex) {
		switch (pageIndex) {
		case 0:
			titleBar.setBackgroundResource(R.drawable.like_dapei);
			break;
		case 1:
			titleBar.setBackgroundResource(R.drawable.like_danpin);
			break;
		}
	}

	/**
	 * Only null counts as empty: a non-null empty list still shows the list and hides the empty
	 * image. Each call builds a new adapter that replaces the previous one.
	 */
	private void loadMatches() {
		matches = collectStore.getLoves();
		if (matches == null) {
			matchEmptyView.setVisibility(View.VISIBLE);
			matchList.setVisibility(View.GONE);
		} else {
			matchList.setVisibility(View.VISIBLE);
			matchEmptyView.setVisibility(View.GONE);
			matchListAdapter = new MatchChoiceAdapter(this, matches);
			matchList.setAdapter(matchListAdapter);
		}
	}

	/**
	 * Same rule as loadMatches, applied to collected products: null shows the empty image, and any
	 * list, even an empty one, shows the list.
	 */
	private void loadItems() {
		items = collectStore.getProducts();
		if (items == null) {
			itemEmptyView.setVisibility(View.VISIBLE);
			itemList.setVisibility(View.GONE);
		} else {
			itemEmptyView.setVisibility(View.GONE);
			itemList.setVisibility(View.VISIBLE);
			itemAdapter = new CollectAdapter(this, items);
			itemList.setAdapter(itemAdapter);
		}
	}

	private void bindListeners() {
		backView.setOnClickListener(new CollectBackClickListener(this));
		itemTab.setOnClickListener(new CollectSecondTabClickListener(this));
		matchTab.setOnClickListener(new CollectFirstTabClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here rather than in onCreate brings in entries collected or removed while this
		// screen was not in front.
		loadMatches();
		loadItems();
		f.b(this);
		f.a("我的收藏页面");
	}

	@Override
	protected void onPause() {
		super.onPause();
		f.a(this);
		f.b("我的收藏页面");
	}
}
