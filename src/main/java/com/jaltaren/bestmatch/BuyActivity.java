/*
 * Builds the shopping screen: a list whose header holds a category bar, a banner pager with eight
 * dot views and a category grid, plus a second grid at the top of the page that shares the header
 * grid's adapter. onCreate stores the screen width first, then builds the views and loads
 * categories on the calling thread. It then starts background threads for banners and products,
 * each task given this activity after the URL field it uses is set. A single-thread scheduler,
 * made in onStart and shut down in onStop, advances bannerIndex every five seconds and signals
 * bannerHandler.
 */
package com.jaltaren.bestmatch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltaren.bestmatch.adapter.BuyAdapter;
import com.jaltaren.bestmatch.adapter.TabGridAdapter;
import com.jaltaren.bestmatch.helper.CategoryProvider;
import com.jaltaren.bestmatch.net.DataHelper;
import com.jaltaren.bestmatch.image.ImageLoader;
import com.jaltaren.bestmatch.state.ApiUrls;
import com.jaltaren.bestmatch.util.ProductSource;
import com.jaltaren.bestmatch.state.ScreenUtils;
import com.jaltaren.bestmatch.model.AdInfo;
import com.jaltaren.bestmatch.model.Category;
import com.jaltaren.bestmatch.model.Product;
import com.jaltaren.bestmatch.myview.MyListView;
import com.jaltaren.bestmatch.myview.MyViewPager;
import com.umeng.a.f;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class BuyActivity extends Activity {

	MyViewPager bannerPager;

	private LinearLayout pagerLayout;
	private LinearLayout topPageBar;
	RelativeLayout loadingLayout;
	private LinearLayout tabBar;
	private View headerView;
	private LinearLayout titleBar;
	private LinearLayout.LayoutParams barParams, pagerParams;
	private LinearLayout.LayoutParams dotParams;
	LinearLayout.LayoutParams itemParams;
	private ImageView topImage;

	LinearLayout dotContainer;
	private ImageView imageView_dot1, imageView_dot2, imageView_dot3,
			imageView_dot4, imageView_dot5, imageView_dot6, imageView_dot7,
			imageView_dot8;
	private LinearLayout linearLayout_dot1, linearLayout_dot2,
			linearLayout_dot3, linearLayout_dot4, linearLayout_dot5,
			linearLayout_dot6, linearLayout_dot7, linearLayout_dot8;

	ImageView[] dotImages;
	LinearLayout[] dotLayouts;

	private List<ImageView> bannerViews;

	private TextView tabLabel1, tabLabel2, tabLabel3;

	private HorizontalScrollView tabScrollView;

	private HorizontalScrollView titleScrollView;

	private GridView tabGrid;

	private TelephonyManager telephony;

	private String deviceId;

	private GridView pageGrid;

	int headerHeight = 0;
	/** 当前类别的下标 */
	private int selectedIndex = 0;
	/** 当前新单品的类别 */
	int productCategory = 0;
	private int scrollOffset = 0;
	/** 类别列表 */
	private List<Category> categories = null;
	/** 顶部标题栏的索引宽度 */
	private int tabWidth = 144;

	/*
	 * 类别，界面及适配器
	 */
	TabGridAdapter gridAdapter;
	private BuyAdapter buyAdapter;

	MyListView listView;
	/**
	 * 当前列表的商品集合
	 */
	List<Product> products = null;
	DataHelper helper = new DataHelper();
	/**
	 * 新单品数据接口地址
	 */
	String productUrl = null;
	/**
	 * 新单品数据接口
	 */
	ProductSource dataSource = new ProductSource();
	/**
	 * 轮播图请求地址
	 */
	String bannerUrl = null;
	/**
	 * 用于轮播图的广告业务数据集合
	 */
	List<AdInfo> bannerItems = null;
	private int categoryId = 0;
	/**
	 * 轮播图动画索引
	 */
	int bannerIndex = 0;

	int bannerCount;

	int selectedDot = 0;
	Handler bannerHandler = new BuyMessageHandler(this);
	Handler scrollHandler = new ScrollHandler(this);

	// 定义管理类
	private ScheduledExecutorService scheduler;
	String[] tabNames = { "新品", "数 码", "女 装", "男 装", "居家", "母 婴",
			"鞋 包", "配 饰", "美 妆", "美 食", "百货" };

	/**
	 * setupDisplay runs before initViews because every size built there comes from the stored
	 * screen width, and initViews runs before loadProducts because loadProducts shows
	 * loadingLayout.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy);
		PushAgent.getInstance(this).enable();
		PushAgent.getInstance(this).onAppStart();
		setupDisplay();
		initViews();
		loadProducts();
		// Sums the bar height, the title height, the pager height and a width * 12 / 320 term,
		// each rounded down on its own: at 720 px wide with a 96 px title this is 230 + 96 + 240 +
		// 27 = 593.
		headerHeight = ScreenUtils.getScreenWidth() * 23 / 72 + ScreenUtils.getTitleHeight()
				+ ScreenUtils.getScreenWidth() / 3 + ScreenUtils.getScreenWidth() * 12 / 320;
		bindListeners();
	}

	/**
	 * Stores the width in pixels in ScreenUtils, and all width-based sizes here read it back from
	 * there, as does the title bar in Collect_MatchActivity.
	 */
	private void setupDisplay() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		ScreenUtils.setScreenWidth(dm.widthPixels);// 获取屏幕宽度
	}

	private void initViews() {
		titleBar = (LinearLayout) findViewById(R.id.ll_title);
		topPageBar = (LinearLayout) findViewById(R.id.top_page);
		pageGrid = (GridView) findViewById(R.id.gv_page);
		titleScrollView = (HorizontalScrollView) findViewById(R.id.hsv_mScroll);
		listView = (MyListView) findViewById(R.id.lv);
		loadingLayout = (RelativeLayout) findViewById(R.id.relativeLayoutPB);
		topImage = (ImageView) findViewById(R.id.top);
		// Square cells half the screen wide: a 720 px screen gives 360 by 360.
		int w = ScreenUtils.getScreenWidth() / 2;
		itemParams = new LinearLayout.LayoutParams(w, w);
		LayoutInflater inflater = getLayoutInflater();
		headerView = inflater.inflate(R.layout.buy_header, null);
		// The header is inflated without a parent and then added to the list, so its children are
		// looked up through headerView, not through the activity.
		listView.addHeaderView(headerView);
		listView.setTitleView(titleBar);
		listView.setTop_pageView(topPageBar);
		listView.setTopView(topImage);
		// The order matters: initHeaderViews finds tabGrid, loadCategories fills categories, and
		// bindAdapters needs both.
		initHeaderViews();
		loadCategories();
		bindAdapters();
	}

	private void initHeaderViews() {
		tabLabel1 = (TextView) headerView.findViewById(R.id.tv_head01);
		tabLabel2 = (TextView) headerView.findViewById(R.id.tv_head02);
		tabLabel3 = (TextView) headerView.findViewById(R.id.tv_head03);
		tabBar = (LinearLayout) headerView.findViewById(R.id.ll_bar);
		// The bar is width * 23 / 72 high (230 px at 720 px wide) and the pager is a third of the
		// width (240 px); both are also terms of headerHeight.
		barParams = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(),
				ScreenUtils.getScreenWidth() * 23 / 72);
		tabBar.setLayoutParams(barParams);
		tabScrollView = (HorizontalScrollView) headerView
				.findViewById(R.id.hsv_Scroll);

		listView.setHscrollView(tabScrollView);
		tabGrid = (GridView) headerView.findViewById(R.id.gv);

		pagerLayout = (LinearLayout) headerView.findViewById(R.id.ll_vPager);

		bannerPager = (MyViewPager) headerView.findViewById(R.id.mvPager);

		pagerParams = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(),
				ScreenUtils.getScreenWidth() / 3);

		pagerLayout.setLayoutParams(pagerParams);

		telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE); // 取得相关系统服务
		// Read here because loadBanners, called at the end of this method, puts deviceId into the
		// banner URL.
		deviceId = telephony.getDeviceId();

		dotContainer = (LinearLayout) headerView.findViewById(R.id.ll_dot);
		linearLayout_dot8 = (LinearLayout) headerView
				.findViewById(R.id.l_dot8);
		linearLayout_dot7 = (LinearLayout) headerView
				.findViewById(R.id.l_dot7);
		linearLayout_dot6 = (LinearLayout) headerView
				.findViewById(R.id.l_dot6);
		linearLayout_dot5 = (LinearLayout) headerView
				.findViewById(R.id.l_dot5);
		linearLayout_dot4 = (LinearLayout) headerView
				.findViewById(R.id.l_dot4);
		linearLayout_dot3 = (LinearLayout) headerView
				.findViewById(R.id.l_dot3);
		linearLayout_dot2 = (LinearLayout) headerView
				.findViewById(R.id.l_dot2);
		linearLayout_dot1 = (LinearLayout) headerView
				.findViewById(R.id.l_dot1);
		// Listed from dot8 down, so index 0 is l_dot8 and index 7 is l_dot1; dotImages uses the
		// same order, so the two arrays line up by index.
		dotLayouts = new LinearLayout[] { linearLayout_dot8, linearLayout_dot7,
				linearLayout_dot6, linearLayout_dot5, linearLayout_dot4,
				linearLayout_dot3, linearLayout_dot2, linearLayout_dot1 };

		imageView_dot8 = (ImageView) headerView.findViewById(R.id.dot8);
		imageView_dot7 = (ImageView) headerView.findViewById(R.id.dot7);
		imageView_dot6 = (ImageView) headerView.findViewById(R.id.dot6);
		imageView_dot5 = (ImageView) headerView.findViewById(R.id.dot5);
		imageView_dot4 = (ImageView) headerView.findViewById(R.id.dot4);
		imageView_dot3 = (ImageView) headerView.findViewById(R.id.dot3);
		imageView_dot2 = (ImageView) headerView.findViewById(R.id.dot2);
		imageView_dot1 = (ImageView) headerView.findViewById(R.id.dot1);

		dotImages = new ImageView[] { imageView_dot8, imageView_dot7,
				imageView_dot6, imageView_dot5, imageView_dot4, imageView_dot3,
				imageView_dot2, imageView_dot1 };

		loadBanners();

	}

	/**
	 * With deviceId "123" and categoryId 0, the URL is specialTopicUrl followed by 123&cid=0. Each
	 * call starts one new thread.
	 */
	private void loadBanners() {
		bannerUrl = ApiUrls.specialTopicUrl + deviceId + "&cid=" + categoryId;
		new Thread(new LoadAdDataTask(this)).start();
	}

	/**
	 * The list must hold at least selectedIndex + 1 entries, because the starting entry is flagged
	 * with setSelected(1) here and cleared later by selectTab.
	 */
	private void loadCategories() {
		CategoryProvider provider = new CategoryProvider();
		categories = provider.load();
		categories.get(selectedIndex).setSelected(1);
	}

	/**
	 * A single adapter backs both grids, so the one notifyDataSetChanged in selectTab refreshes
	 * both.
	 */
	private void bindAdapters() {
		buyAdapter = new BuyAdapter(this, categories);
		tabGrid.setAdapter(buyAdapter);
		pageGrid.setAdapter(buyAdapter);
	}

	/**
	 * Moves the selected flag from the old index to the new one. Only indexes above 1 scroll the
	 * two strips, to index * tabWidth: index 4 goes to 4 * 144 = 576 px, while 0 or 1 leaves the
	 * strips where they are.
	 */
	final void selectTab(int index) {
		categories.get(selectedIndex).setSelected(0);
		selectedIndex = index;
		categories.get(selectedIndex).setSelected(1);
		if (selectedIndex > 1) {
			tabScrollView.smoothScrollTo(index * tabWidth, 0);
			titleScrollView.smoothScrollTo(index * tabWidth, 0);
		}
		buyAdapter.notifyDataSetChanged();
		// The header's grid is not told while the list has scrolled the header away; this makes
		// it rebuild its cells when it shows again.
		tabGrid.invalidateViews();
	}

	void loadProducts() {
		// productCategory is read when the URL is built, so it must be updated before this call.
		productUrl = ApiUrls.listApiUrl + productCategory;// 新单品地址
		// Shown before the thread starts; nothing in this method hides it again.
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new LoadPanelTask(this)).start();
	}

	/**
	 * 加载更多商品数据
	 */
	final void loadMoreProducts() {
		// Builds the same URL from productCategory and shows the same loading layout as
		// loadProducts; only the task differs.
		productUrl = ApiUrls.listApiUrl + productCategory;// 新单品地址
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new LoadPanelDetailTask(this)).start();
	}

	/**
	 * 显示广告条
	 */
	final void showBanners() {
		// Makes one ImageView per bannerItems entry, in list order, so bannerViews.get(i) shows
		// bannerItems.get(i). This matters because getCount counts bannerItems while
		// instantiateItem reads bannerViews.
		ImageLoader imageLoader = new ImageLoader(this);
		bannerViews = new ArrayList<ImageView>();
		for (int i = 0; i < bannerItems.size(); i++) {
			ImageView iView = new ImageView(this);
			imageLoader.displayImage(bannerItems.get(i).getImageUrl(), this, iView,
					400, R.drawable.banner_unload);
			iView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			bannerViews.add(iView);
		}
		// The adapter is attached only after bannerViews is filled, because instantiateItem reads
		// from it; once bannerViews is assigned, BannerSwitchTask stops returning early.
		bannerPager.setAdapter(new BannerPagerAdapter());
		bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this));
	}

	private void bindListeners() {
		bannerPager.setOnSingleTouchListener(new BannerClickListener(this));
		tabGrid.setOnItemClickListener(new ProductItemClickListener(this));
		pageGrid.setOnItemClickListener(new ProductGridItemClickListener(this));
		topImage.setOnClickListener(new SecondTabSelectListener(this));
		listView.setonRefreshListener(new BuyListRefreshListener(this));
		tabLabel1.setOnClickListener(new Tab1ClickListener(this));
		tabLabel2.setOnClickListener(new Tab2ClickListener(this));
		tabLabel3.setOnClickListener(new ThemansClickListener(this));
	}

	/**
	 * 等待后把列表滚过头部
	 */
	final void scrollPastHeader(int delayMillis) {
		// Starts a new thread on each call and returns at once; delayMillis is passed to
		// DelayedSignalTask unchanged.
		new Thread(new DelayedSignalTask(this, delayMillis)).start();
	}

	/**
	 * Back does not close this screen: it checks radio_match in the shared radio group and
	 * switches the shared tab host to "match". It returns true so the default back handling is
	 * skipped; other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ScreenUtils.getRadioGroup().check(R.id.radio_match);
			ScreenUtils.getTabHost().setCurrentTabByTag("match");
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Runs on the scheduler thread and never touches the pager: it only updates bannerIndex and
	 * sends message 1006 to bannerHandler. Each run holds the lock on bannerPager.
	 */
	private class BannerSwitchTask implements Runnable {

		@Override
		public void run() {
			synchronized (bannerPager) {
				// Until the banners are shown there is nothing to switch; skipped, since a throwing
				// periodic task would be cancelled by the executor (banners later than 1 s would
				// never move).
				if (bannerViews == null) {
					return;
				}
				// Wraps around: with 3 banners the index goes 1, 2, 0.
				bannerIndex = (bannerIndex + 1) % bannerViews.size();
				bannerHandler.sendMessage(bannerHandler
						.obtainMessage(1006));
			}
		}

	}

	/**
	 * A new executor is made on every start, because onStop shuts down the previous one and a
	 * shut-down executor accepts no new tasks.
	 */
	@Override
	public void onStart() {
		super.onStart();
		scheduler = Executors.newSingleThreadScheduledExecutor();
		// 从第1秒开始，每隔5秒
		scheduler.scheduleAtFixedRate(new BannerSwitchTask(), 1, 5,
				TimeUnit.SECONDS);
	}

	/**
	 * 广告位适配器
	 */
	private class BannerPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return bannerItems.size();// 返回页卡的数量
		}

		/**
		 * Uses the View-based overloads and returns the view itself as the page key, so
		 * isViewFromObject matches by identity and destroyItem can remove the key directly.
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			((MyViewPager) container).addView(bannerViews.get(position));
			return bannerViews.get(position);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((MyViewPager) container).removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		f.b(this);
		f.a("值得买页面");
	}

	@Override
	protected void onPause() {
		super.onPause();
		f.a(this);
		f.b("值得买页面");
	}

	/**
	 * Under the executor's default policy, shutdown also cancels the periodic banner task, so
	 * banners stop switching until the next onStart.
	 */
	@Override
	public void onStop() {
		super.onStop();
		scheduler.shutdown();
	}

}
