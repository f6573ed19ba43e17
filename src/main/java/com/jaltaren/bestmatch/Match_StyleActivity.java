/*
 * Shows one style category as a pull-to-refresh, multi-column list that pages through results.
 * page starts at 1 and is read each time a URL is built, so loadData and loadMore both request
 * whatever page the field holds when they are called. Both methods are package-private and final,
 * so listeners in the package can trigger them. loadData shows the loading overlay and runs
 * StyleDataLoader, while loadMore runs StyleMoreLoader. items and pageItems are separate lists
 * open to those helpers, and the "flag" extra picks the page-name string that onResume and onPause
 * pass on.
 */
package com.jaltaren.bestmatch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huewu.pla.lib.MultiColumnPullToRefreshListView;
import com.jaltaren.bestmatch.adapter.StyleAdapter;
import com.jaltaren.bestmatch.net.DataHelper;
import com.jaltaren.bestmatch.util.ActivityUtil;
import com.jaltaren.bestmatch.state.ApiUrls;
import com.jaltaren.bestmatch.model.MatchChoiceBean;
import com.umeng.a.f;
import com.umeng.message.PushAgent;

import java.util.List;

public class Match_StyleActivity extends Activity
{
	private TextView titleView;
	private ImageView backView;
	MultiColumnPullToRefreshListView listView;

	RelativeLayout loadingLayout;

	DataHelper helper = new DataHelper();
	StyleAdapter adapter = null;

	String requestUrl = null;

	List<MatchChoiceBean> items;
	List<MatchChoiceBean> pageItems;

	private String title;
	private String cunId = null;

	private int sourceFlag = 0;

	int page = 1;

	private ImageView topView;

	View footerView;

	/**
	 * Default page name, replaced in initData when the "flag" extra is 1; onResume and onPause
	 * both read this field, and initData runs in onCreate, so it is settled before either of them.
	 */
	private String pageTitle = "\u7f8e\u642d\u5206\u7c7b\u9875\u9762";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_match_style);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		initViews();
		initData();
		loadData();
		bindListeners();
	}

	private void initViews()
	{
		titleView = (TextView) this.findViewById(R.id.title);
		backView = (ImageView) this.findViewById(R.id.back);
		listView = (MultiColumnPullToRefreshListView) this.findViewById(R.id.mclv);
		loadingLayout = (RelativeLayout) this.findViewById(R.id.relativeLayoutPB);

		topView = (ImageView) this.findViewById(R.id.top);

		footerView = getLayoutInflater().inflate(R.layout.footer_choice, null);
		listView.f(footerView);
	}

	Handler handler = new StyleMessageHandler(this);

	private void initData()
	{
		Intent intent = getIntent();
		title = intent.getStringExtra("title");
		cunId = intent.getStringExtra("cun");
		// getIntExtra returns 0 when "flag" is missing, which keeps the default page name.
		sourceFlag = intent.getIntExtra("flag", 0);

		// Written after the extras are read; a missing "title" extra leaves the text empty.
		titleView.setText(title);
		if (sourceFlag == 1)
		{
			pageTitle = "\u53d1\u73b0\u5206\u7c7b\u9875\u9762";
		}

	}

	final void loadData()
	{
		loadingLayout.setVisibility(View.VISIBLE);
		// With cun "abc" and page 1 the query ends cun=abc&page=1; a missing "cun" extra gives
		// cun=null.
		requestUrl = ApiUrls.fenleiZongUrl + "cun=" + cunId + "&page=" + page;
		new Thread(new StyleDataLoader(this)).start();
	}

	/**
	 * Unlike loadData, this does not show loadingLayout. The URL is built before
	 * ActivityUtil.onLoadMore and the thread start.
	 */
	final void loadMore()
	{
		requestUrl = ApiUrls.fenleiZongUrl + "cun=" + cunId + "&page=" + page;
		ActivityUtil.onLoadMore(this);
		new Thread(new StyleMoreLoader(this)).start();
	}

	private void bindListeners()
	{

		// Refresh and load-more listeners receive the activity, so they can call the
		// package-private loadData and loadMore.
		listView.setOnRefreshListener(new StyleRefreshListener(this));

		listView.setOnLoadMoreListener(new StyleLoadMoreListener(this));

		topView.setOnClickListener(new StyleAdapterResetListener(this));

		backView.setOnClickListener(new StyleBackListener(this));
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		f.b(this);
		// pageTitle, not a fixed string, so the "flag" choice made in initData reaches both this
		// call and the one in onPause.
		f.a(pageTitle);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		f.a(this);
		f.b(pageTitle);
	}

}
