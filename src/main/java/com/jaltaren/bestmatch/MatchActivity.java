/*
 * Runs a four-page swipe screen (choice, style, special and change pages) under a navigation bar
 * whose background follows the selected page. onCreate reads two flags from the "hdFlag"
 * preferences, builds every page view, registers a broadcast receiver, starts the data loads and
 * then binds the listeners. Each load stores its request URL in a field, shows a loading layout
 * and starts a runnable on a new thread; listeners and loaders are all built with a reference to
 * this activity. The back key never reaches the superclass, and only a second press within two
 * seconds finishes the activity.
 */
package com.jaltaren.bestmatch;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.huewu.pla.lib.MultiColumnPullToRefreshListView;
import com.jaltaren.bestmatch.adapter.MatchChangeAdapter;
import com.jaltaren.bestmatch.adapter.MatchChoiceAdapter;
import com.jaltaren.bestmatch.adapter.MatchStyleAdapter;
import com.jaltaren.bestmatch.adapter.MatchViewPagerAdapter;
import com.jaltaren.bestmatch.model.MatchChangeBean;
import com.jaltaren.bestmatch.model.MatchChoiceBean;
import com.jaltaren.bestmatch.model.MatchChoiceName;
import com.jaltaren.bestmatch.model.MatchItem;
import com.jaltaren.bestmatch.net.DataHelper;
import com.jaltaren.bestmatch.util.DeviceUtil;
import com.jaltaren.bestmatch.jpush.JPushUtil;
import com.jaltaren.bestmatch.myview.MyListView;
import com.jaltaren.bestmatch.util.ActivityUtil;
import com.jaltaren.bestmatch.state.ApiUrls;
import com.jaltaren.bestmatch.state.ScreenUtils;
import com.umeng.a.f;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

public class MatchActivity extends Activity {
	
	private static final String TAG = MatchActivity.class.getSimpleName();

	// 界面是否处于前台
	public static boolean isForeground = false;

	/**
	 * Only broadcasts with this action are turned into a toast by MessageReceiver, which reads the
	 * string extras named by EXTRA_MESSAGE and EXTRA_EXTRAS.
	 */
	public static final String MESSAGE_ACTION = "com.jaltaren.bestmatch.MESSAGE_RECEIVED_ACTION";
	public static final String EXTRA_TITLE = "title";
	public static final String EXTRA_MESSAGE = "message";
	public static final String EXTRA_EXTRAS = "extras";

	private LinearLayout navigationBar;

	private ImageView weishequIcon;
	ImageView jifenIcon;
	private TextView choiceTab;
	private TextView styleTab;
	private TextView specialTab;
	private TextView changeTab;

	ViewPager viewPager;
	private List<View> pageViews;

	private View choiceView;
	private View styleView;
	private View specialView;
	private View changeView;

	MyListView specialListView;
	private ImageView specialTopImage;
	private TextView specialAddText;
	ProgressBar specialFooterProgress;

	private LinearLayout styleRowOne;
	private LinearLayout styleRowTwo;
	private LinearLayout styleRowThree;
	private LinearLayout styleRowFour;

	private TextView styleText1_1;
	private TextView styleText1_2;
	private TextView styleText1_3;

	private TextView styleText2_1;
	private TextView styleText2_2;
	private TextView styleText2_3;

	private TextView styleText3_1;
	private TextView styleText3_2;
	private TextView styleText3_3;

	private TextView styleText4_1;
	private TextView styleText4_2;
	private TextView styleText4_3;

	private TextView styleText5_1;
	private TextView styleText5_2;
	private TextView styleText5_3;

	private TextView styleText6_1;
	private TextView styleText6_2;
	private TextView styleText6_3;

	private TextView styleText7_1;
	private TextView styleText7_2;
	private TextView styleText7_3;
	private TextView styleText7_4;

	private TextView styleSubText4_1_1;
	private TextView styleSubText4_1_2;
	private TextView styleSubText4_1_3;

	private TextView styleSubText4_2_1;
	private TextView styleSubText4_2_2;
	private TextView styleSubText4_2_3;

	private TextView styleSubText4_3_1;
	private TextView styleSubText4_3_2;
	private TextView styleSubText4_3_3;

	private LinearLayout.LayoutParams navigationBarParams; 
	MultiColumnPullToRefreshListView choiceListView;
	MyListView changeListView;
	private ImageView choiceTopImage;
	private ImageView changeTopImage;
	private View choiceFooterView;
	View specialFooterView;
	private LinearLayout.LayoutParams styleRowOneParams;
	private LinearLayout.LayoutParams styleRowTwoParams;
	private LinearLayout.LayoutParams styleRowFourParams;
	LinearLayout.LayoutParams specialParams;
	private LinearLayout.LayoutParams footerParams;

	RelativeLayout choiceLoadingLayout;
	RelativeLayout specialLoadingLayout;
	RelativeLayout changeLoadingLayout;

	Boolean jifenEnabled = false;

	/**
	 * The special page index starts at 0 and the choice page index at 1. Each refresh method
	 * resets its own counter to that start value before it builds the URL.
	 */
	int specialPage = 0; 
	int choicePage = 1;

	/**
	 * The choice, special and style lists stay null until something assigns them; changeItems is
	 * the only list created empty.
	 */
	List<MatchChoiceBean> choiceItems = null;
	List<MatchChoiceBean> choiceMoreItems = null;
	List<MatchChoiceName> specialNames = null;
	List<MatchChoiceName> specialMoreNames = null;
	List<MatchItem> styleItems = null;
	List<MatchChangeBean> changeItems = new ArrayList<MatchChangeBean>();
	DataHelper helper = new DataHelper();

	String choiceUrl = null;
	String styleUrl = null;
	String specialUrl = null;
	String configUrl = null;

	MatchStyleAdapter styleAdapter = null;
	MatchChoiceAdapter choiceAdapter = null;
	MatchChangeAdapter changeAdapter = null;

	/**
	 * Loaded from the ishdFlag preference in onCreate. While it is true the navigation bar uses
	 * the dotted backgrounds, and it is cleared the first time tab 3 is selected.
	 */
	private boolean hdFlagShown = false;
	private boolean isClickEnabled = true;

	/**
	 * Starts as the tab 0 title because the pager opens on page 0. selectTab replaces it, and
	 * onResume and onPause both pass the current value on.
	 */
	private String currentPageTitle = "美搭页面";

	/**
	 * Both handlers are built during field initialisation with a reference to this activity, so
	 * they exist before onCreate runs.
	 */
	Handler jifenHandler = new MatchHandler(MatchActivity.this);
	Handler messageHandler = new MatchMessageHandler(MatchActivity.this);
	private MessageReceiver messageReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_match);

		f.d(false);
		f.d(this);
		
        PushAgent.getInstance(this).onAppStart();

		// Read before initViews, because initViews picks the first navigation background from
		// hdFlagShown. A missing key means no dot is shown and clicks stay enabled.
		SharedPreferences sharedPreferences = getSharedPreferences("hdFlag", Context.MODE_PRIVATE);
		hdFlagShown = sharedPreferences.getBoolean("ishdFlag", false);
		isClickEnabled = sharedPreferences.getBoolean("isclickFlag", true);

		// Every page view and view field must exist before the receiver, loaders and bind methods
		// below run, since each of them uses these fields.
		initViews();

		JPushInterface.setDebugMode(false);
		JPushInterface.init(this);

		registerMessageReceiver();

		// Four threads start here, one for the background task and one each for the choice,
		// special and style data. Their start order says nothing about which finishes first.
		startBackgroundTask();
		loadFirstPage();
		loadSpecialData();
		loadStyleData();

		bindNavigationClicks();
		bindChoiceListeners();
		bindSpecialListeners();
		bindStyleListeners();
		bindChangeListeners();

        initStatistics();
	}

    /**
     * 初始化百度统计相关
     */
    private void initStatistics() {
        // 这里是获取应用中配置的渠道值
        String appChannel = DeviceUtil.getChannel(this);
        // DeviceUtil.getChannel supplies the same channel value that loadConfigData sends as
        // app_channel.
        StatService.setAppChannel(this, appChannel, true);

        StatService.setOn(this, 1);

        // 关闭调试日志输出
        StatService.setDebugOn(false);
    }

    /**
	 * 启动后台线程
	 * */
	private void startBackgroundTask() {
		// The thread is started and not kept, so nothing in this class can join or stop it.
		new Thread(new MatchQueryTask(this)).start();
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		navigationBar = (LinearLayout) findViewById(R.id.ll_navigation_bar);
		// Height is one ninth of the screen width in integer pixels, so a 720 px wide screen gives
		// an 80 px bar and a 1080 px one gives 120 px.
		navigationBarParams = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(),ScreenUtils.getScreenWidth()/9); 
		navigationBar.setLayoutParams(navigationBarParams);
		// Only the dotted first-tab background is set here. Without the flag, the layout's own
		// background stays until selectTab runs.
		if (hdFlagShown) {
			navigationBar.setBackgroundResource(R.drawable.navigation_bar_01_dot);
		}

		weishequIcon = (ImageView) findViewById(R.id.iv_weishequ);
		jifenIcon = (ImageView) findViewById(R.id.jifen);
		choiceTab = (TextView) findViewById(R.id.tv_choice);
		styleTab = (TextView) findViewById(R.id.tv_style);
		specialTab = (TextView) findViewById(R.id.tv_special);
		changeTab = (TextView) findViewById(R.id.tv_change);

		viewPager = (ViewPager) findViewById(R.id.vPager);

		pageViews = new ArrayList<View>();
		LayoutInflater inflater = getLayoutInflater();
		choiceView = inflater.inflate(R.layout.match_choice, null);
		styleView = inflater.inflate(R.layout.match_style, null);
		specialView = inflater.inflate(R.layout.match_special, null);
		changeView = inflater.inflate(R.layout.match_change, null);
		// The order of the adds sets the page index: 0 choice, 1 style, 2 special, 3 change. These
		// are the same indexes selectTab switches on.
		pageViews.add(choiceView);
		pageViews.add(styleView);
		pageViews.add(specialView);
		pageViews.add(changeView);
		viewPager.setAdapter(new MatchViewPagerAdapter(pageViews));
		viewPager.setCurrentItem(0); // 指定显示某一页
		// Page 0 is set before this listener is attached, so no callback fires for the initial
		// page.
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

		// Each init method looks up views only inside the page it owns. All four must run before
		// the bind methods in onCreate.
		initChoiceView();
		initSpecialView();
		initStyleView();
		initChangeView();
	}

	private void initChangeView() {
		changeListView = (MyListView) changeView.findViewById(R.id.lv);
		changeTopImage = (ImageView) changeView.findViewById(R.id.top);
		changeLoadingLayout = (RelativeLayout) changeView.findViewById(R.id.relativeLayoutPB);
		// The list receives the top image here; the click listener for that image is attached
		// later in bindChangeListeners.
		changeListView.setTopView(changeTopImage);
	}

	private void initChoiceView() {
		choiceLoadingLayout = (RelativeLayout) choiceView.findViewById(R.id.relativeLayoutPB);
		
		choiceListView = (MultiColumnPullToRefreshListView) choiceView.findViewById(R.id.mclv);
		choiceTopImage = (ImageView) choiceView.findViewById(R.id.top);
		
		// The footer is inflated without a parent and handed to the list. loadFirstPage,
		// refreshPage and loadMorePage switch its visibility.
		choiceFooterView = getLayoutInflater().inflate(R.layout.footer_choice, null);
		choiceListView.f(choiceFooterView);
	}

	private void initSpecialView() {
		specialLoadingLayout = (RelativeLayout) specialView.findViewById(R.id.relativeLayoutPB);
		specialListView = (MyListView) specialView.findViewById(R.id.mylv);

		// Height is 57/72 of the width, with the multiply done before the integer division: a 720
		// px wide screen gives 720*57/72 = 570 px.
		specialParams = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth() * 57 / 72);
		specialFooterView = getLayoutInflater().inflate(R.layout.footer, null);
		specialTopImage = (ImageView) specialView.findViewById(R.id.top);
		specialListView.setTopView(specialTopImage);
		// The footer holds the progress bar and text view looked up just below, so it must be
		// inflated before those lookups.
		specialListView.addFooterView(specialFooterView);

		specialFooterProgress = (ProgressBar) specialFooterView.findViewById(R.id.forthBar);
		specialAddText = (TextView) specialFooterView.findViewById(R.id.tv_add);
	}

	private void initStyleView() {
		styleRowOne = (LinearLayout) styleView.findViewById(R.id.ll1);
		styleRowTwo = (LinearLayout) styleView.findViewById(R.id.ll2);
		styleRowThree = (LinearLayout) styleView.findViewById(R.id.ll3);
		styleRowFour = (LinearLayout) styleView.findViewById(R.id.ll4);

		// Row heights scale from a 720 px design width, each as screen width times design height
		// divided by 720. On a 1080 px screen row one is 1080*98/720 = 147 px, row two 4032 px and
		// row four 1728 px.
		styleRowOneParams = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth()* 98 / 720);

		styleRowTwoParams = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth()* 2688 / 720);

		styleRowFourParams = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth()* 1152/ 720);

		styleRowOne.setLayoutParams(styleRowOneParams);
		// Row three reuses row one's params object, so both rows get the same height.
		styleRowThree.setLayoutParams(styleRowOneParams);
		styleRowTwo.setLayoutParams(styleRowTwoParams);
		styleRowFour.setLayoutParams(styleRowFourParams);

		// Ids follow row and column as tvR_C, and the tv4_X_Y ids are sub-items. Each view gets
		// its own listener in bindStyleListeners.
		styleText1_1 = (TextView) styleView.findViewById(R.id.tv1_1);
		styleText1_2 = (TextView) styleView.findViewById(R.id.tv1_2);
		styleText1_3 = (TextView) styleView.findViewById(R.id.tv1_3);

		styleText2_1 = (TextView) styleView.findViewById(R.id.tv2_1);
		styleText2_2 = (TextView) styleView.findViewById(R.id.tv2_2);
		styleText2_3 = (TextView) styleView.findViewById(R.id.tv2_3);

		styleText3_1 = (TextView) styleView.findViewById(R.id.tv3_1);
		styleText3_2 = (TextView) styleView.findViewById(R.id.tv3_2);
		styleText3_3 = (TextView) styleView.findViewById(R.id.tv3_3);

		styleText4_1 = (TextView) styleView.findViewById(R.id.tv4_1);
		styleText4_2 = (TextView) styleView.findViewById(R.id.tv4_2);
		styleText4_3 = (TextView) styleView.findViewById(R.id.tv4_3);

		styleText5_1 = (TextView) styleView.findViewById(R.id.tv5_1);
		styleText5_2 = (TextView) styleView.findViewById(R.id.tv5_2);
		styleText5_3 = (TextView) styleView.findViewById(R.id.tv5_3);

		styleText6_1 = (TextView) styleView.findViewById(R.id.tv6_1);
		styleText6_2 = (TextView) styleView.findViewById(R.id.tv6_2);
		styleText6_3 = (TextView) styleView.findViewById(R.id.tv6_3);

		styleText7_1 = (TextView) styleView.findViewById(R.id.tv7_1);
		styleText7_2 = (TextView) styleView.findViewById(R.id.tv7_2);
		styleText7_3 = (TextView) styleView.findViewById(R.id.tv7_3);
		styleText7_4 = (TextView) styleView.findViewById(R.id.tv7_4);

		styleSubText4_1_1 = (TextView) styleView.findViewById(R.id.tv4_1_1);
		styleSubText4_1_2 = (TextView) styleView.findViewById(R.id.tv4_1_2);
		styleSubText4_1_3 = (TextView) styleView.findViewById(R.id.tv4_1_3);

		styleSubText4_2_1 = (TextView) styleView.findViewById(R.id.tv4_2_1);
		styleSubText4_2_2 = (TextView) styleView.findViewById(R.id.tv4_2_2);
		styleSubText4_2_3 = (TextView) styleView.findViewById(R.id.tv4_2_3);

		styleSubText4_3_1 = (TextView) styleView.findViewById(R.id.tv4_3_1);
		styleSubText4_3_2 = (TextView) styleView.findViewById(R.id.tv4_3_2);
		styleSubText4_3_3 = (TextView) styleView.findViewById(R.id.tv4_3_3);
	}

	// ViewPager切换页面时的监听器
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageSelected(int position) {
			// Any change of the pager's page arrives here, whether it comes from a swipe or from a
			// setCurrentItem call.
			selectTab(position);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}

	/**
	 * Positions outside 0 to 3 match no case and leave the title and background unchanged. With
	 * the flag on, tabs 0 to 2 use the dotted backgrounds and tab 3 uses the plain one, because
	 * visiting tab 3 clears the flag.
	 */
	void selectTab(int tabIndex) {
		if (hdFlagShown) {
			switch (tabIndex) {
			case 0:
				f.b(this, "match", "美搭精选界面");
				currentPageTitle = "美搭页面";

				navigationBar.setBackgroundResource(R.drawable.navigation_bar_01_dot);
				break;
			case 1:
				f.b(this, "match", "美搭分类界面");
				currentPageTitle = "分类页面";

				navigationBar.setBackgroundResource(R.drawable.navigation_bar_02_dot);
				break;
			case 2:
                f.b(this, "match", "美搭专题界面");
                currentPageTitle = "专题页面";

				navigationBar.setBackgroundResource(R.drawable.navigation_bar_03_dot);
				break;
			case 3:
                f.b(this, "match", "美搭活动界面");
                currentPageTitle = "活动页面";

				// Visiting this tab clears the flag both in memory and in preferences. Every later
				// selectTab call takes the plain branch, and the next onCreate starts with no dot
				// and reads isClickEnabled as false.
				navigationBar.setBackgroundResource(R.drawable.navigation_bar_04);
				hdFlagShown = false;
				SharedPreferences sharedPreferences = getSharedPreferences("hdFlag", Context.MODE_APPEND);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putBoolean("ishdFlag", false);
				editor.putBoolean("isclickFlag",false);
				// commit writes the change before it returns, unlike apply.
				editor.commit();
				break;
			}
		} else {
			switch (tabIndex) {
			case 0:
                f.b(this, "match", "美搭精选界面");
                currentPageTitle = "美搭页面";

				navigationBar.setBackgroundResource(R.drawable.navigation_bar_01);
				break;
			case 1:
                f.b(this, "match", "美搭分类界面");
                currentPageTitle = "分类页面";

				navigationBar.setBackgroundResource(R.drawable.navigation_bar_02);
				break;
			case 2:
                f.b(this, "match", "美搭专题界面");
                currentPageTitle = "专题页面";

				navigationBar.setBackgroundResource(R.drawable.navigation_bar_03);
				break;
			case 3:
                f.b(this, "match", "美搭活动界面");
                currentPageTitle = "活动页面";

				navigationBar.setBackgroundResource(R.drawable.navigation_bar_04);
				break;
			}
		}
	}

	/**
	 * 显示精选数据
	 * */
	private void loadFirstPage() {
		// choiceUrl is written before the thread starts, and the page number is left as it is,
		// unlike in refreshPage.
		choiceUrl = ApiUrls.jingxuanUrl + "page=" + choicePage;
		choiceLoadingLayout.setVisibility(View.VISIBLE);
		choiceFooterView.setVisibility(View.VISIBLE);
		new Thread(new MatchDataLoader(this)).start();
	}

	/**
	 * 刷新精选界面
	 * */
	final void refreshPage() {
		// Resetting to 1 fetches the first page again and restarts the three-page limit that
		// loadMorePage checks.
		choicePage = 1;

		choiceUrl = ApiUrls.jingxuanUrl + "page=" + choicePage;
		choiceLoadingLayout.setVisibility(View.VISIBLE);
		choiceFooterView.setVisibility(View.VISIBLE);
		new Thread(new MatchDataReloader(this)).start();
	}

	/**
	 * 加载更多精选数据
	 * */
	final void loadMorePage() {
		// Only pages up to 3 are requested. With choicePage at 3 the URL ends in page=3; at 4 the
		// footer is hidden and the end-of-list toast is shown. This method does not change
		// choicePage itself.
		if (choicePage <= 3) {
			choiceUrl = ApiUrls.jingxuanUrl + "page=" + choicePage;
			ActivityUtil.onLoadMore(this);
			new Thread(new MatchTextLoader(this)).start();
		} else {
			choiceFooterView.setVisibility(View.GONE);
			Toast.makeText(getApplicationContext(), "亲！我们已经到底了...", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 显示专题数据
	 * */
	private void loadSpecialData() {
		// The special list is zero-based, so the first request ends in page=0. Its footer becomes
		// visible together with the loading layout.
		specialUrl = ApiUrls.taonvlangUrl + "page=" + specialPage;
		specialLoadingLayout.setVisibility(View.VISIBLE);
		specialFooterView.setVisibility(View.VISIBLE);
		new Thread(new MatchListLoader(this)).start();
	}

	/**
	 * 刷新专题数据
	 * */
	final void refreshSpecialData() {
		// Refresh goes back to page 0 and shows only the loading layout, leaving the footer's
		// visibility as it is.
		specialPage = 0;
		specialUrl = ApiUrls.taonvlangUrl + "page=" + specialPage;
		specialLoadingLayout.setVisibility(View.VISIBLE);
		new Thread(new MatchListReloader(this)).start();
	}

	/**
	 * 加载更多专题数据
	 * */
	final void loadMoreSpecialData() {
		// Uses specialPage as it stands, without stepping it, and shows both the footer progress
		// bar and the loading layout.
		specialUrl = ApiUrls.taonvlangUrl + "page=" + specialPage;
		specialFooterProgress.setVisibility(View.VISIBLE);
		specialLoadingLayout.setVisibility(View.VISIBLE);
		new Thread(new MatchSecondaryLoader(this)).start();
	}

	private void loadStyleData() {
		// The style URL carries no page parameter, and no loading layout is shown for this page.
		styleUrl = ApiUrls.fenleiUrl;
		new Thread(new MatchUserLoader(this)).start();
	}

	final void loadConfigData() {
		// The parameters are appended with "&", so ApiUrls.choujiangSwitchUrl must already carry a query
		// string.
		configUrl = ApiUrls.choujiangSwitchUrl + "&app_channel=" + DeviceUtil.getChannel(this)+ "&app_oid=" + DeviceUtil.getOid(this);
		// Called from every onResume, so the config request repeats each time the activity comes
		// back to the front, each time on its own new thread.
		changeLoadingLayout.setVisibility(View.VISIBLE);
		new Thread(new MatchBannerLoader(this)).start();
	}

	/**
	 * 添加头部导航按钮的点击事件
	 * */
	private void bindNavigationClicks() {
		// Each navigation listener takes this activity as its only argument.
		weishequIcon.setOnClickListener(new CommunityClickListener(this));
		choiceTab.setOnClickListener(new FirstTabClickListener(this));
		styleTab.setOnClickListener(new SecondTabClickListener(this));
		specialTab.setOnClickListener(new ThirdTabClickListener(this));
		changeTab.setOnClickListener(new FourthTabClickListener(this));
	}

	/**
	 * 绑定精选页面的监听器
	 * */
	private void bindChoiceListeners() {
		choiceListView.setOnRefreshListener(new PullRefreshListener(this));
		choiceListView.setOnLoadMoreListener(new LoadMoreListener(this));
		choiceTopImage.setOnClickListener(new SetAdapterClickListener(this));
	}

	/**
	 * 绑定专题页面的监听器
	 * */
	private void bindSpecialListeners() {
		specialListView.setonRefreshListener(new RefreshListener(this));
		specialTopImage.setOnClickListener(new ScrollToTopListener(this));
		specialAddText.setOnClickListener(new ReloadClickListener(this));
	}

	/**
	 * 绑定分类页面的监听器
	 * */
	private void bindStyleListeners() {
		// Each style text view gets its own listener class, so changing what a cell does means
		// changing the class bound on its line.
		styleText1_1.setOnClickListener(new StyleOneClickListener(this));
		styleText1_2.setOnClickListener(new StyleTwoClickListener(this));
		styleText1_3.setOnClickListener(new StyleNineteenClickListener(this));

		styleText2_1.setOnClickListener(new StyleZeroClickListener(this));
		styleText2_2.setOnClickListener(new StyleSixClickListener(this));
		styleText2_3.setOnClickListener(new StyleTwelveClickListener(this));

		styleText3_1.setOnClickListener(new StyleFifteenClickListener(this));
		styleText3_2.setOnClickListener(new StyleSixteenClickListener(this));
		styleText3_3.setOnClickListener(new MatchStyleClick8(this));

		styleText4_1.setOnClickListener(new MatchStyleClick18(this));
		styleText4_2.setOnClickListener(new MatchStyleClick9(this));
		styleText4_3.setOnClickListener(new MatchStyleClick7(this));

		styleText5_1.setOnClickListener(new MatchStyleClick17(this));
		styleText5_2.setOnClickListener(new MatchStyleClick14(this));
		styleText5_3.setOnClickListener(new MatchStyleClick5(this));

		styleText6_1.setOnClickListener(new MatchStyleClick3(this));
		styleText6_2.setOnClickListener(new MatchStyleClick20(this));
		styleText6_3.setOnClickListener(new MatchStyleClick4(this));

		styleText7_1.setOnClickListener(new MatchStyleClick10(this));
		styleText7_2.setOnClickListener(new MatchStyleClick11(this));
		styleText7_3.setOnClickListener(new MatchStyleClick13(this));
		styleText7_4.setOnClickListener(new MatchStyleClick21(this));

		styleSubText4_1_1.setOnClickListener(new MatchStyleClick28(this));
		styleSubText4_1_2.setOnClickListener(new MatchStyleClick27(this));
		styleSubText4_1_3.setOnClickListener(new MatchStyleClick25(this));

		styleSubText4_2_1.setOnClickListener(new MatchStyleClick26(this));
		styleSubText4_2_2.setOnClickListener(new MatchStyleClick22(this));
		styleSubText4_2_3.setOnClickListener(new MatchStyleClick23(this));

		styleSubText4_3_1.setOnClickListener(new MatchStyleClick24(this));
		styleSubText4_3_2.setOnClickListener(new MatchStyleClick30(this));
		styleSubText4_3_3.setOnClickListener(new StyleItemClickListener(this));
	}

	/**
	 * The change page binds only its list refresh and its top image; it has no footer or load-more
	 * listener.
	 */
	private void bindChangeListeners() {
		changeListView.setonRefreshListener(new MatchRefreshListener(this));
		changeTopImage.setOnClickListener(new ChangeScrollToTopListener(this));
	}

	/**
	 * 显示没有数据的Toast
	 * */
	protected void showNoDataToast() {
		// Uses the activity as context, while the other toasts in this class use the application
		// context.
		Toast.makeText(MatchActivity.this, "没有数据，请重试！", Toast.LENGTH_SHORT).show();
	}

	/**
	 * 上次按返回键的时间
	 * */
	private long lastBackTime = 0;

	/**
	 * 按返回键时响应的事件：两秒内连按两次退出
	 * */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back events are always consumed here and never passed to the superclass; every other key
		// goes to super.dispatchKeyEvent.
		boolean ret = false;
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Only the first key-down acts. Key-up events and auto-repeats while the key is held
			// are consumed with no effect.
			if (event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getRepeatCount() == 0) {
				// lastBackTime starts at 0, so the first press always shows the toast. For
				// example, a press at time T shows the toast and records T; a press at T+1500
				// finishes the activity, while one at T+2500 shows the toast again and records the
				// new time.
				if (System.currentTimeMillis() - lastBackTime > 2000) {
					Toast.makeText(getApplicationContext(), "再按一次退出程序",Toast.LENGTH_SHORT).show();
					lastBackTime = System.currentTimeMillis();
				} else {
					this.finish();
				}
			}
			// 返回键事件在此处消费，不再向下传递
			ret = true;
		} else {
			ret = super.dispatchKeyEvent(event);
		}
		return ret;
	}

	@Override
	protected void onResume() {
		// The flag is raised before super.onResume and loadConfigData, so it already reads true
		// while those run.
		isForeground = true;
		super.onResume();
        loadConfigData();
        f.b(MatchActivity.this);
        // Passes the title selectTab set last, the same string onPause passes.
        f.a(currentPageTitle);
	}

	@Override
	protected void onPause() {
		// Cleared before super.onPause, so isForeground already reads false while the pause
		// proceeds.
		isForeground = false;
		super.onPause();
        f.a(MatchActivity.this);
        f.b(currentPageTitle);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Pairs with registerMessageReceiver, called from onCreate, and runs before
		// super.onDestroy.
		unregisterReceiver(messageReceiver);
		super.onDestroy();
	}

	
	public void registerMessageReceiver() {
		messageReceiver = new MessageReceiver();
		IntentFilter filter = new IntentFilter();
		// Priority only orders receivers of ordered broadcasts; it adds no permission check.
		filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		filter.addAction(MESSAGE_ACTION);
		registerReceiver(messageReceiver, filter);
	}
	
	public class MessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The action is checked again here even though the filter admits only MESSAGE_ACTION.
			if (MESSAGE_ACTION.equals(intent.getAction())) {
				String message = intent.getStringExtra(EXTRA_MESSAGE);
				String extras = intent.getStringExtra(EXTRA_EXTRAS);
				// A null message is appended as the text null by string concatenation. Extras are
				// added only when JPushUtil.isEmpty reports them non-empty, so a message hi with
				// no extras gives "message : hi" followed by a newline.
				StringBuilder showMsg = new StringBuilder();
				showMsg.append("message : " + message + "\n");
				if (!JPushUtil.isEmpty(extras)) {
					showMsg.append("extras : " + extras + "\n");
				}
				showMessage(showMsg.toString());
			}
		}
	}
	
	private void showMessage(String message) {
		// Shown with the application context and the long duration, like the end-of-list toast in
		// loadMorePage.
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
	}
}
