/*
 * Builds the find screen: onCreate inflates the layout and registers with the push agent.
 * bindViews then looks up every row and item view and sizes each one from the screen width, so the
 * layout scales with the device. Next, two background threads are started for the hot and category
 * data, each after its URL field is assigned. Finally every item text view gets its own click
 * listener, each holding a reference to this activity. Back is intercepted to switch the host's
 * tabs to the buy tab, and resume and pause report page timing to the analytics agent.
 */
package com.jaltaren.bestmatch;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltaren.bestmatch.state.ApiUrls;
import com.jaltaren.bestmatch.state.ScreenUtils;
import com.jaltaren.bestmatch.model.MatchItem;
import com.jaltaren.bestmatch.net.DataHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.List;

public class FindActivity extends Activity {
	LinearLayout searchRelLayout;
	LinearLayout titleLayout;
	private LinearLayout kgLayout,searchBtnLayout,btnLayout;
	private LinearLayout.LayoutParams kgParams,searchBtnParams,btnParams;
	private LinearLayout searchLayout;
	private LinearLayout.LayoutParams searchBarParams;
	private TextView searchText,buttonText;
	EditText searchEdit;
	private LinearLayout.LayoutParams row1Params,row2Params,row3Params,row4Params,row5Params,row6Params,row7Params;
	private LinearLayout row1Layout,row2Layout,row3Layout,row4Layout,row5Layout,row6Layout,row7Layout;
	private TextView tvRow1Item1,tvRow1Item2,tvRow1Item3,tvRow1Item4,tvRow1Item5,tvRow1Item6;
	private TextView tvRow2Item1,tvRow2Item2,tvRow2Item3,tvRow2Item4,tvRow2Item5,tvRow2Item6,tvRow2Item7;
	private TextView tvRow3Item1,tvRow3Item2,tvRow3Item3,tvRow3Item4,tvRow3Item5,tvRow3Item6;
	private TextView tvRow4Item1,tvRow4Item2,tvRow4Item3,tvRow4Item4,tvRow4Item5,tvRow4Item6,tvRow4Item7,tvRow4Item8,tvRow4Item9;
	private TextView tvRow4Item10,tvRow4Item11,tvRow4Item12,tvRow4Item13,tvRow4Item14,tvRow4Item15,tvRow4Item16,tvRow4Item17,tvRow4Item18;
	private TextView tvRow1Item7,tvRow1Item8,tvRow1Item9;
	private TextView tvRow2Item8,tvRow2Item9,tvRow2Item10,tvRow2Item11,tvRow2Item12,tvRow2Item13,tvRow2Item14,tvRow2Item15,tvRow2Item16,tvRow2Item17;
	/**
	 * Both lists start as null and nothing in this class assigns them.
	 */
	List<MatchItem> categoryItems = null;
	List<MatchItem> hotItems = null;
	/**
	 * Written by loadHotData just before its thread starts; categoryUrl below is handled the same
	 * way by loadCategoryData.
	 */
	String hotUrl;
	String categoryUrl;
	DataHelper apiClient = new DataHelper();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find);
		PushAgent.getInstance(FindActivity.this).onAppStart();
		// bindViews must run before bindTopClicks and bindBottomClicks, because those dereference
		// the text view fields it fills; calling them first would throw NullPointerException. The
		// two loader threads are started before any listener is attached, so they may already be
		// running while clicks are being wired.
		bindViews();
		loadHotData();
		loadCategoryData();
		bindTopClicks();
		bindBottomClicks();
	}
	private void bindViews(){
		searchRelLayout = (LinearLayout) findViewById(R.id.Rel_search);
		titleLayout = (LinearLayout) findViewById(R.id.ll_tit);
		kgLayout = (LinearLayout) findViewById(R.id.ll_kg);
		searchBtnLayout = (LinearLayout) findViewById(R.id.ll_search_btn);
		btnLayout = (LinearLayout) findViewById(R.id.ll_btn);
    	// All sizes are integer fractions of the screen width. At 720 px the spacer is 720*20/720
    	// = 20, the search button 720*56/72 = 560 and the button 720*14/72 = 140, so the three
    	// widths add to exactly 720. Both buttons are 720*28/320 = 63 px tall.
    	kgParams = new LinearLayout.LayoutParams((ScreenUtils.getScreenWidth()*20)/720, LinearLayout.LayoutParams.MATCH_PARENT );
    	searchBtnParams = new LinearLayout.LayoutParams((ScreenUtils.getScreenWidth()*56)/72, (ScreenUtils.getScreenWidth()*28)/320);
    	btnParams = new LinearLayout.LayoutParams((ScreenUtils.getScreenWidth()*14)/72, (ScreenUtils.getScreenWidth()*28)/320);
    	kgLayout.setLayoutParams(kgParams);
    	searchBtnLayout.setLayoutParams(searchBtnParams);
    	btnLayout.setLayoutParams(btnParams);
    	
    	searchLayout = (LinearLayout) findViewById(R.id.ll_search);
    	// Width is 302/320 of the screen, 679 px at 720 (217440/320 = 679.5, truncated), with the
    	// same height as the buttons above.
    	searchBarParams = new LinearLayout.LayoutParams((ScreenUtils.getScreenWidth()*302)/320, (ScreenUtils.getScreenWidth()*28)/320);
    	searchLayout.setLayoutParams(searchBarParams);
    	searchText = (TextView) findViewById(R.id.tv_search);
    	buttonText = (TextView) findViewById(R.id.tv_btn);
    	searchEdit = (EditText) findViewById(R.id.et_search);
    	
    	row1Layout = (LinearLayout) findViewById(R.id.ll1);
    	row2Layout = (LinearLayout) findViewById(R.id.ll2);
    	row3Layout = (LinearLayout) findViewById(R.id.ll3);
    	row4Layout = (LinearLayout) findViewById(R.id.ll4);
    	row5Layout = (LinearLayout) findViewById(R.id.ll5);
    	row6Layout = (LinearLayout) findViewById(R.id.ll6);
    	row7Layout = (LinearLayout) findViewById(R.id.ll7);
    	// Row 1 is 8/72 of the width tall (80 px at 720); rows 2, 4 and 6 are 4/72 (40 px).
    	row1Params = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth()*8/72);
    	row2Params = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth()*4/72);
    	row4Params = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth()*4/72);
    	row6Params = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth()*4/72);
    	// Integer arithmetic runs left to right, so the division by 4 truncates before the 220/174
    	// scaling, and multiplying by 220 before dividing by 174 avoids a second early truncation.
    	// At 720 px: 720*10/320 = 22, 720-22 = 698, 698/4 = 174, 174*220/174 = 220.
    	int itemHeight = (ScreenUtils.getScreenWidth()- ScreenUtils.getScreenWidth()*10/320)/4*220/174;
		// Rows 3 and 7 are five item heights tall (1100 px at 720) and row 5 is two (440 px).
		row3Params = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), itemHeight*5);
		row5Params = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), itemHeight*2);
		row7Params = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), itemHeight*5);
	    
    	row1Layout.setLayoutParams(row1Params);
    	row2Layout.setLayoutParams(row2Params);
    	row3Layout.setLayoutParams(row3Params);
    	row4Layout.setLayoutParams(row4Params);
    	row5Layout.setLayoutParams(row5Params);
    	row6Layout.setLayoutParams(row6Params);
    	row7Layout.setLayoutParams(row7Params);
    	
    	// Each lookup assumes the id exists in activity_find; a missing id leaves the field null,
    	// and the later setOnClickListener call on it throws.
    	tvRow1Item1 = (TextView) findViewById(R.id.tv1_1);
    	tvRow1Item2 = (TextView) findViewById(R.id.tv1_2);
    	tvRow1Item3 = (TextView) findViewById(R.id.tv1_3);
    	tvRow1Item4 = (TextView) findViewById(R.id.tv1_4);
    	tvRow1Item5 = (TextView) findViewById(R.id.tv1_5);
    	tvRow1Item6 = (TextView) findViewById(R.id.tv1_6);
    	tvRow1Item7 = (TextView) findViewById(R.id.tv1_7);
    	tvRow1Item8 = (TextView) findViewById(R.id.tv1_8);
    	tvRow1Item9 = (TextView) findViewById(R.id.tv1_9);
    	tvRow2Item1 = (TextView) findViewById(R.id.tv2_1);
    	tvRow2Item2 = (TextView) findViewById(R.id.tv2_2);
    	tvRow2Item3 = (TextView) findViewById(R.id.tv2_3);
    	tvRow2Item4 = (TextView) findViewById(R.id.tv2_4);
    	tvRow2Item5 = (TextView) findViewById(R.id.tv2_5);
    	tvRow2Item6 = (TextView) findViewById(R.id.tv2_6);
    	tvRow2Item7 = (TextView) findViewById(R.id.tv2_7);
    	tvRow2Item8 = (TextView) findViewById(R.id.tv2_8);
    	tvRow2Item9 = (TextView) findViewById(R.id.tv2_9);
    	tvRow2Item10 = (TextView) findViewById(R.id.tv2_10);
    	tvRow2Item11 = (TextView) findViewById(R.id.tv2_11);
    	tvRow2Item12 = (TextView) findViewById(R.id.tv2_12);
    	tvRow2Item13 = (TextView) findViewById(R.id.tv2_13);
    	tvRow2Item14 = (TextView) findViewById(R.id.tv2_14);
    	tvRow2Item15 = (TextView) findViewById(R.id.tv2_15);
    	tvRow2Item16 = (TextView) findViewById(R.id.tv2_16);
    	tvRow2Item17 = (TextView) findViewById(R.id.tv2_17);
    	tvRow3Item1 = (TextView) findViewById(R.id.tv3_1);
    	tvRow3Item2 = (TextView) findViewById(R.id.tv3_2);
    	tvRow3Item3 = (TextView) findViewById(R.id.tv3_3);
    	tvRow3Item4 = (TextView) findViewById(R.id.tv3_4);
    	tvRow3Item5 = (TextView) findViewById(R.id.tv3_5);
    	tvRow3Item6 = (TextView) findViewById(R.id.tv3_6);
    	tvRow4Item1 = (TextView) findViewById(R.id.tv4_1);
    	tvRow4Item2 = (TextView) findViewById(R.id.tv4_2);
    	tvRow4Item3 = (TextView) findViewById(R.id.tv4_3);
    	tvRow4Item4 = (TextView) findViewById(R.id.tv4_4);
    	tvRow4Item5 = (TextView) findViewById(R.id.tv4_5);
    	tvRow4Item6 = (TextView) findViewById(R.id.tv4_6);
    	tvRow4Item7 = (TextView) findViewById(R.id.tv4_7);
    	tvRow4Item8 = (TextView) findViewById(R.id.tv4_8);
    	tvRow4Item9 = (TextView) findViewById(R.id.tv4_9);
    	tvRow4Item10 = (TextView) findViewById(R.id.tv4_10);
    	tvRow4Item11 = (TextView) findViewById(R.id.tv4_11);
    	tvRow4Item12 = (TextView) findViewById(R.id.tv4_12);
    	tvRow4Item13 = (TextView) findViewById(R.id.tv4_13);
    	tvRow4Item14 = (TextView) findViewById(R.id.tv4_14);
    	tvRow4Item15 = (TextView) findViewById(R.id.tv4_15);
    	tvRow4Item16 = (TextView) findViewById(R.id.tv4_16);
    	tvRow4Item17 = (TextView) findViewById(R.id.tv4_17);
    	tvRow4Item18 = (TextView) findViewById(R.id.tv4_18);
    	
	}
	private void loadHotData(){
		// The field is set before start(), and Thread.start orders that write before anything the
		// new thread does, so the runnable, which receives only the activity, sees this URL.
		hotUrl = ApiUrls.remenUrl;
		new Thread(new LoadDataRunnable(
				FindActivity.this)).start();
	}
	private void loadCategoryData(){
		// Same ordering as loadHotData: assign the URL first, then start the thread.
		categoryUrl = ApiUrls.faxianUrl;
		new Thread(new DataLoadTask(
				FindActivity.this)).start();
	}

	private void bindTopClicks(){
		// Each of the nine top-row items gets its own listener instance, all holding this
		// activity.
		tvRow1Item1.setOnClickListener(new HotItemListener(FindActivity.this));
		tvRow1Item2.setOnClickListener(new FindHotItem1ClickListener(FindActivity.this));
		tvRow1Item3.setOnClickListener(new FindHotItem2ClickListener(FindActivity.this));
		tvRow1Item4.setOnClickListener(new FindHotItem3ClickListener(FindActivity.this));
		tvRow1Item5.setOnClickListener(new FindHotItem4ClickListener(FindActivity.this));
		tvRow1Item6.setOnClickListener(new FindHotItem5ClickListener(FindActivity.this));
		tvRow1Item7.setOnClickListener(new FindHotTag6ClickListener(FindActivity.this));
		tvRow1Item8.setOnClickListener(new FindHotTag7ClickListener(FindActivity.this));
		tvRow1Item9.setOnClickListener(new FindHotTag8ClickListener(FindActivity.this));
	}
	private void bindBottomClicks(){
		// The search text, edit box and button get separate listeners; after them, every item in
		// rows 2 to 4 is paired with its own listener class.
		searchText.setOnClickListener(new SearchToggleClickListener(FindActivity.this));
		searchEdit.setOnClickListener(new SearchTrackClickListener(FindActivity.this));
		buttonText.setOnClickListener(new SearchTextClickListener(FindActivity.this));
		tvRow2Item1.setOnClickListener(new FirstItemClickListener(FindActivity.this));
		tvRow2Item2.setOnClickListener(new SecondItemClickListener(FindActivity.this));
		tvRow2Item3.setOnClickListener(new ThirdItemClickListener(FindActivity.this));
		tvRow2Item4.setOnClickListener(new FourthItemClickListener(FindActivity.this));
		tvRow2Item5.setOnClickListener(new FifthItemClickListener(FindActivity.this));
		tvRow2Item6.setOnClickListener(new SixthItemClickListener(FindActivity.this));
		tvRow2Item7.setOnClickListener(new SeventhItemClickListener(FindActivity.this));
		tvRow2Item8.setOnClickListener(new WomenTopItem7Listener(FindActivity.this));
		tvRow2Item9.setOnClickListener(new WomenTopItem8Listener(FindActivity.this));
		tvRow2Item10.setOnClickListener(new WomenTopItem9Listener(FindActivity.this));
		tvRow2Item11.setOnClickListener(new WomenTopItem10Listener(FindActivity.this));
		tvRow2Item12.setOnClickListener(new WomenTopItem11Listener(FindActivity.this));
		tvRow2Item13.setOnClickListener(new WomenTopItem12Listener(FindActivity.this));
		tvRow2Item14.setOnClickListener(new WomenTopItem13Listener(FindActivity.this));
		tvRow2Item15.setOnClickListener(new WomenTopItem14Listener(FindActivity.this));
		tvRow2Item16.setOnClickListener(new WomenTopItem15Listener(FindActivity.this));
		tvRow2Item17.setOnClickListener(new WomenTopItem16Listener(FindActivity.this));
		tvRow3Item1.setOnClickListener(new WomenBottomItem17Listener(FindActivity.this));
		tvRow3Item2.setOnClickListener(new WomenBottomItem18Listener(FindActivity.this));
		tvRow3Item3.setOnClickListener(new WomenBottomItem19Listener(FindActivity.this));
		tvRow3Item4.setOnClickListener(new WomenBottomItem20Listener(FindActivity.this));
		tvRow3Item5.setOnClickListener(new WomenBottomItem21Listener(FindActivity.this));
		tvRow3Item6.setOnClickListener(new WomenBottomItem22Listener(FindActivity.this));
		tvRow4Item1.setOnClickListener(new ColorMatchItem23Listener(FindActivity.this));
		tvRow4Item2.setOnClickListener(new ColorMatchItem24Listener(FindActivity.this));
		tvRow4Item3.setOnClickListener(new ColorMatchItem25Listener(FindActivity.this));
		tvRow4Item4.setOnClickListener(new ColorMatchItem26Listener(FindActivity.this));
		tvRow4Item5.setOnClickListener(new ColorMatchItem27Listener(FindActivity.this));
		tvRow4Item6.setOnClickListener(new FindColorItem28ClickListener(FindActivity.this));
		tvRow4Item7.setOnClickListener(new FindColorItem29ClickListener(FindActivity.this));
		tvRow4Item8.setOnClickListener(new FindColorItem30ClickListener(FindActivity.this));
		tvRow4Item9.setOnClickListener(new FindColorItem31ClickListener(FindActivity.this));
		tvRow4Item10.setOnClickListener(new FindColorItem32ClickListener(FindActivity.this));
		tvRow4Item11.setOnClickListener(new FindColorItem33ClickListener(FindActivity.this));
		tvRow4Item12.setOnClickListener(new FindColorItem34ClickListener(FindActivity.this));
		tvRow4Item13.setOnClickListener(new FindColorItem35ClickListener(FindActivity.this));
		tvRow4Item14.setOnClickListener(new FindColorItem36ClickListener(FindActivity.this));
		tvRow4Item15.setOnClickListener(new FindColorItem37ClickListener(FindActivity.this));
		tvRow4Item16.setOnClickListener(new FindColorItem38ClickListener(FindActivity.this));
		tvRow4Item17.setOnClickListener(new FindColorItem39ClickListener(FindActivity.this));
		tvRow4Item18.setOnClickListener(new FindColorItem40ClickListener(FindActivity.this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		switch (keyCode) {
			
		// Back is consumed here: it checks the buy radio button and switches the shared tab host
		// to the tab tagged "buy", so the default back handling never runs and this activity is
		// not finished.
		case KeyEvent.KEYCODE_BACK:
			ScreenUtils.getRadioGroup().check(R.id.radio_buy);
			ScreenUtils.getTabHost().setCurrentTabByTag("buy");
			result = true;
			break;
		default:

				// Every other key falls through to the default handling, and its result is
				// returned.
				result = super.onKeyDown(keyCode, event);
				break;
		}
		return result;
	}
	/**
	 * Initialized as a field, so it exists from construction, before onCreate starts either
	 * thread.
	 */
	Handler handler = new FindMessageHandler(
			FindActivity.this);
	
	@Override
	protected void onResume() {
		super.onResume();
		// Resume and pause both report to the analytics agent with the same page name string, so
		// each page start is matched by an end.
		MobclickAgent.onResume(FindActivity.this);
		MobclickAgent.onPageStart("发现页面");
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(FindActivity.this);
		MobclickAgent.onPageEnd("发现页面");
	}

}
