/*
 * Robolectric tests for push messages: a push arrives as the push library's broadcast, is stored
 * in CollectStore with a timestamp and sets tip in the Flag preferences, which the Me tab shows as
 * a red dot. openMessages reaches MessageActivity through the Me icon, which also clears the dot;
 * the list, delete mode and empty image are checked against the store. UmengWebActivity is opened
 * directly to check the pushed page and its exits to WelcomeActivity.
 */
package com.jaltaren.bestmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltaren.bestmatch.db.CollectStore;
import com.jaltaren.bestmatch.jpush.PushMessageReceiver;
import com.jaltaren.bestmatch.model.MessageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** Push messages, the red dot, the message screens and the pushed page. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends AppTestBase {

	/** Sends the push service's custom-message broadcast to the app, as the push service does. */
	private static void push(String message) {
		Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
		intent.putExtra(JPushInterface.EXTRA_MESSAGE, message);
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		// Idling the main looper runs the receiver before push returns, so callers can assert on
		// the store and toasts right away.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int resId(android.graphics.drawable.Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static MessageActivity openMessages() {
		MeActivity me = openTab("me");
		me.messageIcon.performClick();
		return follow(me);
	}

	/** The manifest's receiver stores the message with its time, sets the dot, Match in front shows it. */
	@Test
	public void pushMessageIsStoredAndShown() {
		Application app = RuntimeEnvironment.getApplication();
		Intent broadcast = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
		// Only a receiver registered for this action gets pushes; this asserts PushMessageReceiver
		// is one of them.
		assertTrue(shadowOf(app).getReceiversForIntent(broadcast).stream()
				.anyMatch(r -> r instanceof PushMessageReceiver));
		// Match is opened first so it is in front, the case in which the message is toasted.
		openTab("match");
		push("新品上架");
		List<MessageBean> stored = new CollectStore(app).getMessages();
		assertEquals(1, stored.size());
		assertEquals("新品上架", stored.get(0).getMsg());
		// The stored time is the failure message so a mismatch shows it; the pattern needs a
		// four-digit year and two-digit month, day, hour, minute and second.
		assertTrue(stored.get(0).getTime(), stored.get(0).getTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		assertTrue(app.getSharedPreferences("Flag", 0).getBoolean("tip", false));
		assertEquals("message : 新品上架\n", ShadowToast.getTextOfLatestToast());

		// The static flag is cleared by hand; the second push must still be stored but add no
		// toast.
		MatchActivity.isForeground = false; // the Match tab left the front
		int toasts = ShadowToast.shownToastCount();
		push("第二条");
		assertEquals(2, new CollectStore(app).getMessages().size());
		assertEquals(toasts, ShadowToast.shownToastCount());
	}

	/** A new message shows the red dot; tapping opens the messages and clears it for good. */
	@Test
	public void redDotUntilMessagesOpened() {
		push("新品上架");
		MeActivity me = openTab("me");
		assertEquals(R.drawable.message_new_bg_selector, resId(me.messageIcon.getBackground()));
		me.messageIcon.performClick();
		assertTrue(follow(me) instanceof MessageActivity);
		// Checked on the same Me screen and then on a newly opened one, so the cleared dot
		// outlives the view that was tapped.
		assertEquals(R.drawable.message_bg_selector, resId(me.messageIcon.getBackground()));
		MeActivity again = openTab("me");
		assertEquals(R.drawable.message_bg_selector, resId(again.messageIcon.getBackground()));
	}

	/** Newest first, a message's page, delete mode and back, add-QQ, back. */
	@Test
	public void messageListAndContent() {
		CollectStore store = new CollectStore(RuntimeEnvironment.getApplication());
		// The older message goes in first, so the later time at position 0 proves newest-first
		// order.
		store.insertMessage("2015-06-01 10:00:00", "第一条");
		store.insertMessage("2015-06-02 10:00:00", "第二条");
		MessageActivity messages = openMessages();
		ListView list = messages.findViewById(R.id.lv);
		assertEquals(2, list.getAdapter().getCount());
		View newest = list.getAdapter().getView(0, null, list);
		assertEquals("2015-06-02 10:00:00", text(newest, R.id.tv_time));
		assertEquals("第二条", text(newest, R.id.tv_msg_con));
		assertEquals(View.GONE, newest.findViewById(R.id.iv_delete).getVisibility());

		newest.findViewById(R.id.ll_btn_msg).performClick();
		Message_contentActivity content = follow(messages);
		assertEquals("2015-06-02 10:00:00", ((TextView) content.findViewById(R.id.tv_time)).getText().toString());
		assertEquals("第二条", ((TextView) content.findViewById(R.id.tv_con)).getText().toString());
		content.findViewById(R.id.back).performClick();
		assertTrue(content.isFinishing());

		ImageView right = messages.findViewById(R.id.message_right);
		// message_right toggles delete mode, showing ic_close while deleting and ic_edit
		// otherwise; rows are fetched again after each toggle because a row built before it would
		// not show the change.
		right.performClick();
		assertEquals(R.drawable.ic_close, resId(right.getDrawable()));
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.iv_delete).getVisibility());
		row.findViewById(R.id.iv_delete).performClick();
		// Deleting the newest row removes it from both the store and the adapter, leaving the
		// older message at position 0.
		assertEquals(1, store.getMessages().size());
		assertEquals("第一条", store.getMessages().get(0).getMsg());
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("第一条", text(list.getAdapter().getView(0, null, list), R.id.tv_msg_con));
		right.performClick();
		assertEquals(R.drawable.ic_edit, resId(right.getDrawable()));
		assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.iv_delete).getVisibility());

		// With checkActivities on, Robolectric fails a start that no activity handles, and the
		// screen must answer with a toast; switching it off lets the start succeed.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no QQ installed
		messages.findViewById(R.id.ll_addqq).performClick();
		assertEquals("未安装手机QQ或安装的版本不支持", ShadowToast.getTextOfLatestToast());
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
		messages.findViewById(R.id.ll_addqq).performClick();
		Intent qq = shadowOf(messages).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, qq.getAction());
		assertTrue(qq.getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url="));
		// The QR link sits percent-encoded in the url parameter, so the key's k= appears as k%3D
		// before secretKey.
		assertTrue(qq.getDataString().endsWith("k%3D" + messages.secretKey));

		messages.findViewById(R.id.back).performClick();
		assertTrue(messages.isFinishing());
	}

	/** Rule: messages with equal times both show; deleting goes by the time, so both go; empty image. */
	@Test
	public void messagesWithEqualTimes() {
		MessageActivity messages = openMessages();
		ListView list = messages.findViewById(R.id.lv);
		View empty = messages.findViewById(R.id.no_iv);
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals(View.GONE, list.getVisibility());

		CollectStore store = new CollectStore(messages);
		store.insertMessage("2015-06-01 10:00:00", "甲");
		store.insertMessage("2015-06-01 10:00:00", "乙");
		// These messages were inserted after the screen opened; entering delete mode reloads from
		// the store, which is how they appear.
		messages.findViewById(R.id.message_right).performClick();
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(2, list.getAdapter().getCount());
		// With equal times the later insert comes first.
		assertEquals("乙", text(list.getAdapter().getView(0, null, list), R.id.tv_msg_con));
		list.getAdapter().getView(1, null, list).findViewById(R.id.iv_delete).performClick();
		// Deleting row 1 removes both rows because the delete matches on time; getMessages then
		// returns null, not an empty list, and the empty image returns.
		assertEquals(null, store.getMessages());
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals(View.GONE, list.getVisibility());
	}

	/** The pushed page loads "URL"; no extras, the back button and the Back key go to Welcome. */
	@Test
	public void umengPushedPage() {
		Application app = RuntimeEnvironment.getApplication();
		String url = "http://m.dealsapp.example/push/1.html";
		Intent pushed = new Intent(app, UmengWebActivity.class).putExtra("URL", url);
		UmengWebActivity page = (UmengWebActivity) open(pushed);
		assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
		assertFalse(page.isFinishing());
		page.findViewById(R.id.back).performClick();
		goesToWelcome(page);

		UmengWebActivity other = (UmengWebActivity) open(pushed);
		assertTrue(other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		goesToWelcome(other);

		// Without the URL extra the page starts Welcome and finishes at once.
		goesToWelcome(open(new Intent(app, UmengWebActivity.class)));
	}

	private static void goesToWelcome(Activity page) {
		assertEquals(WelcomeActivity.class.getName(),
				shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		assertTrue(page.isFinishing());
	}
}
