/*
 * Holds endpoints and download links as public static strings that any class can reassign. Static
 * fields initialise in textual order, so appVersion, appId and scheme must stay above the strings
 * built from them, and reassigning one of the three later leaves the already built strings
 * unchanged. Many strings end in "?" or an open parameter such as "cid=", for callers to append a
 * query or value.
 */
package com.jaltaren.bestmatch.state;

public class ApiUrls {

	/**
	 * Sent as app_version by commonQuery, switchUrl and choujiangDbUrl; the other URLs carry their
	 * own fixed version text or none.
	 */
	public static String appVersion="346";
	
	/**
	 * Sent as app_id by commonQuery, switchUrl, specialTopicUrl, itemGotoUrl and choujiangDbUrl;
	 * the search and app list URLs write app_id as literal text and do not follow this field.
	 */
	public static String appId="YOUR_APP_ID";
	
	/**
	 * Sent as sche by commonQuery and specialTopicUrl; the item and search URLs use other literal
	 * sche values.
	 */
	public static String scheme="jkjby";
	
	/**
	 * Begins with "?", so it fits only URLs that have no query yet; recommendUrl, for example,
	 * becomes its path followed by ?sche=jkjby, then app_id, then app_version=346.
	 */
	public static String commonQuery="?sche="+scheme+"&app_id="+appId+"&app_version="+appVersion;
		
    /**
     * Builds its own app_id and app_version query, without sche.
     */
    public static String switchUrl="http://app.api.dealsapp.example/sx/devteam/jiekou/jifenqiang_switch/jifenqiang.php?app_id="+appId+"&app_version="+appVersion;
	
	public static String recommendUrl="http://app.api.dealsapp.example/sx/devteam/jiekou/jifenqiang_switch/jaltarenRecommend.php"+commonQuery;
	
	public static String cloudPromoUrl="http://cloud.dealsapp.example/yunying/xz.html"+commonQuery;
	
	public static String wsqUrl="http://m.wsq.qq.com/YOUR_WSQ_SITE_ID";
	
	public static String zhekouSpecialUrl="http://zhekou.shopcloud.example/editorial/view/spzt_json.php";
	
	/**
	 * Ends with an empty app_oid for the caller to append, and its app_version is fixed text
	 * rather than appVersion.
	 */
	public static String specialTopicUrl="http://cloud.shopcloud.example/yunying/zhuanti.php?sche="+scheme+"&app_version=3.0.0&app_channel=baidu&app_id="+appId+"&app_oid=";
	
	public static String showUrl="http://zhekou.shopcloud.example/jkjby/view/showcase/api/show.php";
	
	/**
	 * The item id goes after the trailing id=.
	 */
	public static String itemGotoUrl="http://cloud.shopcloud.example/goto/item.php?app_id="+appId+"&sche=ceshi&app_version=Andorid3.0.0&app_channel=baidu&id=";
	
	/**
	 * Ends at cid= for the caller to fill in, as does discount199Url.
	 */
	public static String listApiUrl="http://jkjby.shopcloud.example/jkjby/view/list_api.php?cid=";
	
	public static String discount199Url="http://zhekou.shopcloud.example/jkjby/view/tmzk19_9_api.php?cid=";
	
	public static String zhidemaiShowUrl="http://app.api.dealsapp.example/sx/devteam/jiekou/chaozhigou/zhidemai_show.php";
	
	public static String seckillApkUrl="http://downloads.bargainhub.example/download/miaosha.apk?v=1";
	
	public static String calendarApkUrl="http://calendarapp.example/calendar-wnl_channel_18.apk";
	
	public static String jingxuanUrl="http://app.api.dealsapp.example/sx/devteam/jiekou/zuimei_jingxuan/zuimei_jingxuan_json.php?";
	
	public static String fenleiZongUrl="http://app.api.dealsapp.example/sx/devteam/jiekou/zuimei_fenlei/zuimeidapei_zong_json.php?";
	
	public static String fenleiUrl="http://app.api.dealsapp.example/sx/devteam/jiekou/zuimei_fenlei/zuimeidapei_fenlei_json.php";
	
	public static String taonvlangUrl="http://app.api.dealsapp.example/sx/devteam/jiekou/taonvlang/taonvlang_json.php?";
	
	public static String remenUrl="http://app.api.dealsapp.example/sx/devteam/jiekou/zuimei_remen/zuimeidapei_remen_json.php";
	
	public static String faxianUrl="http://app.api.dealsapp.example/sx/devteam/jiekou/zuimei_faxian/zuimeidapei_faxian_json.php";
	
	public static String choujiangSwitchUrl="http://app.api.dealsapp.example/sx/devteam/h5gai/chouJiangIndex/chouJiangSwitch.php"+commonQuery;
	
	/**
	 * Builds its own query with from=android instead of using commonQuery.
	 */
	public static String choujiangDbUrl="http://app.api.dealsapp.example/sx/devteam/h5gai/chouJiangIndex/chouJiangDB.php?from=android&app_id="+appId+"&app_version="+appVersion;
	
	public static String noHuodongUrl="http://app.api.dealsapp.example/sx/devteam/h5gai/xj_html_huodong/no_huodong.php";
	
	public static String loginUrl="https://m.dealsportal.example/user/login/?reffer=http://app.api.dealsapp.example/sx/devteam/h5gai/chouJiangIndex/reTao.php";
	
	public static String problemUrl="http://app.api.dealsapp.example/sx/devteam/h5gai/problem/problem.php";
	
	public static String moreDealsUrl="http://app.api.dealsapp.example/sx/devteam/jiekou/jifenqiang_switch/gengduoyouhui.php"+commonQuery;
	
	public static String appStoreUrl="http://app.mi.com/detail/83077";
	
	/**
	 * The search text goes after q=, as in suggestUrl and testSearchUrl.
	 */
	public static String searchTaobaoUrl="http://cloud.shopcloud.example/searchtb/search.php?app_id=YOUR_APP_ID&sche=jkj&q=";
	
	public static String suggestUrl="http://suggest.example/search/web/suggest_api.php?q=";
	
	public static String phUrl="http://zhekou.shopcloud.example/jkjby/view/showcase/get_data/ph/ph1.php";
	
	/**
	 * number is fixed at 2; the id value goes at the end.
	 */
	public static String mainKeyUrl="http://cloud.shopcloud.example/items/mainkey.php?number=2&id=";
	
	public static String topMenuUrl="http://jkjby.shopcloud.example/jkjby/view/top_taobao_menu_api.php";
	
	public static String testSearchUrl="http://testapp.shopcloud.example/soft/search.php?tab=mall&q=";
	
	public static String spTiquUrl="http://app.api.dealsapp.example/sx/devteam/xjbd/qita/sptiqu/xj_spjson.php";
	
	/**
	 * Always asks for page 1 with a limit of 50.
	 */
	public static String outDataUrl="http://cloud.shopcloud.example/outdata/data.php?page=1&limit=50";
	
	public static String tuijianMenuUrl="http://zhekou.shopcloud.example/jkjby/view/tmzk_menu_api_tuijian.php";
	
	/**
	 * Ends at c3_id= for the caller to fill in.
	 */
	public static String smzdmItemsUrl="http://zhekou.shopcloud.example/smzdm/view/smzdm_items.php?c3_id=";
	
	/**
	 * Ends with "?", as does each URL from here to muyinUrl except tttjTenUrl, so callers append
	 * the whole query string.
	 */
	public static String tuijianIndexUrl="http://app.api.dealsapp.example/sx/devteam/tttj/tuijian/tuijian_index.php?";
	
	public static String tttjIndexUrl="http://app.api.dealsapp.example/sx/devteam/tttj/tttj_moblie/tttj_index.php?";
	
	public static String tttjTenUrl="http://app.api.dealsapp.example/sx/devteam/tttj/tttj_moblie/tttj_ten.php";
	
	public static String chaonvIndexUrl="http://app.api.dealsapp.example/sx/devteam/tttj/chaonv/chaonv_index.php?";
	
	public static String chongzhiUrl="http://app.api.dealsapp.example/sx/devteam/tttj/chongzhi/chongzhi.php?";
	
	public static String caipiaoUrl="http://app.api.dealsapp.example/sx/devteam/tttj/caipiao/caipiao.php?";
	
	public static String meizhuangUrl="http://app.api.dealsapp.example/sx/devteam/tttj/jumeizhuang/meizhuang_index.php?";
	
	public static String muyinUrl="http://app.api.dealsapp.example/sx/devteam/tttj/muyin/muyin_index.php?";
	
	public static String myTaobaoUrl="http://h5.m.taobao.com/my/index.htm#!myTaobao";
	
	public static String orderListUrl="http://h5.m.taobao.com/my/index.htm#!orderList-4/-Z1";
	
	public static String pendingOrderUrl="http://h5.m.taobao.com/my/index.htm#!orderList-5/-Z1";
	
	public static String cartUrl="http://h5.m.taobao.com/cart/index.htm#cart";
	
	public static String viewItemsUrl="http://my.m.taobao.com/view_items.htm";
	
	/**
	 * Carries literal app_id, app_version and app_channel text rather than the fields above.
	 */
	public static String appListUrl="http://cloud.shopcloud.example/yunying/applist.php?app_id=YOUR_APP_ID&app_version=Android4.0.0&app_channel=baidu";
}
