/*
 * Drives FindActivity's search box and its tag texts. A search opens WebActivity with flag 2002
 * and the URL-encoded query, unless the text is blank or the network is off. Each tag text opens
 * Match_StyleActivity with flag 1 and the title and cun of its entry in the served JSON. Tags are
 * found by resource name, so the ids tv1_1..tv1_9 and tv2_1..tv4_18 must keep those names. Until
 * hotItems and categoryItems are loaded, or when the load finds no entries, a tag tap only shows
 * the NO_NETWORK toast.
 */
package com.jaltaren.bestmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.jaltaren.bestmatch.state.ApiUrls;
import com.jaltaren.bestmatch.state.ScreenUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;



@RunWith(RobolectricTestRunner.class)
public class FindTabTest extends AppTestBase {

	/**
	 * This is the toast a tag tap shows when its data is missing. It differs in its last words
	 * from the search button's offline toast.
	 */
	private static final String NO_NETWORK = "网络未打开！请检查网络连接...";

	/**
	 * Looks up a view by its id name at run time, so the loops can build names such as "tv3_5"
	 * instead of listing R.id fields.
	 */
	private static View text(FindActivity find, String name) {
		return find.findViewById(find.getResources().getIdentifier(name, "id", find.getPackageName()));
	}

	/**
	 * The view name serves as the assertion message, so a failure names the tag that broke. The
	 * expected title and cun come from the served JSON entry.
	 */
	private static void assertOpensStyle(FindActivity find, String view, JSONObject entry) throws Exception {
		text(find, view).performClick();
		Intent style = shadowOf(find).getNextStartedActivity();
		assertEquals(view, Match_StyleActivity.class.getName(), style.getComponent().getClassName());
		assertEquals(view, entry.getString("title"), style.getStringExtra("title"));
		assertEquals(view, entry.getString("cun"), style.getStringExtra("cun"));
		assertEquals(view, 1, style.getIntExtra("flag", 0));
	}

	@Test
	public void searchOpensTheSearchPage() {
		FindActivity find = openTab("find");
		// The search bar starts hidden, and tapping tv_search swaps it in for the title bar.
		assertEquals(View.GONE, find.searchRelLayout.getVisibility());
		find.findViewById(R.id.tv_search).performClick();
		assertEquals(View.GONE, find.titleLayout.getVisibility());
		assertEquals(View.VISIBLE, find.searchRelLayout.getVisibility());

		find.searchEdit.setText("碎花 连衣裙");
		find.findViewById(R.id.tv_btn).performClick();
		Intent page = shadowOf(find).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(2002, page.getIntExtra("flag", 0));
		// The query is form-encoded as UTF-8, with the space becoming "+", and appended to
		// ApiUrls.searchTaobaoUrl.
		assertEquals(ApiUrls.searchTaobaoUrl + "%E7%A2%8E%E8%8A%B1+%E8%BF%9E%E8%A1%A3%E8%A3%99", page.getStringExtra("url"));
		assertEquals("搜索：碎花 连衣裙", page.getStringExtra("titleContent"));

		// Offline, the same tap starts nothing and shows a warning instead.
		offline(find);
		find.findViewById(R.id.tv_btn).performClick();
		assertNull(shadowOf(find).getNextStartedActivity());
		assertEquals("网络未打开！请检查网络情况...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void emptyOrBlankSearchAsksForInput() {
		FindActivity find = openTab("find");
		find.findViewById(R.id.tv_search).performClick();
		// Both the empty string and spaces alone count as no input.
		for (String query : new String[] { "", "   " }) {
			find.searchEdit.setText(query);
			find.findViewById(R.id.tv_btn).performClick();
			assertNull(shadowOf(find).getNextStartedActivity());
			assertEquals("请输入搜索商品...", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void everyTagOpensItsStyle() throws Exception {
		FindActivity find = openTab("find");
		// Tags only open once both lists have been loaded off the main thread.
		waitUntil(() -> find.categoryItems != null && find.hotItems != null);
		JSONArray hot = data().getJSONArray("hotTags");
		JSONArray texts = data().getJSONArray("findTexts");
		for (int i = 0; i < 9; i++) {
			assertOpensStyle(find, "tv1_" + (i + 1), hot.getJSONObject(i));
		}
		// The three lower blocks hold 17, 6 and 18 texts, numbered on through categoryItems.
		int[] sizes = { 17, 6, 18 };
		// The index runs on across the blocks. tv2_1 maps to findTexts[0], tv3_1 to [17], tv4_1 to
		// [23], and tv4_18, the last, to [40].
		int index = 0;
		for (int block = 0; block < 3; block++) {
			for (int i = 1; i <= sizes[block]; i++) {
				assertOpensStyle(find, "tv" + (block + 2) + "_" + i, texts.getJSONObject(index++));
			}
		}
		// 17 + 6 + 18 = 41, so each findTexts entry was checked exactly once.
		assertEquals(41, index);
	}

	@Test
	public void tagsBeforeOrWithoutDataOnlyWarn() throws Exception {
		serverDown();
		FindActivity find = openTab("find");
		// When the load fails, the second toast is the no-data warning.
		waitUntil(() -> ShadowToast.shownToastCount() == 2);
		assertEquals("当前网络无数据可加载...", ShadowToast.getTextOfLatestToast());
		// The first and last tags of each kind all warn and start nothing.
		for (String view : new String[] { "tv1_1", "tv1_9", "tv2_1", "tv4_18" }) {
			text(find, view).performClick();
			assertNull(view, shadowOf(find).getNextStartedActivity());
			assertEquals(view, NO_NETWORK, ShadowToast.getTextOfLatestToast());
		}

		// A load that finds no entries.
		serve(data().put("hotTags", new JSONArray()).put("findTexts", new JSONArray()));
		// serve() replaces the data with both arrays empty. A fresh tab then shows a different
		// no-data toast, yet tags still only warn.
		FindActivity empty = openTab("find");
		waitUntil(() -> "当前网络无数据,请检查网络...".equals(ShadowToast.getTextOfLatestToast()));
		text(empty, "tv3_1").performClick();
		assertNull(shadowOf(empty).getNextStartedActivity());
		assertEquals(NO_NETWORK, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backSwitchesToTheBuyTab() {
		FindActivity find = openTab("find");
		// Checking radio_find first means the later switch to radio_buy can only come from the
		// Back key.
		ScreenUtils.getRadioGroup().check(R.id.radio_find);
		// Back on this tab switches the host to the "buy" tab instead of finishing the activity.
		find.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("buy", ScreenUtils.getTabHost().getCurrentTabTag());
		assertEquals(R.id.radio_buy, ScreenUtils.getRadioGroup().getCheckedRadioButtonId());
		assertFalse(find.isFinishing());
	}
}
