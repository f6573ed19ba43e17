/*
 * Robolectric tests that tap the Me tab's views and check what each tap starts: a WebActivity
 * page, the favourites, settings or about screen, a feedback counter, or a toast. The merchant
 * tests depend on the status request sent when the tab opens, so the fake server answer is chosen
 * with serve or serverDown before openTab. The favourites test writes to CollectStore directly and
 * uses pause and resume to make the screen read the store again.
 */
package com.jaltaren.bestmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.jaltaren.bestmatch.db.CollectStore;
import com.jaltaren.bestmatch.model.Product;
import com.jaltaren.bestmatch.state.ApiUrls;
import com.jaltaren.bestmatch.state.ScreenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;



/** The Me tab, its pages and the favourites, merchant status rules. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest extends AppTestBase {

	/** Taps the entry and checks the WebActivity page it asks for. */
	private static void opensPage(MeActivity me, int entry, int flag, String url, String title) {
		// getNextStartedActivity removes the intent it returns, so each call of this helper must
		// follow exactly one tap; a tap that started nothing leaves page null and fails on the
		// next line.
		me.findViewById(entry).performClick();
		Intent page = shadowOf(me).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(flag, page.getIntExtra("flag", 0));
		assertEquals(url, page.getStringExtra("url"));
		assertEquals(title, page.getStringExtra("titleContent"));
	}

	/** The Taobao pages, favourites, contact us, FAQ, settings -> About, back buttons, Back key. */
	@Test
	public void meEntriesOpenTheirPages() {
		MeActivity me = openTab("me");
		opensPage(me, R.id.tv_login, 2005, ApiUrls.myTaobaoUrl, "淘宝账号登录");
		opensPage(me, R.id.tv_1_1, 2005, ApiUrls.orderListUrl, "我的订单");
		opensPage(me, R.id.tv_1_2, 2005, ApiUrls.moreDealsUrl, "优惠券");
		opensPage(me, R.id.tv_2_1, 2005, ApiUrls.viewItemsUrl, "浏览记录");
		opensPage(me, R.id.tv_2_2, 2005, ApiUrls.cartUrl, "购物车");
		// The FAQ entry uses flag 1302 while the account entries use 2005;
		// otherFlagsHideCollectAndShare shows the two flags differ in toasting.
		opensPage(me, R.id.tv_problem, 1302, ApiUrls.problemUrl, "关于软件");

		me.findViewById(R.id.tv_1_3).performClick();
		Collect_MatchActivity favourites = follow(me);
		favourites.findViewById(R.id.back).performClick();
		assertTrue(favourites.isFinishing());

		// The static count is read before the tap so the check holds whatever earlier code did to
		// it.
		int feedback = com.umeng.fb.l.opened;
		me.findViewById(R.id.tv_2_3).performClick();
		assertEquals(feedback + 1, com.umeng.fb.l.opened);

		me.findViewById(R.id.tv_set).performClick();
		SetActivity settings = follow(me);
		settings.findViewById(R.id.tv_about).performClick();
		AboutActivity about = follow(settings);
		about.findViewById(R.id.back).performClick();
		assertTrue(about.isFinishing());
		settings.findViewById(R.id.back).performClick();
		assertTrue(settings.isFinishing());

		// Me consumes the Back key (true) and, instead of closing, switches the shared tab host to
		// buy and checks the matching radio button.
		assertTrue(me.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("buy", ScreenUtils.getTabHost().getCurrentTabTag());
		assertEquals(R.id.radio_buy, ScreenUtils.getRadioGroup().getCheckedRadioButtonId());
	}

	/** Merchant sign-up opens its page once the status says open. */
	@Test
	public void merchantSignUpWhenOpen() {
		MeActivity me = openTab("me");
		// Until the status answer arrives, a tap only toasts a wait message (see
		// merchantStatusFailure), so the test waits for the flag; the default served data leaves
		// sign-up open.
		waitUntil(() -> me.merchantStatusLoaded);
		opensPage(me, R.id.tv_recom, 1302, ApiUrls.cloudPromoUrl, "商家报名");
	}

	/** A closed status answers "尚未开放..." and opens nothing. */
	@Test
	public void merchantSignUpWhenClosed() throws Exception {
		// This must come before openTab, since opening the tab sends the status request.
		serve(data().put("merchantOpen", false));
		MeActivity me = openTab("me");
		waitUntil(() -> me.merchantStatusLoaded);
		me.findViewById(R.id.tv_recom).performClick();
		assertEquals("尚未开放...", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(me).getNextStartedActivity());
	}

	/** Error path: the status request fails: 1001 toast, and sign-up keeps answering "请稍后...". */
	@Test
	public void merchantStatusFailure() throws Exception {
		serverDown();
		MeActivity me = openTab("me");
		// The first tap comes before the failed answer is handled, the second after the failure
		// toast; both get the same wait reply, so the failure leaves sign-up unavailable.
		me.findViewById(R.id.tv_recom).performClick();
		assertEquals("请稍后...", ShadowToast.getTextOfLatestToast());
		waitUntil(() -> ShadowToast.showedToast("当前网络不稳定..."));
		me.findViewById(R.id.tv_recom).performClick();
		assertEquals("请稍后...", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(me).getNextStartedActivity());
	}

	/** Two pages by title texts and swipes, lists or empty images, rows open, changes show on return. */
	@Test
	public void favouritesListStoredOutfitsAndProducts() {
		MeActivity me = openTab("me");
		me.findViewById(R.id.tv_1_3).performClick();
		// Built here instead of with follow so the test keeps the controller and can pause and
		// resume this same favourites instance later.
		ActivityController<Collect_MatchActivity> controller = Robolectric
				.buildActivity(Collect_MatchActivity.class, shadowOf(me).getNextStartedActivity()).setup();
		Collect_MatchActivity favourites = controller.get();
		ListView outfits = favourites.findViewById(R.id.mclv_match);
		ListView products = favourites.findViewById(R.id.mclv_item);
		// Both pages use the id no_collect_iv, so each empty image is found through its own list's
		// parent.
		View outfitsEmpty = ((View) outfits.getParent()).findViewById(R.id.no_collect_iv);
		View productsEmpty = ((View) products.getParent()).findViewById(R.id.no_collect_iv);
		assertEquals(View.VISIBLE, outfitsEmpty.getVisibility());
		assertEquals(View.VISIBLE, productsEmpty.getVisibility());

		// collected meanwhile on other screens
		CollectStore store = new CollectStore(favourites);
		store.insertLove("http://img.dealsapp.example/img/c1.png", "12", "501", "3");
		store.insertProduct("41001", "法式碎花连衣裙", "http://img.dealsapp.example/img/p41001.png", "89.00", "169.00", "天猫");
		// Pause and resume make the screen reload from CollectStore; a list with a row is shown
		// and its empty image hidden.
		controller.pause().resume();
		assertEquals(View.VISIBLE, outfits.getVisibility());
		assertEquals(View.GONE, outfitsEmpty.getVisibility());
		assertEquals(1, outfits.getAdapter().getCount());
		assertEquals(1, products.getAdapter().getCount());

		favourites.findViewById(R.id.tv_item).performClick();
		// tv_item moves the pager to page 1 and tv_match to page 0; the bar background marks the
		// page, like_danpin for 1 and like_dapei for 0.
		assertEquals(1, favourites.pager.getCurrentItem());
		assertEquals(R.drawable.like_danpin, background(favourites));
		favourites.findViewById(R.id.tv_match).performClick();
		assertEquals(0, favourites.pager.getCurrentItem());
		assertEquals(R.drawable.like_dapei, background(favourites));
		// Setting the page directly, as a swipe does, must also change the background, so it
		// follows the pager and not only the title taps.
		favourites.pager.setCurrentItem(1); // a swipe to the products
		assertEquals(R.drawable.like_danpin, background(favourites));

		// A row inflated with a null convertView still opens the outfit, whose content_id is the
		// third insertLove value, 501.
		outfits.getAdapter().getView(0, null, outfits).findViewById(R.id.iv1).performClick();
		Intent outfit = shadowOf(favourites).getNextStartedActivity();
		assertEquals(Match_ChoiceActivity.class.getName(), outfit.getComponent().getClassName());
		assertEquals("501", outfit.getStringExtra("content_id"));

		products.getAdapter().getView(0, null, products).findViewById(R.id.ll).performClick();
		WebActivity page = follow(favourites);
		assertEquals(2001, page.getIntent().getIntExtra("flag", 0));
		assertEquals("41001", ((Product) page.getIntent().getSerializableExtra("bean")).getId());
		page.findViewById(R.id.collect).performClick(); // uncollect there, then come back
		controller.pause().resume();
		// The store held one product, so uncollecting it on the product page leaves the products
		// page empty after resume.
		assertEquals(View.VISIBLE, productsEmpty.getVisibility());
		assertEquals(View.GONE, products.getVisibility());
	}

	/**
	 * Returns the drawable resource the collect bar's background was created from, as
	 * Robolectric's shadow records it.
	 */
	private static int background(Collect_MatchActivity favourites) {
		return shadowOf(favourites.findViewById(R.id.ll_collect_bar).getBackground()).getCreatedFromResId();
	}
}
