/*
 * Robolectric tests for the welcome screen's timed jump to TabBarActivity and the four tabs it
 * hosts, driven by advancing the main looper's clock. The jump follows the lifecycle: pausing
 * cancels it and resuming schedules it once.
 */
package com.jaltaren.bestmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TabHost;

import com.jaltaren.bestmatch.state.ScreenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

	@Test
	public void welcomeOpensTheFourTabsWithMatchFirst() {
		// Set to 1 first so the next check proves Welcome overwrote it with the display width.
		ScreenUtils.setScreenWidth(1);
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertEquals(welcome.getResources().getDisplayMetrics().widthPixels, ScreenUtils.getScreenWidth());
		// Nothing is started at 1900 ms and TabBarActivity is at 2000 ms, so the jump fires
		// between them.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertEquals(null, shadowOf(welcome).peekNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		TabBarActivity tabBar = follow(welcome);
		assertTrue(welcome.isFinishing());
		TabHost tabHost = tabBar.getTabHost();
		assertEquals("match", tabHost.getCurrentTabTag());
		// The loop ends on match so the current tab is Match again for the check after it.
		for (String tag : new String[] { "buy", "find", "me", "match" }) {
			tabHost.setCurrentTabByTag(tag);
			assertEquals(tag, tabHost.getCurrentTabTag());
		}
		assertTrue(currentTab(tabHost) instanceof MatchActivity);
		// The radio buttons switch the tab host that ScreenUtils holds.
		tabBar.findViewById(R.id.radio_find).performClick();
		assertEquals("find", ScreenUtils.getTabHost().getCurrentTabTag());
		assertTrue(currentTab(tabHost) instanceof FindActivity);
	}

	/** Leaving the welcome screen cancels its jump; coming back schedules just one. */
	@Test
	public void welcomeJumpsOnceAfterLeavingAndComingBack() {
		ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
		// Pause then resume must leave exactly one jump: one start after 2000 ms, and a second
		// read finds nothing.
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertTrue(shadowOf(controller.get()).getNextStartedActivity() != null);
		assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());

		WelcomeActivity left = Robolectric.buildActivity(WelcomeActivity.class).setup().pause().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals(null, shadowOf(left).getNextStartedActivity());
	}
}
