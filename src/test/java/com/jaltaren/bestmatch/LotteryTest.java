/*
 * Follows the lottery across three screens. A banner on the Match tab's change page opens
 * HuodongLoginWebActivity, whose web view client catches a token URL. Half a second later that
 * client checks the user, and on result "true" it finishes and opens HuodongDetailsActivity with
 * the token URL plus app_id. Three ScreenUtils states (lottery open, login, token), set by the
 * banner load, decide what the login page loads and what the details button shows; tests overwrite
 * them between steps. idle() advances the main looper's clock so delayed steps run, and waitUntil
 * covers work done off the main thread. Join count and status are kept by the server, so a join
 * shows in the next user check.
 */
package com.jaltaren.bestmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltaren.bestmatch.net.DataHelper;
import com.jaltaren.bestmatch.state.ApiUrls;
import com.jaltaren.bestmatch.state.ScreenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The lottery, from a banner of the Match tab's change page to a joined prize. */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest extends AppTestBase {

	/**
	 * This URL has no app_id; the login page adds it before passing the URL to the details screen.
	 */
	static final String TOKEN_URL = "http://app.api.dealsapp.example/sx/devteam/h5gai/chouJiangIndex/reTao.php?token=tk20150601a7";

	/** The Match tab on its 活动 page, once the lottery banners (and their three values) are in. */
	static MatchActivity changePage() {
		MatchActivity match = openTab("match");
		match.findViewById(R.id.tv_change).performClick();
		// The wait needs both the adapter and a laid-out row, so that the first banner exists to
		// be tapped.
		waitUntil(() -> match.changeAdapter != null && match.changeListView.getChildCount() > 0);
		return match;
	}

	static HuodongLoginWebActivity tapBanner(MatchActivity match) {
		// The tappable part of a banner is the ll view in its row. follow() yields the activity
		// the tap started, typed as the login page.
		match.changeListView.getChildAt(0).findViewById(R.id.ll).performClick();
		return follow(match);
	}

	static WebView web(HuodongLoginWebActivity login) {
		return login.findViewById(R.id.webview);
	}

	/** The login page reaches the token URL; the user check opens the details. */
	static HuodongDetailsActivity details(MatchActivity match) {
		HuodongLoginWebActivity login = tapBanner(match);
		// The URL goes straight to the web view client, as if the page had navigated there. The
		// user check is due 500 ms later, hence idle(500), after which the page finishes itself.
		shadowOf(web(login)).getWebViewClient().shouldOverrideUrlLoading(web(login), TOKEN_URL);
		idle(500);
		waitUntil(login::isFinishing);
		return follow(login);
	}

	static void idle(int ms) {
		// Moves the main looper's clock forward by ms and runs everything that falls due, without
		// real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static String text(HuodongDetailsActivity details, int id) {
		return ((TextView) details.findViewById(id)).getText().toString();
	}

	static int colour(View view) {
		// The button's states are told apart by their plain colour backgrounds.
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	static void join(HuodongDetailsActivity details) throws Exception {
		// Joins through DataHelper with app_oid "elsewhere", so the server counts the phone as
		// joined while the open details screen does not know it.
		new DataHelper().joinLottery(details, ApiUrls.choujiangDbUrl + "&phone=13812345678&app_oid=elsewhere");
	}

	/** Both values "true" load the lottery page; the back button and the Back key close it. */
	@Test
	public void loginPageOpensFromBanner() {
		MatchActivity match = changePage();
		assertEquals("true", ScreenUtils.getLoginState());
		HuodongLoginWebActivity login = tapBanner(match);
		// With login and token both "true", the page loads noHuodongUrl.
		assertEquals(ApiUrls.noHuodongUrl, shadowOf(web(login)).getLastLoadedUrl());
		login.findViewById(R.id.back).performClick();
		assertTrue(login.isFinishing());
		HuodongLoginWebActivity again = tapBanner(match);
		// A second banner tap opens a new page, which the Back key closes this time.
		again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(again.isFinishing());
	}

	/** When not both values are "true": the login page, whose links the page follows, and a token URL reloads it. */
	@Test
	public void loginPageWithoutToken() {
		MatchActivity match = changePage();
		// With the token state "false", the page loads loginUrl instead.
		ScreenUtils.setTokenState("false");
		HuodongLoginWebActivity login = tapBanner(match);
		assertEquals(ApiUrls.loginUrl, shadowOf(web(login)).getLastLoadedUrl());
		assertEquals(View.GONE, login.itemLayout.getVisibility());
		// Ordinary links return false, so the web view follows them itself.
		assertFalse(shadowOf(web(login)).getWebViewClient().shouldOverrideUrlLoading(web(login),
				"https://m.dealsportal.example/user/register/"));
		// Here a token URL leaves loginUrl as the last load and the spinner hidden. One second
		// later no user check has run and the page is still open.
		shadowOf(web(login)).getWebViewClient().shouldOverrideUrlLoading(web(login), TOKEN_URL);
		assertEquals(ApiUrls.loginUrl, shadowOf(web(login)).getLastLoadedUrl());
		assertEquals(View.GONE, login.itemLayout.getVisibility());
		idle(1000);
		assertNull(login.userInfo);
		assertFalse(login.isFinishing());
	}

	/** A token URL shows the spinner, checks the user 0.5 s later and opens the details. */
	@Test
	public void tokenUrlOpensDetails() {
		HuodongLoginWebActivity login = tapBanner(changePage());
		// Returning true means the client handles the token URL itself, and the itemLayout spinner
		// shows at once.
		assertTrue(shadowOf(web(login)).getWebViewClient().shouldOverrideUrlLoading(web(login), TOKEN_URL));
		assertEquals(View.VISIBLE, login.itemLayout.getVisibility());
		// At 450 ms the check has not run, and at 500 ms it has, so the delay is half a second of
		// looper time.
		idle(450);
		assertNull(login.userInfo);
		idle(50);
		waitUntil(login::isFinishing);
		// The user info becomes ScreenUtils' current item, which the details screen reads.
		assertEquals("13812345678", ScreenUtils.getCurrentItem().getPhone());
		Intent intent = shadowOf(login).getNextStartedActivity();
		assertEquals(HuodongDetailsActivity.class.getName(), intent.getComponent().getClassName());
		// The details screen receives the token URL with app_id added, under the extra "Url".
		assertEquals(TOKEN_URL + "&app_id=" + ApiUrls.appId, intent.getStringExtra("Url"));
	}

	/** Rule: a user check whose result is not "true" keeps the login page. */
	@Test
	public void unknownUserKeepsLoginPage() {
		HuodongLoginWebActivity login = tapBanner(changePage());
		shadowOf(web(login)).getWebViewClient().shouldOverrideUrlLoading(web(login), TOKEN_URL.replace("tk2015", "xx"));
		idle(500);
		waitUntil(() -> login.userInfo != null);
		// idle(0) runs the tasks already posted, so a finish queued by the failed check would have
		// happened before these assertions.
		idle(0);
		assertEquals("false", login.userInfo.getResult());
		assertFalse(login.isFinishing());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	/** The prize details and the open button state: the prize, its picture, "我要抽奖". */
	@Test
	public void detailsShowPrize() {
		// tv1 to tv3 come from the prize; tv4 (phone) and tv5 (join count) come from the user
		// info.
		HuodongDetailsActivity details = details(changePage());
		assertEquals("0元抽：复古方扣单鞋", text(details, R.id.tv1));
		assertEquals("原价:￥159", text(details, R.id.tv2));
		assertEquals("数量:5", text(details, R.id.tv3));
		assertEquals("13812345678", text(details, R.id.tv4));
		assertEquals("128人参与", text(details, R.id.tv5));
		assertTrue(text(details, R.id.tv6).startsWith("每天10点开奖"));
		assertEquals("我要抽奖", text(details, R.id.tv_btn));
		// An open lottery that the user has not joined gives "我要抽奖" on main_color.
		assertEquals(details.getColor(R.color.main_color), colour(details.actionButton));
		ImageView image = details.findViewById(R.id.iv);
		// The image shows the stub first, then a downloaded bitmap that was not made from any
		// resource.
		waitUntil(() -> image.getDrawable() instanceof BitmapDrawable
				&& shadowOf(image.getDrawable()).getCreatedFromResId() != R.drawable.stub);
	}

	/** Rule: the joined and closed button states; a tap on either says "您已参与抽奖". */
	@Test
	public void joinedAndClosedButtons() throws Exception {
		MatchActivity match = changePage();
		// With the lottery closed, the button reads its closed text on choujiang1, and a tap shows
		// the same toast as after a join.
		ScreenUtils.setLotteryOpenState("false");
		HuodongDetailsActivity closed = details(match);
		assertEquals("未至抽奖时间段", text(closed, R.id.tv_btn));
		assertEquals(closed.getColor(R.color.choujiang1), colour(closed.actionButton));
		closed.actionButton.performClick();
		assertEquals("您已参与抽奖", ShadowToast.getTextOfLatestToast());
		ScreenUtils.setLotteryOpenState("true");
		// After the state is set back to open and a join is made from elsewhere, a new details
		// page shows the joined text, the same colour and a count of 129.
		join(closed);
		HuodongDetailsActivity joined = details(match);
		assertEquals("已参与抽奖", text(joined, R.id.tv_btn));
		assertEquals(joined.getColor(R.color.choujiang1), colour(joined.actionButton));
		assertEquals("129人参与", text(joined, R.id.tv5));
		joined.actionButton.performClick();
		assertEquals("您已参与抽奖", ShadowToast.getTextOfLatestToast());
		// Tapping a joined button shows no spinner.
		assertEquals(View.GONE, joined.itemLayout.getVisibility());
	}

	/** Offline a tap does nothing; the join, then 0.2 s later the new count; once joined, a toast. */
	@Test
	public void joinOnce() {
		HuodongDetailsActivity details = details(changePage());
		ConnectivityManager cm = (ConnectivityManager) details.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// Removing the active network makes a tap do nothing at all, with no spinner and no toast.
		shadowOf(cm).setActiveNetworkInfo(null);
		int toasts = ShadowToast.shownToastCount();
		details.actionButton.performClick();
		assertEquals(View.GONE, details.itemLayout.getVisibility());
		assertEquals(toasts, ShadowToast.shownToastCount());
		// The saved NetworkInfo is put back, so the next tap is online.
		shadowOf(cm).setActiveNetworkInfo(network);

		// Online, the tap shows the spinner and joins. The button text changes at once, but the
		// count still reads 128.
		details.actionButton.performClick();
		assertEquals(View.VISIBLE, details.itemLayout.getVisibility());
		waitUntil(() -> "成功参与抽奖！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("已参与抽奖", text(details, R.id.tv_btn));
		assertEquals("128人参与", text(details, R.id.tv5));
		// The new count comes 200 ms later; tv5 then reads 129 and the spinner hides.
		idle(200);
		waitUntil(() -> "129人参与".equals(text(details, R.id.tv5)));
		assertEquals(View.GONE, details.itemLayout.getVisibility());
		assertEquals("129", ScreenUtils.getCurrentItem().getJoinCount());
		details.actionButton.performClick();
		assertEquals("您已参与抽奖", ShadowToast.getTextOfLatestToast());
	}

	/** The join refused and the failed join (1001): each hides the spinner with its toast. */
	@Test
	public void failedAndRefusedJoin() throws Exception {
		HuodongDetailsActivity details = details(changePage());
		// The proxy port is saved before serverDown() and set back afterwards, so later requests
		// reach the server again.
		String port = System.getProperty("http.proxyPort");
		serverDown();
		details.actionButton.performClick();
		// With no server the toast starts with the failure message, the spinner hides and the
		// button stays as it was.
		waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("抱歉！当前网络不稳定，参与抽奖失败"));
		assertEquals(View.GONE, details.itemLayout.getVisibility());
		assertEquals("我要抽奖", text(details, R.id.tv_btn));
		System.setProperty("http.proxyPort", port);

		// The phone has already joined elsewhere, so this screen's join is refused. The toast
		// differs, the spinner hides and the button switches to its joined text.
		join(details);
		details.actionButton.performClick();
		waitUntil(() -> "参与抽奖失败,或该号码已经参与抽奖！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, details.itemLayout.getVisibility());
		assertEquals("已参与抽奖", text(details, R.id.tv_btn));
	}

	/** The WeChat text opens WeChat or says it is missing; the back button closes. */
	@Test
	public void weixinAndBack() {
		HuodongDetailsActivity details = details(changePage());
		details.findViewById(R.id.openWinXin).performClick();
		// With no app installed for that package, the tap only shows a toast.
		assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
		ShadowPackageManager pm = shadowOf(details.getPackageManager());
		// Registering a MAIN/LAUNCHER activity for the package lets the same tap start it.
		ComponentName weixin = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
		pm.addActivityIfNotPresent(weixin);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(weixin, filter);
		details.findViewById(R.id.openWinXin).performClick();
		assertEquals("com.tencent.mm", shadowOf(details).getNextStartedActivity().getComponent().getPackageName());
		details.findViewById(R.id.back).performClick();
		assertTrue(details.isFinishing());
	}
}
