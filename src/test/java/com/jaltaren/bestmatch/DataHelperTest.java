/*
 * Checks how DataHelper parses each kind of answer from the served data under Robolectric: paged
 * and filtered lists, on/off switches, lottery banner states, user info and joins. Each call takes
 * the application context and a URL built from ApiUrls. It returns parsed beans, returns null when
 * a page or filter has no entries, and throws on a 404, a body of the wrong shape or an
 * unreachable server. The join test changes what a later fetchUserInfo returns, so the order of
 * its calls matters.
 */
package com.jaltaren.bestmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.jaltaren.bestmatch.image.ImageLoader;
import com.jaltaren.bestmatch.model.MatchChangeBean;
import com.jaltaren.bestmatch.model.MatchChoiceBean;
import com.jaltaren.bestmatch.model.Product;
import com.jaltaren.bestmatch.model.UserInfo;
import com.jaltaren.bestmatch.net.DataHelper;
import com.jaltaren.bestmatch.state.ApiUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Each kind of answer as DataHelper reads it from the API stand-in, the error path, ImageLoader. */
@RunWith(RobolectricTestRunner.class)
public class DataHelperTest extends AppTestBase {

	/**
	 * The "tk2015" part of this token is what the tests replace to get an unknown token.
	 */
	static final String TOKEN_URL = "http://app.api.dealsapp.example/sx/devteam/h5gai/chouJiangIndex/reTao.php?token=tk20150601a7&app_id=" + ApiUrls.appId;
	/**
	 * JUnit builds a new test instance for each test method, so no helper is shared between tests.
	 */
	final DataHelper helper = new DataHelper();
	final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void pagedList() throws Exception {
		// Pages 1 and 3 each hold six entries and start with different content ids. Page 4 lies
		// past the end, and getStyleItems returns null for it rather than an empty list.
		List<MatchChoiceBean> first = helper.getStyleItems(context, ApiUrls.jingxuanUrl + "page=1");
		List<MatchChoiceBean> third = helper.getStyleItems(context, ApiUrls.jingxuanUrl + "page=3");
		assertEquals(6, first.size());
		assertEquals(6, third.size());
		assertTrue(!first.get(0).getContentId().equals(third.get(0).getContentId()));
		assertNull(helper.getStyleItems(context, ApiUrls.jingxuanUrl + "page=4"));
	}

	@Test
	public void filteredList() throws Exception {
		// Appending 3 to listApiUrl selects category 3, and every parsed product carries that
		// category as the string "3".
		List<Product> men = helper.loadProductList(ApiUrls.listApiUrl + 3, context);
		assertTrue(men.size() > 0);
		for (Product p : men) {
			assertEquals("3", p.getCategory());
		}
		// cid=0 yields five ads, and cid=9 matches none, which loadAdList reports as null.
		assertEquals(5, helper.loadAdList(context, ApiUrls.specialTopicUrl + "x&cid=0").size());
		assertNull(helper.loadAdList(context, ApiUrls.specialTopicUrl + "x&cid=9"));
	}

	@Test
	public void switchesAndLotteryValues() throws Exception {
		assertTrue(helper.fetchJifenSwitch(context));
		assertTrue(helper.isMerchantOpen(context, ApiUrls.recommendUrl));
		// Of the two banners returned, the second carries the three lottery state strings, all
		// "true".
		List<MatchChangeBean> banners = helper.fetchChangeItems(context, ApiUrls.choujiangSwitchUrl + "&app_channel=c&app_oid=o");
		assertEquals(2, banners.size());
		assertEquals("true", banners.get(1).getLotteryOpenState());
		assertEquals("true", banners.get(1).getLoginState());
		assertEquals("true", banners.get(1).getTokenState());
	}

	@Test
	public void user() throws Exception {
		UserInfo user = helper.fetchUserInfo(context, TOKEN_URL);
		assertEquals("true", user.getResult());
		assertEquals("13812345678", user.getPhone());
		assertEquals("128", user.getJoinCount());
		assertEquals("no", user.getJoinStatus());
		// A broken token still parses without an exception, with result "false".
		assertEquals("false", helper.fetchUserInfo(context, TOKEN_URL.replace("tk2015", "xx")).getResult());
	}

	@Test
	public void joinTwice() throws Exception {
		String join = ApiUrls.choujiangDbUrl + "&phone=13812345678&app_oid=o";
		// A second join with the same phone is refused: joinLottery returns false instead of
		// throwing.
		assertTrue(helper.joinLottery(context, join));
		assertTrue(!helper.joinLottery(context, join));
		// The accepted join shows in the user info, with the count going from 128 to 129 and the
		// status from "no" to "yes".
		UserInfo user = helper.fetchUserInfo(context, TOKEN_URL);
		assertEquals("129", user.getJoinCount());
		assertEquals("yes", user.getJoinStatus());
	}

	@Test
	public void errorsThrow() throws Exception {
		// 404 (unknown product), a body of the wrong shape, and no server at all
		assertThrows(Exception.class, () -> helper.fetchTitle(context, "nope"));
		// switchUrl answers with a body that fetchMatchItems cannot parse, so the call throws.
		assertThrows(Exception.class, () -> helper.fetchMatchItems(context, ApiUrls.switchUrl));
		serverDown();
		assertThrows(Exception.class, () -> helper.fetchJifenSwitch(context));
	}

	@Test
	public void imageLoaderShowsStubThenBitmap() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ImageView view = new ImageView(activity);
		new ImageLoader(activity).displayImage("http://img.dealsapp.example/img/z1.png", activity, view, 400, R.drawable.stub);
		// The stub is read straight after displayImage returns, so it is set before any download
		// finishes.
		Drawable stub = view.getDrawable();
		assertEquals(R.drawable.stub, shadowOf(stub).getCreatedFromResId());
		// The bitmap arrives later, so the test waits for the drawable to change.
		waitUntil(() -> view.getDrawable() != stub);
		assertNotSame(stub, view.getDrawable());
		assertTrue(((BitmapDrawable) view.getDrawable()).getBitmap() != null);
	}
}
