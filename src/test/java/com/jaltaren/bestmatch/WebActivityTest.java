/*
 * Robolectric tests for WebActivity, opened as a user does: openProduct taps the first Buy grid
 * cell, and Me and Buy entries open the other flags. They check title, loaded url, collect and
 * share icons, the keyword pop-up and CollectStore, and drive ShadowWebView's client, history and
 * download listener to test navigation, outside links and the DownloadApkService download. The
 * grid, the pop-up and the download finish asynchronously, hence the waits.
 */
package com.jaltaren.bestmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltaren.bestmatch.db.CollectStore;
import com.jaltaren.bestmatch.model.Product;
import com.jaltaren.bestmatch.myservice.DownloadApkService;
import com.jaltaren.bestmatch.state.ApiUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

/** The product page (WebActivity) and the pages it shows for the other flags. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest extends AppTestBase {

	/** Buy tab, first product of the grid, as a user taps it. */
	private static WebActivity openProduct() {
		BuyActivity buy = openTab("buy");
		// The grid fills asynchronously, so the test waits for its adapter before tapping.
		waitUntil(() -> buy.gridAdapter != null);
		buy.gridAdapter.getView(0, null, buy.listView).findViewById(R.id.ll1).performClick();
		return follow(buy);
	}

	private static String title(Activity page) {
		return ((TextView) page.findViewById(R.id.title)).getText().toString();
	}

	private static int icon(Activity page, int id) {
		// Reads the resource an ImageView's drawable was created from, so icon states compare as
		// ids.
		return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** Title, url with the device id, collect icon, keyword pop-up (search on tap, hides after 6 s). */
	@Test
	public void productPageLooksUpKeyword() {
		TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Set before the page opens, because the loaded url ends with it: itemGotoUrl, the id
		// 41001, then &app_oid= and the device id.
		shadowOf(phone).setDeviceId("860000000000001");
		WebActivity web = openProduct();
		assertEquals("41001", web.product.getId());
		assertEquals("淘宝网 法式碎花连衣裙", title(web));
		assertEquals(ApiUrls.itemGotoUrl + "41001&app_oid=860000000000001",
				shadowOf(web.webView).getLastLoadedUrl());
		assertEquals(R.drawable.web_collect, icon(web, R.id.collect));
		waitUntil(() -> web.popLayout.getVisibility() == View.VISIBLE);
		// The moment the pop-up appears is recorded to check later that it stayed up for a while.
		long shown = System.currentTimeMillis();
		assertEquals("碎花连衣裙", web.popText.getText().toString());

		web.popLayout.performClick();
		WebActivity search = follow(web);
		assertEquals("搜索：碎花连衣裙", title(search));
		// The keyword is appended percent-encoded, and a search page shows neither collect nor
		// share.
		assertEquals(ApiUrls.searchTaobaoUrl + "%E7%A2%8E%E8%8A%B1%E8%BF%9E%E8%A1%A3%E8%A3%99",
				shadowOf(search.webView).getLastLoadedUrl());
		assertEquals(View.INVISIBLE, search.findViewById(R.id.collect).getVisibility());
		assertEquals(View.INVISIBLE, search.findViewById(R.id.share).getVisibility());

		waitUntil(() -> web.popLayout.getVisibility() == View.GONE);
		// A lower bound only: it proves the pop-up was not hidden early, not the exact delay.
		assertTrue(System.currentTimeMillis() - shown > 4000);
	}

	/** Collect and uncollect, and the rule "collect twice keeps one state": a page opened again sees the product stored. */
	@Test
	public void collectAndUncollect() {
		WebActivity web = openProduct();
		Product product = web.product;
		web.findViewById(R.id.collect).performClick();
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.web_collect_s, icon(web, R.id.collect));
		CollectStore store = new CollectStore(web);
		assertEquals(product.getTitle(), store.getProduct(product.getId()).getTitle());
		assertEquals(1, store.getProducts().size());

		// Opening the same intent gives a new page that reads the stored state, so its icon starts
		// selected; one tap then uncollects and getProduct returns null.
		WebActivity again = (WebActivity) open(web.getIntent());
		assertEquals(R.drawable.web_collect_s, icon(again, R.id.collect));
		again.findViewById(R.id.collect).performClick();
		assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.web_collect, icon(again, R.id.collect));
		assertNull(store.getProduct(product.getId()));
	}

	/** Share hands the product's text, link and image to Android's chooser. */
	@Test
	public void shareOpensChooser() {
		WebActivity web = openProduct();
		web.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(web).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the ACTION_SEND intent in EXTRA_INTENT; its text must hold the price
		// line, the title and the url the webview last loaded.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains("只要89.00元哦！") && text.contains("法式碎花连衣裙")
				&& text.contains(shadowOf(web.webView).getLastLoadedUrl()));
		assertEquals(Uri.parse(web.product.getImageUrl()), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	/** Back, forward, reload, close, the pop-up's close icon, the Back key and outside links. */
	@Test
	public void navigationButtons() {
		WebActivity web = openProduct();
		ShadowWebView view = shadowOf(web.webView);
		// A fresh page has no history, so back and forward only toast.
		web.findViewById(R.id.backOne).performClick();
		assertEquals("不能再往后了！", ShadowToast.getTextOfLatestToast());
		web.findViewById(R.id.goOne).performClick();
		assertEquals("不能再往前了！", ShadowToast.getTextOfLatestToast());

		// a link in the page stays in it; the WebView's history then holds both pages
		String first = view.getLastLoadedUrl();
		String next = "http://cloud.shopcloud.example/goto/item.php?id=41002";
		WebViewClient client = view.getWebViewClient();
		// An in-page http link is consumed (true) and loaded in the same webview.
		assertTrue(client.shouldOverrideUrlLoading(web.webView, next));
		assertEquals(next, view.getLastLoadedUrl());
		// ShadowWebView keeps its own history, so both urls are pushed to let back and forward
		// reach the webview; each button then counts one call.
		view.pushEntryToHistory(first);
		view.pushEntryToHistory(next);
		web.findViewById(R.id.backOne).performClick();
		assertEquals(1, view.getGoBackInvocations());
		web.findViewById(R.id.goOne).performClick();
		assertEquals(1, view.getGoForwardInvocations());
		web.findViewById(R.id.refresh).performClick();
		assertEquals(1, view.getReloadInvocations());

		waitUntil(() -> web.popLayout.getVisibility() == View.VISIBLE);
		web.findViewById(R.id.web_pop_iv).performClick();
		assertEquals(View.GONE, web.popLayout.getVisibility());

		// After back then forward the history index is 1, so the Back key goes back (call 2) and
		// keeps the page; at index 0 the next Back key has nothing to go back to and finishes it.
		assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(2, view.getGoBackInvocations());
		assertFalse(web.isFinishing());
		web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(web.isFinishing());

		WebActivity other = (WebActivity) open(web.getIntent());
		String app = "taobao://item.taobao.com/item.htm?id=41001";
		// A link in an app scheme is handed to the system as ACTION_VIEW with the same uri, and
		// the page finishes.
		shadowOf(other.webView).getWebViewClient().shouldOverrideUrlLoading(other.webView, app);
		Intent outside = shadowOf(other).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, outside.getAction());
		assertEquals(app, outside.getDataString());
		assertTrue(other.isFinishing());

		WebActivity closed = (WebActivity) open(web.getIntent());
		closed.findViewById(R.id.back).performClick();
		assertTrue(closed.isFinishing());
	}

	/** A download starts DownloadApkService, which saves the file and asks to install it. */
	@Test
	public void downloadInPage() {
		WebActivity web = openProduct();
		String apk = "http://downloads.dealsapp.example/apk/jifen.apk";
		shadowOf(web.webView).getDownloadListener().onDownloadStart(apk, "", "",
				"application/vnd.android.package-archive", 0);
		assertEquals("后台下载开始……", ShadowToast.getTextOfLatestToast());
		assertTrue(web.isFinishing());
		Intent start = shadowOf(web).getNextStartedService();
		assertEquals(DownloadApkService.class.getName(), start.getComponent().getClassName());
		assertEquals(apk, start.getStringExtra("url"));

		// Robolectric only records the service start, so the test builds the service and calls
		// onStartCommand itself.
		DownloadApkService service = Robolectric.buildService(DownloadApkService.class, start).create().get();
		service.onStartCommand(start, 0, 1);
		// The download runs in the background; the wait ends when the service starts the install
		// intent.
		waitUntil(() -> shadowOf(service).peekNextStartedActivity() != null);
		Intent install = shadowOf(service).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File file = new File(install.getData().getPath());
		assertEquals(service.getExternalFilesDir(null), file.getParentFile());
		assertTrue(file.length() > 0);
	}

	/** The other flags set the title, hide collect and share; only 1302 skips the toast. */
	@Test
	public void otherFlagsHideCollectAndShare() {
		MeActivity me = openTab("me");
		me.findViewById(R.id.tv_problem).performClick();
		// Read before follow builds the page, since the toast would come during creation; an
		// unchanged count means flag 1302 shows none.
		int toasts = ShadowToast.shownToastCount();
		WebActivity faq = follow(me);
		assertEquals("关于软件", title(faq));
		assertEquals(toasts, ShadowToast.shownToastCount());

		me.findViewById(R.id.tv_login).performClick();
		WebActivity login = follow(me);
		assertEquals("淘宝账号登录", title(login));
		assertEquals("您已进入淘宝网，请放心购物！", ShadowToast.getTextOfLatestToast());

		BuyActivity buy = openTab("buy");
		buy.findViewById(R.id.tv_head01).performClick();
		WebActivity banner = follow(buy);
		assertEquals("潮女", title(banner));

		// All these non-product pages hide collect and share, whatever their flag.
		for (WebActivity page : new WebActivity[] { faq, login, banner }) {
			assertEquals(View.INVISIBLE, page.findViewById(R.id.collect).getVisibility());
			assertEquals(View.INVISIBLE, page.findViewById(R.id.share).getVisibility());
		}
	}
}
