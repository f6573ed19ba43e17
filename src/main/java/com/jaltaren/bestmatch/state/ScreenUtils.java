package com.jaltaren.bestmatch.state;

import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.jaltaren.bestmatch.model.UserInfo;

/**
 * Static state shared by all screens for the life of the process. Nothing here is saved, so every
 * value returns to its default after a restart.
 */
public class ScreenUtils {
	
	/**
	 * These stay null until set, so readers must handle null.
	 */
	private static String category=null;
	private static String subCategory=null;
	private static String tag=null;
	
	/**
	 * Views stored in these fields stay referenced until they are set back to null.
	 */
	private static TabHost tabHost=null;
	private static RadioGroup radioGroup=null;
	private static TextView titleView=null;
	
	private static int tabIndex=0;
	
	/**
	 * A boxed Boolean: setNetworkAvailable(null) is accepted, and unboxing the returned null would throw
	 * NullPointerException.
	 */
	private static Boolean networkAvailable=false;
	
	/**
	 * Used as the width until setScreenWidth is called.
	 */
	private static int screenWidth=720;
	private static int screenHeight=1280;
	private static String lotteryOpenState=null;
	private static String loginState=null;
	private static String tokenState=null;
	
	private static int pageIndex=0;
	
	private static UserInfo currentItem=null;
	
	

	/**
	 * @return the pageIndex
	 */
	public static int getPageIndex() {
		return pageIndex;
	}
	/**
	 * @param pageIndex the pageIndex to set
	 */
	public static void setPageIndex(int pageIndex) {
		ScreenUtils.pageIndex = pageIndex;
	}
	
	/**
	 * @return the currentItem
	 */
	public static UserInfo getCurrentItem() {
		return currentItem;
	}
	/**
	 * @param currentItem the currentItem to set
	 */
	public static void setCurrentItem(UserInfo currentItem) {
		ScreenUtils.currentItem = currentItem;
	}

	/**
	 * @return the category
	 */
	public static String getCategory() {
		return category;
	}
	/**
	 * @param category the category to set
	 */
	public static void setCategory(String category) {
		ScreenUtils.category = category;
	}
	/**
	 * @return the subCategory
	 */
	public static String getSubCategory() {
		return subCategory;
	}
	/**
	 * @param subCategory the subCategory to set
	 */
	public static void setSubCategory(String subCategory) {
		ScreenUtils.subCategory = subCategory;
	}
	/**
	 * @return the tag
	 */
	public static String getTag() {
		return tag;
	}
	/**
	 * @param tag the tag to set
	 */
	public static void setTag(String tag) {
		ScreenUtils.tag = tag;
	}
	/**
	 * @return the tabHost
	 */
	public static TabHost getTabHost() {
		return tabHost;
	}
	/**
	 * @param tabHost the tabHost to set
	 */
	public static void setTabHost(TabHost tabHost) {
		ScreenUtils.tabHost = tabHost;
	}
	/**
	 * @return the radioGroup
	 */
	public static RadioGroup getRadioGroup() {
		return radioGroup;
	}
	/**
	 * @param radioGroup the radioGroup to set
	 */
	public static void setRadioGroup(RadioGroup radioGroup) {
		ScreenUtils.radioGroup = radioGroup;
	}
	/**
	 * @return the titleView
	 */
	public static TextView getTitleView() {
		return titleView;
	}
	/**
	 * @param titleView the titleView to set
	 */
	public static void setTitleView(TextView titleView) {
		ScreenUtils.titleView = titleView;
	}
	/**
	 * @return the tabIndex
	 */
	public static int getTabIndex() {
		return tabIndex;
	}
	/**
	 * @param tabIndex the tabIndex to set
	 */
	public static void setTabIndex(int tabIndex) {
		ScreenUtils.tabIndex = tabIndex;
	}
	/**
	 * @return the networkAvailable
	 */
	public static Boolean getNetworkAvailable() {
		return networkAvailable;
	}
	/**
	 * @param networkAvailable the networkAvailable to set
	 */
	public static void setNetworkAvailable(Boolean networkAvailable) {
		ScreenUtils.networkAvailable = networkAvailable;
	}
	/**
	 * @return the screenWidth
	 */
	public static int getScreenWidth() {
		return screenWidth;
	}
	/**
	 * @param screenWidth the screenWidth to set
	 */
	public static void setScreenWidth(int screenWidth) {
		ScreenUtils.screenWidth = screenWidth;
	}
	/**
	 * @return the screenHeight
	 */
	public static int getScreenHeight() {
		return screenHeight;
	}
	/**
	 * @param screenHeight the screenHeight to set
	 */
	public static void setScreenHeight(int screenHeight) {
		ScreenUtils.screenHeight = screenHeight;
	}
	/**
	 * The title bars are one ninth of the screen width high, like the other bars.
	 */
	public static int getTitleHeight() {
		return screenWidth / 9;
	}
	/**
	 * The three lottery values of the first change-page banner: whether the lottery is open, the
	 * login state and the token state. Each is "true" or another text.
	 */
	public static void setLotteryOpenState(String lotteryOpenState) {
		ScreenUtils.lotteryOpenState = lotteryOpenState;
	}
	public static void setLoginState(String loginState) {
		ScreenUtils.loginState = loginState;
	}
	public static void setTokenState(String tokenState) {
		ScreenUtils.tokenState = tokenState;
	}
	public static String getLotteryOpenState() {
		return lotteryOpenState;
	}
	public static String getLoginState() {
		return loginState;
	}
	public static String getTokenState() {
		return tokenState;
	}

}
