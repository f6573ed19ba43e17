/*
 * Exercises BuyActivity against ApiServer's data. It covers the category grid in the list header
 * and its pinned copy, the banner pager with its timed switching and eight-dot row, and the
 * two-per-row product list. It also checks pull-to-reload, the top button, the header links and
 * the back key. Tests read the activity's package-visible fields such as gridAdapter, products and
 * bannerHandler to wait on load results. They use settle wherever a smooth scroll must finish,
 * because waitUntil only runs tasks that are already due and never moves the looper's clock.
 */
package com.jaltaren.bestmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltaren.bestmatch.model.AdInfo;
import com.jaltaren.bestmatch.model.Product;
import com.jaltaren.bestmatch.state.ApiUrls;
import com.jaltaren.bestmatch.state.ScreenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BuyTabTest extends AppTestBase {

	/**
	 * The toast BuyActivity shows when a banner tap finds no active network.
	 */
	private static final String NO_NETWORK = "网络未打开！请检查网络连接...";

	/** Opens the Buy tab and waits for the first category's products and the banners. */
	private static BuyActivity openBuy() {
		// Banners and products load separately, so the wait covers both the product adapter and
		// the banner adapter.
		BuyActivity buy = openTab("buy");
		waitUntil(() -> buy.gridAdapter != null && buy.bannerPager.getAdapter() != null);
		return buy;
	}

	/**
	 * Like waitUntil, but lets the main looper's clock run on and draws the screen (as frames do),
	 * so that smooth scrolls move and end.
	 */
	private static void settle(Activity activity, BooleanSupplier condition) throws InterruptedException {
		View root = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's size at the start and is reused for every frame; each
		// draw runs the views' computeScroll, through which scroller-driven moves advance.
		Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
		// At most 200 rounds of 100 ms, about 20 s of looper time; the final assertTrue fails the
		// test if the condition never held.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			root.draw(canvas);
			Thread.sleep(20);
		}
		assertTrue(condition.getAsBoolean());
	}

	private static boolean marked(View categoryCell) {
		// A cell counts as selected when its name text is drawn in main_color; any other color
		// means unselected.
		int main = categoryCell.getResources().getColor(R.color.main_color);
		return ((TextView) categoryCell.findViewById(R.id.tv_name)).getCurrentTextColor() == main;
	}

	private static void assertMarked(GridView grid, int index) {
		// Exactly eleven cells must be laid out, and only the cell at index may be marked.
		assertEquals(11, grid.getChildCount());
		for (int i = 0; i < 11; i++) {
			assertEquals("cell " + i, i == index, marked(grid.getChildAt(i)));
		}
	}

	private static boolean showsCategory(BuyActivity buy, String cid) {
		if (buy.products == null || buy.loadingLayout.getVisibility() != View.GONE) {
			return false;
		}
		// Every product shown must belong to cid, and the loading layout must be gone, so a page
		// still loading or a page of another category fails.
		for (Product product : buy.products) {
			if (!product.getCategory().equals(cid)) {
				return false;
			}
		}
		// One row per two products, rounded up, plus one header row: 5 products give 1 + (5 + 1) /
		// 2 = 4 rows.
		return buy.listView.getAdapter().getCount() == 1 + (buy.products.size() + 1) / 2;
	}

	private static boolean dotMarked(BuyActivity buy, int dot) {
		// Dots are numbered 1 to 8 while dotImages runs from the other end: dot 8 is dotImages[0]
		// and dot 1 is dotImages[7].
		return shadowOf(buy.dotImages[8 - dot].getBackground()).getCreatedFromResId() == R.drawable.lunbo_dot_pink;
	}

	/**
	 * count banners show the dots 9 - count .. 8 (the row of dots fills from its right end), and
	 * banner i marks dot 9 - count + i.
	 */
	private static void assertDots(BuyActivity buy, int count, int markedBanner) {
		for (int dot = 1; dot <= 8; dot++) {
			// With count 5, dots 4 to 8 are shown and 1 to 3 are gone; banner 0 marks dot 4 and
			// banner 4 marks dot 8.
			boolean shown = dot > 8 - count;
			assertEquals("dot " + dot, shown ? View.VISIBLE : View.GONE, buy.dotImages[8 - dot].getVisibility());
			assertEquals("dot " + dot, shown ? View.VISIBLE : View.GONE, buy.dotLayouts[8 - dot].getVisibility());
			assertEquals("dot " + dot, dot == 8 - count + 1 + markedBanner, dotMarked(buy, dot));
		}
	}

	/** A finger put down at (x0, y0), moved to (x1, y1) in five steps and lifted there. */
	private static void drag(View view, float x0, float y0, float x1, float y1) {
		// All events share down time t and step 10 ms apart, so the gesture lasts 60 ms; equal
		// start and end points make a tap.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		for (int i = 1; i <= 5; i++) {
			// Step i lies i/5 of the way: a drag in x from 900 to 100 passes 740, 580, 420 and
			// 260, then ends at 100.
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
					x0 + (x1 - x0) * i / 5, y0 + (y1 - y0) * i / 5, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x1, y1, 0));
	}

	@Test
	public void categoryTapMarksItAndLoadsItsProducts() throws Exception {
		BuyActivity buy = openBuy();
		GridView header = (GridView) buy.findViewById(R.id.gv);
		assertMarked(header, 0);
		String names = "";
		for (int i = 0; i < 11; i++) {
			names += ((TextView) header.getChildAt(i).findViewById(R.id.tv_name)).getText() + " ";
		}
		// Each name is followed by a space, hence the trailing space.
		assertEquals("新品 数码 女装 男装 居家 母婴 鞋包 配饰 美妆 美食 百货 ", names);

		// Passes position 1 and id 1, the values the grid itself would give for a tap on cell 1.
		header.performItemClick(header.getChildAt(1), 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertMarked(header, 1);
		// After a category switch the list must rest with its first child exactly headerHeight
		// above the top, meaning the header has scrolled fully out of view.
		settle(buy, () -> showsCategory(buy, "1") && buy.listView.getChildAt(0).getTop() == -buy.headerHeight);
		assertEquals(ApiUrls.listApiUrl + 1, buy.productUrl);
		assertEquals(0, buy.findViewById(R.id.hsv_Scroll).getScrollX());

		// Scrolled past the header, the pinned strip shows the same categories.
		buy.listView.setSelection(1);
		// setSelection(1) brings the first product row to the top, which is when the pinned
		// top_page strip must appear.
		settle(buy, () -> buy.findViewById(R.id.top_page).isShown());
		GridView pinned = (GridView) buy.findViewById(R.id.gv_page);
		assertMarked(pinned, 1);
		pinned.performItemClick(pinned.getChildAt(2), 2, 2);
		settle(buy, () -> showsCategory(buy, "2"));
		assertMarked(pinned, 2);
		// The header copy may lag behind the pinned one, hence its own settle before the exact
		// check.
		settle(buy, () -> marked(header.getChildAt(2)));
		assertMarked(header, 2);
		// The strip scrolls to the tapped category: it comes to the strip's left end.
		View strip = buy.findViewById(R.id.hsv_Scroll);
		// The scroll must be positive and equal to cell 2's left edge, so a strip left at 0 or
		// stopped partway fails.
		settle(buy, () -> strip.getScrollX() > 0 && strip.getScrollX() == header.getChildAt(2).getLeft());
	}

	@Test
	public void bannersFillThePagerMoveOnAndOpenTheirPage() throws Exception {
		String zt = "http://cloud.shopcloud.example/yunying/zt/";
		// Expected links in page order, indexed by the page shown when the banner is tapped.
		String[] links = { zt + "chunzhuang.html", zt + "lianyiqun.html", zt + "xiebao.html",
				"http://downloads.dealsapp.example/apk/jifen.apk", zt + "meizhuang.html" };
		BuyActivity buy = openTab("buy");
		// The first switch (after 1 s) comes before the banners, as on a slow network.
		Thread.sleep(1500);
		waitUntil(() -> buy.bannerPager.getAdapter() != null);
		assertEquals(5, buy.bannerPager.getAdapter().getCount());
		assertEquals(View.VISIBLE, buy.dotContainer.getVisibility());
		// The switches run on their own clock: each check takes the page shown at that moment.
		int first = buy.bannerPager.getCurrentItem();
		assertDots(buy, 5, first);
		// waitUntil runs on real time, so this waits for the next timed switch and requires it to
		// move exactly one page.
		waitUntil(() -> buy.bannerPager.getCurrentItem() == first + 1);
		assertDots(buy, 5, first + 1);

		int w = buy.bannerPager.getWidth();
		// A swipe leftwards across 80% of the width must move the pager exactly one page on, to
		// first + 2.
		drag(buy.bannerPager, w * 0.9f, 20, w * 0.1f, 20);
		assertEquals(first + 2, buy.bannerPager.getCurrentItem());
		assertDots(buy, 5, first + 2);
		// The swipe sets the current item at once but scrolls there smoothly; this waits for an
		// offset of exactly page × width, for example 1440 for page 3 at width 480.
		settle(buy, () -> buy.bannerPager.getScrollX() == buy.bannerPager.getCurrentItem() * w);

		// A down and an up at the same point count as a tap, which opens the banner shown at that
		// moment.
		drag(buy.bannerPager, 100, 20, 100, 20);
		int shown = buy.bannerPager.getCurrentItem();
		Intent page = shadowOf(buy).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
		// Banner taps pass flag 2004, unlike the 2001 of product taps and the 2003 of header links
		// in the tests below.
		assertEquals(2004, page.getIntExtra("flag", 0));
		assertEquals(links[shown], page.getStringExtra("url"));
		assertEquals(buy.bannerItems.get(shown).getTitle(), page.getStringExtra("titleContent"));

		// Without an active network the tap starts nothing and shows only the NO_NETWORK toast.
		offline(buy);
		drag(buy.bannerPager, 100, 20, 100, 20);
		assertNull(shadowOf(buy).getNextStartedActivity());
		assertEquals(NO_NETWORK, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void productsShowTwoToARowAndOpenTheirPage() throws Exception {
		BuyActivity buy = openBuy();
		// Three products make 1 + (3 + 1) / 2 = 3 list rows: the header and two product rows.
		assertEquals(1 + 2, buy.listView.getCount());
		buy.listView.setSelection(1);
		settle(buy, () -> buy.listView.getFirstVisiblePosition() == 1 && buy.listView.getChildCount() == 2);
		View first = buy.listView.getChildAt(0);
		View second = buy.listView.getChildAt(1);
		assertEquals("法式碎花连衣裙", ((TextView) first.findViewById(R.id.tv_title1)).getText().toString());
		assertEquals("￥89.00", ((TextView) first.findViewById(R.id.tv_price1)).getText().toString());
		assertEquals("高腰阔腿牛仔裤", ((TextView) first.findViewById(R.id.tv_title2)).getText().toString());
		assertEquals("复古方扣单鞋", ((TextView) second.findViewById(R.id.tv_title1)).getText().toString());
		// With an odd count the last row's right slot is invisible, not gone, so it still takes
		// its space and the row keeps two columns.
		assertEquals(View.INVISIBLE, second.findViewById(R.id.ll2).getVisibility());
		assertTrue(((ImageView) first.findViewById(R.id.iv1)).getDrawable() != null);

		// ll2 in row 1 of the list is the second product, and ll1 in row 2 is the third.
		first.findViewById(R.id.ll2).performClick();
		Intent page = shadowOf(buy).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(2001, page.getIntExtra("flag", 0));
		// The page URL is itemGotoUrl followed by the product id, and the Product itself travels
		// as the serializable bean extra.
		assertEquals(ApiUrls.itemGotoUrl + "41002", page.getStringExtra("url"));
		assertEquals("41002", ((Product) page.getSerializableExtra("bean")).getId());
		second.findViewById(R.id.ll1).performClick();
		page = shadowOf(buy).getNextStartedActivity();
		assertEquals(ApiUrls.itemGotoUrl + "41003", page.getStringExtra("url"));
		assertEquals("复古方扣单鞋", ((Product) page.getSerializableExtra("bean")).getTitle());
	}

	@Test
	public void pullReloadsAndTopButtonGoesToTheFirstRow() throws Exception {
		BuyActivity buy = openBuy();
		// A second pull only reloads if the first one has ended.
		for (int i = 0; i < 2; i++) {
			List<Product> shown = buy.products;
			// Dragging the list 250 px down from near its top is the pull that starts a reload.
			drag(buy.listView, 100, 50, 100, 300);
			// A new list object shows that the reload replaced the products, and the loading
			// layout must be gone again.
			waitUntil(() -> buy.products != shown && buy.loadingLayout.getVisibility() == View.GONE);
			assertTrue(showsCategory(buy, "0"));
		}

		GridView header = (GridView) buy.findViewById(R.id.gv);
		header.performItemClick(header.getChildAt(2), 2, 2);
		settle(buy, () -> showsCategory(buy, "2"));
		View top = buy.findViewById(R.id.top);
		// Right after a category switch, the top button is gone.
		assertEquals(View.GONE, top.getVisibility());
		buy.listView.setSelection(4);
		settle(buy, () -> top.isShown());
		top.performClick();
		// After the tap, row 1 (the first product row) must sit flush with the list's top, with
		// the header at row 0 left scrolled out.
		settle(buy, () -> buy.listView.getFirstVisiblePosition() == 1 && buy.listView.getChildAt(0).getTop() == 0);
	}

	@Test
	public void headerTextsOpenTheirPages() throws Exception {
		BuyActivity buy = openBuy();
		buy.findViewById(R.id.tv_head01).performClick();
		Intent page = shadowOf(buy).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(2003, page.getIntExtra("flag", 0));
		assertEquals(ApiUrls.chaonvIndexUrl, page.getStringExtra("url"));
		buy.findViewById(R.id.tv_head02).performClick();
		page = shadowOf(buy).getNextStartedActivity();
		assertEquals(2003, page.getIntExtra("flag", 0));
		assertEquals(ApiUrls.meizhuangUrl, page.getStringExtra("url"));

		buy.findViewById(R.id.tv_head03).performClick();
		// tv_head03 starts TheMansActivity, which is built here from the intent it was started
		// with.
		TheMansActivity men = follow(buy);
		waitUntil(() -> men.listView.getAdapter() != null);
		// The men's page lists two rows, and its first row holds the first two products side by
		// side.
		assertEquals(2, men.listView.getCount());
		settle(men, () -> men.listView.getChildCount() == 2);
		View row = men.listView.getChildAt(0);
		assertEquals("男士纯棉衬衫", ((TextView) row.findViewById(R.id.tv_title1)).getText().toString());
		assertEquals("男士休闲长裤", ((TextView) row.findViewById(R.id.tv_title2)).getText().toString());
		assertEquals(View.GONE, men.loadingLayout.getVisibility());
		men.findViewById(R.id.back).performClick();
		// The back view finishes the activity.
		assertTrue(men.isFinishing());
	}

	@Test
	public void backSwitchesToTheMatchTab() {
		BuyActivity buy = openTab("buy");
		// The radio group is set to Buy first, so the later check proves that back moved it to
		// Match.
		ScreenUtils.getRadioGroup().check(R.id.radio_buy);
		buy.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("match", ScreenUtils.getTabHost().getCurrentTabTag());
		assertEquals(R.id.radio_match, ScreenUtils.getRadioGroup().getCheckedRadioButtonId());
		// The key is consumed: the tab host switches while the Buy activity stays alive.
		assertFalse(buy.isFinishing());
	}

	@Test
	public void dotsFollowTheBannerCount() throws Exception {
		// Every request fails, so the activity's own loads bring no banners and the test supplies
		// them itself.
		serverDown();
		int toasts = 0;
		for (int count : new int[] { 1, 8, 9 }) {
			BuyActivity buy = openTab("buy");
			// Both loads fail first, so only the banners given here arrive.
			toasts += 2;
			int expected = toasts;
			// Toast counts add up across rounds at two per opened activity, so the third round
			// waits for 6.
			waitUntil(() -> ShadowToast.shownToastCount() == expected);
			List<AdInfo> banners = new ArrayList<AdInfo>();
			for (int i = 0; i < count; i++) {
				banners.add(new AdInfo("banner " + i, "http://img.dealsapp.example/img/b1.png", "http://x.example/" + i));
			}
			buy.bannerItems = banners;
			// Message 1005 fills the pager from bannerItems, and idle runs it at once.
			buy.bannerHandler.sendMessage(buy.bannerHandler.obtainMessage(1005));
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(count, buy.bannerPager.getAdapter().getCount());
			// Nine banners exceed the eight dots, so the whole dot row is hidden instead of being
			// partly filled.
			if (count > 8) {
				assertEquals(View.GONE, buy.dotContainer.getVisibility());
			} else {
				assertEquals(View.VISIBLE, buy.dotContainer.getVisibility());
				// Page 0, unless the timed switch has come already.
				assertDots(buy, count, buy.bannerPager.getCurrentItem());
				// For 1 banner the last page is also page 0; for 8, every dot is shown and the
				// last banner marks dot 8.
				buy.bannerPager.setCurrentItem(count - 1);
				assertDots(buy, count, count - 1);
				buy.bannerPager.setCurrentItem(0);
				assertDots(buy, count, 0);
			}
		}
	}

	@Test
	public void failedLoadsShowTheNoDataToast() throws Exception {
		serverDown();
		BuyActivity buy = openTab("buy");
		// Banners and products both fail.
		waitUntil(() -> ShadowToast.shownToastCount() == 2);
		assertEquals("当前无数据，请检查网络链接...", ShadowToast.getTextOfLatestToast());
		// A failed banner load leaves the pager without an adapter.
		assertNull(buy.bannerPager.getAdapter());
		GridView header = (GridView) buy.findViewById(R.id.gv);
		// A category tap retries the products, which fail again and add a third toast.
		header.performItemClick(header.getChildAt(1), 1, 1);
		waitUntil(() -> ShadowToast.shownToastCount() == 3);
		assertEquals("当前无数据，请检查网络链接...", ShadowToast.getTextOfLatestToast());
	}
}
