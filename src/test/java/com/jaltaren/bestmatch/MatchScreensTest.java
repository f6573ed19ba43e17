/*
 * Covers the screens that the Match tab opens: a style's outfits, an outfit's products on two
 * screens, an album, and the favourites list under the Me tab. Data passes from tab to screen in
 * intent extras such as content_id, count and pic_url, and each screen loads its own list.
 * Collecting writes to CollectStore, which reopened screens and the favourites list then read. The
 * scroll and pull helpers come from MatchTabTest. The last test turns the server off part way
 * through, so screens opened afterwards fail at once, while an open one fails on its next page.
 */
package com.jaltaren.bestmatch;

import static com.jaltaren.bestmatch.MatchTabTest.END;
import static com.jaltaren.bestmatch.MatchTabTest.pull;
import static com.jaltaren.bestmatch.MatchTabTest.scrollToEnd;
import static com.jaltaren.bestmatch.MatchTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltaren.bestmatch.db.CollectStore;
import com.jaltaren.bestmatch.model.Product;
import com.jaltaren.bestmatch.state.ApiUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The screens behind the Match tab and their failed loads. */
@RunWith(RobolectricTestRunner.class)
public class MatchScreensTest extends AppTestBase {

	/** Opens the Match tab and its style page once the styles are in. */
	private static MatchActivity matchWithStyles() {
		MatchActivity match = openTab("match");
		// A style text only opens once styleItems is in, so the test waits for it first.
		waitUntil(() -> match.styleItems != null && match.choiceAdapter != null);
		match.findViewById(R.id.tv_style).performClick();
		return match;
	}

	/** A style's outfits page by page, end, top, pull, a cell, back. */
	@Test
	public void styleScreenPagesRefreshesAndOpensAnOutfit() {
		MatchActivity match = matchWithStyles();
		// tv1_2 is the second style text, whose title is "通勤".
		match.findViewById(R.id.tv1_2).performClick();
		Match_StyleActivity style = follow(match);
		assertEquals("通勤", ((TextView) style.findViewById(R.id.title)).getText().toString());
		waitUntil(() -> style.adapter != null);
		assertEquals(6, style.items.size());
		ListView list = style.listView;

		// page holds the next page to ask for. It is 2 after the first load and 3 after the
		// second, which added one outfit.
		scrollToEnd(list);
		waitUntil(() -> style.items.size() == 7);
		assertEquals(3, style.page);
		// The next page is empty, so the footer hides, the END toast shows and the list stays at
		// seven.
		scrollToEnd(list);
		waitUntil(() -> style.footerView.getVisibility() == View.GONE);
		assertEquals(END, ShadowToast.getTextOfLatestToast());
		assertEquals(7, style.items.size());

		style.findViewById(R.id.top).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, list.getFirstVisiblePosition());
		// A pull reloads page 1, giving six items, page back at 2 and the footer shown again.
		pull(list);
		waitUntil(() -> style.items.size() == 6 && style.page == 2);
		assertEquals(View.VISIBLE, style.footerView.getVisibility());

		shadowOf(Looper.getMainLooper()).idle();
		// An outfit cell opens Match_Style_CatActivity and passes the product count as "count",
		// where the choice page uses "count_num".
		list.getChildAt(0).findViewById(R.id.iv1).performClick();
		Intent intent = shadowOf(style).getNextStartedActivity();
		assertEquals(Match_Style_CatActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://img.dealsapp.example/img/o1001.png", intent.getStringExtra("pic_url"));
		assertEquals("80", intent.getStringExtra("love"));
		assertEquals("1001", intent.getStringExtra("content_id"));
		assertEquals("3", intent.getStringExtra("count"));

		style.findViewById(R.id.back).performClick();
		assertTrue(style.isFinishing());
	}

	/** Match_ChoiceActivity: header, products, a product's page, collect kept and listed. */
	@Test
	public void choiceScreenShowsProductsAndCollectsTheOutfit() {
		MatchActivity match = openTab("match");
		waitUntil(() -> match.choiceAdapter != null);
		match.choiceListView.getChildAt(0).findViewById(R.id.iv1).performClick();
		Match_ChoiceActivity choice = follow(match);
		// Row 0 is the header, so more than one child means at least one product row is laid out.
		waitUntil(() -> choice.adapter != null && loaded(choice.listView));
		ImageView header = (ImageView) choice.listView.getChildAt(0).findViewById(R.id.iv);
		waitUntil(() -> icon(header) != R.drawable.stub);
		// The three rows are products only; the header is not counted.
		assertEquals(3, choice.adapter.getCount());
		View row = choice.adapter.getView(0, null, choice.listView);
		assertEquals("纯棉白色T恤", text(row, R.id.tv1));
		assertEquals("￥39.00", text(row, R.id.tv2));
		// The bottom bar is hidden on the first row and shown on the third, which is the last.
		assertEquals(View.GONE, row.findViewById(R.id.ll_bottom).getVisibility());
		assertEquals(View.VISIBLE, choice.adapter.getView(2, null, choice.listView)
				.findViewById(R.id.ll_bottom).getVisibility());

		// A product row opens WebActivity with flag 2001, the item's goto URL, and the product
		// itself as a Serializable extra.
		row.findViewById(R.id.ll).performClick();
		Intent intent = shadowOf(choice).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(2001, intent.getIntExtra("flag", 0));
		assertEquals(ApiUrls.itemGotoUrl + "41007", intent.getStringExtra("url"));
		assertEquals("41007", ((Product) intent.getSerializableExtra("bean")).getId());

		// The icon is collect when the outfit is not kept and collect_s when it is.
		assertEquals(R.drawable.collect, icon(choice.collectView));
		choice.collectView.performClick();
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.collect_s, icon(choice.collectView));
		// open() starts the screen again from the same intent. Its icon comes from the stored
		// state, not from the earlier tap.
		Match_ChoiceActivity reopened = (Match_ChoiceActivity) open(choice.getIntent());
		assertEquals(R.drawable.collect_s, icon(reopened.collectView));

		MeActivity me = openTab("me");
		// tv_1_3 on the Me tab opens the collected outfits; there is one here, and its cell opens
		// the same content id.
		me.findViewById(R.id.tv_1_3).performClick();
		Collect_MatchActivity favourites = follow(me);
		shadowOf(Looper.getMainLooper()).idle();
		ListView loves = (ListView) favourites.findViewById(R.id.mclv_match);
		assertEquals(1, loves.getAdapter().getCount());
		loves.getChildAt(0).findViewById(R.id.iv1).performClick();
		assertEquals("1001", shadowOf(favourites).getNextStartedActivity().getStringExtra("content_id"));

		// Uncollecting from the reopened screen removes the entry, so getLoveByContentId returns
		// null.
		reopened.collectView.performClick();
		assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.collect, icon(reopened.collectView));
		assertNull(new CollectStore(reopened).getLoveByContentId("1001"));
	}

	/** Match_Style_CatActivity: its products and the collect with the outfit's count. */
	@Test
	public void styleCatScreenShowsProductsAndCollectsTheOutfit() {
		MatchActivity match = matchWithStyles();
		match.findViewById(R.id.tv1_2).performClick();
		Match_StyleActivity style = follow(match);
		waitUntil(() -> style.adapter != null);
		shadowOf(Looper.getMainLooper()).idle();
		style.listView.getChildAt(0).findViewById(R.id.iv1).performClick();
		Match_Style_CatActivity cat = follow(style);
		waitUntil(() -> cat.adapter != null && loaded(cat.listView));
		assertEquals(3, cat.adapter.getCount());
		assertEquals("￥69.00", text(cat.adapter.getView(1, null, cat.listView), R.id.tv2));

		cat.collectView.performClick();
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.collect_s, icon(cat.collectView));
		// This screen stores the outfit together with the count it received as "count".
		assertEquals("3", new CollectStore(cat).getLoveByContentId("1001").getCountNum());
		Match_Style_CatActivity reopened = (Match_Style_CatActivity) open(cat.getIntent());
		assertEquals(R.drawable.collect_s, icon(reopened.collectView));
		reopened.collectView.performClick();
		assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
		assertNull(new CollectStore(cat).getLoveByContentId("1001"));
	}

	/** An album's outfits, a cell, top, back. */
	@Test
	public void specialScreenShowsTheAlbumsOutfits() {
		MatchActivity match = openTab("match");
		match.findViewById(R.id.tv_special).performClick();
		waitUntil(() -> match.styleAdapter != null);
		shadowOf(Looper.getMainLooper()).idle();
		// The first album row opens the album screen.
		match.specialListView.getChildAt(0).findViewById(R.id.ll).performClick();
		Match_SpecialActivity special = follow(match);
		assertEquals("春日碎花", ((TextView) special.findViewById(R.id.title)).getText().toString());
		waitUntil(() -> special.adapter != null);
		assertEquals(4, special.adapter.getCount());
		assertEquals(View.GONE, special.loadingLayout.getVisibility());

		shadowOf(Looper.getMainLooper()).idle();
		special.listView.getChildAt(0).findViewById(R.id.iv1).performClick();
		Intent intent = shadowOf(special).getNextStartedActivity();
		assertEquals(Match_ChoiceActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("1001", intent.getStringExtra("content_id"));
		// Album cells open Match_ChoiceActivity and pass the count as "count_num".
		assertEquals("3", intent.getStringExtra("count_num"));

		// The list is scrolled away first, so that top has something to undo.
		special.listView.setSelection(3);
		shadowOf(Looper.getMainLooper()).idle();
		special.findViewById(R.id.top).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, special.listView.getFirstVisiblePosition());
		special.findViewById(R.id.back).performClick();
		assertTrue(special.isFinishing());
	}

	/** Failed loads (1001) on each screen do what its handler says. */
	@Test
	public void failedLoadsOnTheScreens() throws Exception {
		MatchActivity match = matchWithStyles();
		match.findViewById(R.id.tv1_2).performClick();
		Match_StyleActivity style = follow(match);
		waitUntil(() -> style.adapter != null && match.styleAdapter != null);
		// From here no request is answered. The style screen that is already open keeps its six
		// items.
		serverDown();

		// a failed first page only warns
		ShadowToast.reset();
		// A new style screen whose first page fails only warns, and its footer stays shown.
		match.findViewById(R.id.tv1_1).performClick();
		Match_StyleActivity failedStyle = follow(match);
		waitUntil(() -> ShadowToast.showedToast("当前网络无数据可加载..."));
		assertEquals(View.VISIBLE, failedStyle.footerView.getVisibility());

		ShadowToast.reset();
		// The tab moves to the special page so its first row can be tapped. The album screen then
		// hides its loading view and warns.
		match.viewPager.setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		match.specialListView.getChildAt(0).findViewById(R.id.ll).performClick();
		Match_SpecialActivity special = follow(match);
		waitUntil(() -> special.loadingLayout.getVisibility() == View.GONE);
		assertTrue(ShadowToast.showedToast("当前网络无数据可加载..."));

		ShadowToast.reset();
		// The choice screen warns, keeps its loading view shown and never builds an adapter.
		match.choiceListView.getChildAt(0).findViewById(R.id.iv1).performClick();
		Match_ChoiceActivity choice = follow(match);
		waitUntil(() -> ShadowToast.showedToast("当前网络无数据可加载..."));
		assertEquals(View.VISIBLE, choice.loadingLayout.getVisibility());
		assertNull(choice.adapter);

		// a failed next page counts as the end; the list, still at its end, asks once more
		ShadowToast.reset();
		scrollToEnd(style.listView);
		waitUntil(() -> ShadowToast.shownToastCount() == 4);
		assertEquals(END, ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, style.footerView.getVisibility());
		// The failed pages add nothing; the six items loaded before the server went down remain.
		assertEquals(6, style.items.size());
	}

	/** The list has laid out its rows. */
	private static boolean loaded(ListView list) {
		return list.getChildCount() > 1;
	}

	private static int icon(ImageView view) {
		// This is the resource the image was made from. A downloaded bitmap was not made from one,
		// so it differs from R.drawable.stub.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}
}
