/*
 * Drives MatchActivity's four pager pages: choice, style, special and change. The choice list
 * loads the next page when it is scrolled to its end, and stops with the END toast. The special
 * list loads more from a footer tap. The change page loads lottery banners on every resume and
 * every pull, and fills the ScreenUtils states that LotteryTest relies on. A pull from the top
 * reloads page 1 into a new adapter, while later pages append to the existing one; the static
 * helpers here are shared with MatchScreensTest.
 */
package com.jaltaren.bestmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltaren.bestmatch.adapter.MatchChangeAdapter;
import com.jaltaren.bestmatch.adapter.MatchChoiceAdapter;
import com.jaltaren.bestmatch.adapter.MatchStyleAdapter;
import com.jaltaren.bestmatch.model.MatchItem;
import com.jaltaren.bestmatch.state.ApiUrls;
import com.jaltaren.bestmatch.state.ScreenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

/** The Match tab against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MatchTabTest extends AppTestBase {

	/**
	 * This toast shows when a list's next page has no entries.
	 */
	static final String END = "亲！我们已经到底了...";

	/** The choice page, and the rule that it stops after page 3. */
	@Test
	public void choicePageLoadsThreePagesRefreshesAndOpensAnOutfit() {
		MatchActivity match = openTab("match");
		waitUntil(() -> match.choiceAdapter != null);
		ListView list = match.choiceListView;
		// On open, the choice list holds six outfits from page 1.
		assertEquals(6, match.choiceItems.size());
		View cell = list.getChildAt(0);
		// The like and product counts shown on the cell are passed on as "love" and "count_num".
		assertEquals("80", text(cell, R.id.tv_like));
		assertEquals("3", text(cell, R.id.tv_shops));

		cell.findViewById(R.id.iv1).performClick();
		Intent intent = shadowOf(match).getNextStartedActivity();
		assertEquals(Match_ChoiceActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://img.dealsapp.example/img/o1001.png", intent.getStringExtra("pic_url"));
		assertEquals("80", intent.getStringExtra("love"));
		assertEquals("1001", intent.getStringExtra("content_id"));
		assertEquals("3", intent.getStringExtra("count_num"));

		// The adapter is kept so the test can show that later pages append to it rather than
		// replace it.
		MatchChoiceAdapter first = match.choiceAdapter;
		scrollToEnd(list);
		// Each scroll to the end adds six outfits. After 18 the next page is empty, so the END
		// toast shows, the footer hides and the size stays at 18.
		waitUntil(() -> match.choiceItems.size() == 12);
		scrollToEnd(list);
		waitUntil(() -> match.choiceItems.size() == 18);
		assertSame(first, match.choiceAdapter);
		scrollToEnd(list);
		waitUntil(() -> END.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(18, match.choiceItems.size());
		assertEquals(View.GONE, footer(list).getVisibility());

		((View) list.getParent()).findViewById(R.id.top).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The top view sits beside the list in its parent. After the tap and an idle, the list is
		// back at row 0.
		assertEquals(0, list.getFirstVisiblePosition());

		pull(list);
		waitUntil(() -> match.choiceAdapter != first && match.choiceItems.size() == 6);
		// choicePage is the next page to ask for, so after a reload of page 1 it is 2.
		assertEquals(2, match.choicePage);
		assertEquals(View.VISIBLE, footer(list).getVisibility());
	}

	/** Every style text opens its own style. */
	@Test
	public void eachStyleTextOpensItsStyle() {
		MatchActivity match = openTab("match");
		waitUntil(() -> match.styleItems != null);
		match.findViewById(R.id.tv_style).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Thirty-one style texts, each of which must open with its own title, so the set ends with
		// 31 distinct titles.
		int[] ids = { R.id.tv1_1, R.id.tv1_2, R.id.tv1_3, R.id.tv2_1, R.id.tv2_2, R.id.tv2_3, R.id.tv3_1,
				R.id.tv3_2, R.id.tv3_3, R.id.tv4_1, R.id.tv4_2, R.id.tv4_3, R.id.tv5_1, R.id.tv5_2, R.id.tv5_3,
				R.id.tv6_1, R.id.tv6_2, R.id.tv6_3, R.id.tv7_1, R.id.tv7_2, R.id.tv7_3, R.id.tv7_4, R.id.tv4_1_1,
				R.id.tv4_1_2, R.id.tv4_1_3, R.id.tv4_2_1, R.id.tv4_2_2, R.id.tv4_2_3, R.id.tv4_3_1, R.id.tv4_3_2,
				R.id.tv4_3_3 };
		Set<String> opened = new HashSet<String>();
		for (int id : ids) {
			TextView text = (TextView) match.findViewById(id);
			text.performClick();
			Intent intent = shadowOf(match).getNextStartedActivity();
			assertEquals(Match_StyleActivity.class.getName(), intent.getComponent().getClassName());
			String title = intent.getStringExtra("title");
			assertEquals(text.getText().toString(), title);
			// Style texts on this tab send flag 0, while the find tab's tags send 1.
			assertEquals(0, intent.getIntExtra("flag", -1));
			// The cun extra must equal that of the styleItems entry with the same title.
			for (MatchItem item : match.styleItems) {
				if (item.getTitle().equals(title)) {
					assertEquals(item.getCun(), intent.getStringExtra("cun"));
				}
			}
			opened.add(title);
		}
		assertEquals(ids.length, opened.size());
	}

	/** The special page, and the rule that the first page builds the adapter and later pages append. */
	@Test
	public void specialPageLoadsMoreFromTheFooterRefreshesAndOpensAnAlbum() {
		MatchActivity match = openTab("match");
		match.findViewById(R.id.tv_special).performClick();
		waitUntil(() -> match.styleAdapter != null);
		MatchStyleAdapter first = match.styleAdapter;
		assertEquals(3, first.getCount());
		View more = match.specialFooterView.findViewById(R.id.tv_add);

		// tv_add loads three more albums into the same adapter. The next tap finds nothing, hides
		// the footer and shows a no-data toast.
		more.performClick();
		waitUntil(() -> match.specialNames.size() == 6);
		assertSame(first, match.styleAdapter);
		assertEquals(6, first.getCount());
		more.performClick();
		waitUntil(() -> match.specialFooterView.getVisibility() == View.GONE);
		assertEquals("当前无数据可加载...", ShadowToast.getTextOfLatestToast());
		assertEquals(6, match.specialNames.size());

		// The pull starts at the top of the list, so row 0 is selected first.
		match.specialListView.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		pull(match.specialListView);
		waitUntil(() -> match.styleAdapter != first);
		assertEquals(3, match.styleAdapter.getCount());
		assertEquals(View.VISIBLE, match.specialFooterView.getVisibility());

		shadowOf(Looper.getMainLooper()).idle();
		// An album row opens Match_SpecialActivity with its title and col_album_id.
		match.specialListView.getChildAt(0).findViewById(R.id.ll).performClick();
		Intent intent = shadowOf(match).getNextStartedActivity();
		assertEquals(Match_SpecialActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("春日碎花", intent.getStringExtra("title"));
		assertEquals("201", intent.getStringExtra("col_album_id"));
	}

	/** The lottery banners on each resume and on a pull; a banner opens the login page. */
	@Test
	public void changePageLoadsBannersOnResumeAndPullAndOpensTheLottery() {
		// The three states are cleared first, which shows that the banner load itself sets them to
		// "true".
		ScreenUtils.setLotteryOpenState(null);
		ScreenUtils.setLoginState(null);
		ScreenUtils.setTokenState(null);
		MatchActivity match = openTab("match");
		match.findViewById(R.id.tv_change).performClick();
		waitUntil(() -> match.changeAdapter != null);
		assertEquals(2, match.changeAdapter.getCount());
		assertEquals("true", ScreenUtils.getLotteryOpenState());
		assertEquals("true", ScreenUtils.getLoginState());
		assertEquals("true", ScreenUtils.getTokenState());

		MatchChangeAdapter first = match.changeAdapter;
		ScreenUtils.setLotteryOpenState(null);
		// A pause followed by a resume reloads the banners into a new adapter and sets the states
		// again.
		new Instrumentation().callActivityOnPause(match);
		new Instrumentation().callActivityOnResume(match);
		waitUntil(() -> match.changeAdapter != first && ScreenUtils.getLotteryOpenState() != null);

		MatchChangeAdapter second = match.changeAdapter;
		shadowOf(Looper.getMainLooper()).idle();
		pull(match.changeListView);
		waitUntil(() -> match.changeAdapter != second);
		assertEquals(2, match.changeAdapter.getCount());

		shadowOf(Looper.getMainLooper()).idle();
		View banner = match.changeListView.getChildAt(0).findViewById(R.id.ll);
		banner.performClick();
		assertEquals(HuodongLoginWebActivity.class.getName(),
				shadowOf(match).getNextStartedActivity().getComponent().getClassName());
		// Offline, a banner tap starts nothing and shows a warning.
		offline(match);
		banner.performClick();
		assertNull(shadowOf(match).getNextStartedActivity());
		assertEquals("目前网络不稳定，请稍后再试...", ShadowToast.getTextOfLatestToast());
	}

	/** Tab texts and swipes switch page and bar; the stored dot flag clears for good. */
	@Test
	public void tabsSwitchPagesAndTheDotFlagClearsOnTheChangePage() {
		// A stored ishdFlag of true makes the bar use its "_dot" drawables on the first three
		// pages.
		RuntimeEnvironment.getApplication().getSharedPreferences("hdFlag", Context.MODE_PRIVATE).edit()
				.putBoolean("ishdFlag", true).commit();
		MatchActivity match = openTab("match");
		View bar = match.findViewById(R.id.ll_navigation_bar);
		assertEquals(R.drawable.navigation_bar_01_dot, background(bar));
		match.findViewById(R.id.tv_style).performClick();
		assertEquals(1, match.viewPager.getCurrentItem());
		assertEquals(R.drawable.navigation_bar_02_dot, background(bar));
		match.viewPager.setCurrentItem(2);
		assertEquals(R.drawable.navigation_bar_03_dot, background(bar));
		// Showing the change page draws the bar without a dot and writes false to ishdFlag.
		match.findViewById(R.id.tv_change).performClick();
		assertEquals(3, match.viewPager.getCurrentItem());
		assertEquals(R.drawable.navigation_bar_04, background(bar));
		match.findViewById(R.id.tv_choice).performClick();
		assertEquals(0, match.viewPager.getCurrentItem());
		assertEquals(R.drawable.navigation_bar_01, background(bar));
		assertFalse(match.getSharedPreferences("hdFlag", Context.MODE_PRIVATE).getBoolean("ishdFlag", true));

		// A second open reads the cleared flag, so the plain drawables appear from the start.
		MatchActivity again = openTab("match");
		View againBar = again.findViewById(R.id.ll_navigation_bar);
		assertEquals(R.drawable.navigation_bar_01, background(againBar));
		again.viewPager.setCurrentItem(1);
		assertEquals(R.drawable.navigation_bar_02, background(againBar));
		again.findViewById(R.id.tv_special).performClick();
		assertEquals(2, again.viewPager.getCurrentItem());
		assertEquals(R.drawable.navigation_bar_03, background(againBar));
	}

	/** Community page (offline: toast), jifen icon from the switch, Back twice exits. */
	@Test
	public void communityJifenAndBackTwice() {
		MatchActivity match = openTab("match");
		// The jifen icon only becomes visible once the switch load has answered.
		waitUntil(() -> match.jifenIcon.getVisibility() == View.VISIBLE);

		View community = match.findViewById(R.id.iv_weishequ);
		community.performClick();
		// community opens WebActivity with flag 2005 and wsqUrl. Offline, it warns and starts
		// nothing.
		Intent intent = shadowOf(match).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(2005, intent.getIntExtra("flag", 0));
		assertEquals(ApiUrls.wsqUrl, intent.getStringExtra("url"));
		offline(match);
		community.performClick();
		assertNull(shadowOf(match).getNextStartedActivity());
		assertEquals("目前网络不稳定，请稍后再试...", ShadowToast.getTextOfLatestToast());

		// The first Back only shows a toast, and the second one finishes the activity.
		match.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(match.isFinishing());
		match.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(match.isFinishing());
	}

	/** Error paths: a style tap before the styles load warns; a failed load (1001) hides the special loading view. */
	@Test
	public void failedLoadsOnTheMatchTab() throws Exception {
		serverDown();
		MatchActivity match = openTab("match");
		// With no server, a style text tapped before the styles load starts nothing and warns. The
		// special page hides its loading view once its load fails, and styleItems stays null.
		match.findViewById(R.id.tv_style).performClick();
		match.findViewById(R.id.tv1_1).performClick();
		assertNull(shadowOf(match).getNextStartedActivity());
		assertEquals("网络未打开！请检查网络连接...", ShadowToast.getTextOfLatestToast());
		waitUntil(() -> match.specialLoadingLayout.getVisibility() == View.GONE
				&& ShadowToast.showedToast("当前网络无数据可加载..."));
		assertNull(match.styleItems);
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/** The list's (only) footer row. */
	static View footer(ListView list) {
		// The footer sits at the last position of the list's adapter, which returns the footer
		// view there.
		return list.getAdapter().getView(list.getCount() - 1, null, list);
	}

	/** Scrolls to the last row and lets the list lay out, which reports the end. */
	static void scrollToEnd(ListView list) {
		// setSelection only takes effect when the main looper runs the layout, hence the idle.
		list.setSelection(list.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger pulls the list down from its top. */
	static void pull(View list) {
		// All three events share one down time. The move comes 100 ms later at y 400, and the up
		// 100 ms after that, so the finger drags 395 pixels from near the top edge.
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 5, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, 400, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 50, 400, 0));
	}
}
