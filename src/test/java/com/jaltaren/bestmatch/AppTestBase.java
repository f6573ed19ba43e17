package com.jaltaren.bestmatch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TabHost;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTabHost;

import java.util.function.BooleanSupplier;

import apistub.ApiServer;

/**
 * Runs the API stand-in on a free loopback port for each test and points the app at it through
 * the JVM's proxy settings; opens screens the way the app and its tab host do.
 */
public abstract class AppTestBase {

	@Before
	public void startServer() throws Exception {
		int port = ApiServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	@After
	public void stopServer() {
		ApiServer.stop();
	}

	/** Runs the main looper, letting worker threads post to it, until the condition holds. */
	static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not reached in 10 s");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Starts the tab bar and opens the given tab's activity from its tab intent, as the host does. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T openTab(String tag) {
		TabBarActivity tabBar = Robolectric.buildActivity(TabBarActivity.class).setup().get();
		TabHost tabHost = tabBar.getTabHost();
		tabHost.setCurrentTabByTag(tag);
		return (T) currentTab(tabHost);
	}

	static Activity currentTab(TabHost tabHost) {
		Intent intent = ((ShadowTabHost.ShadowTabSpec) shadowOf(shadowOf(tabHost).getCurrentTabSpec()))
				.getContentAsIntent();
		return open(intent);
	}

	/** Opens the activity that the given one started last. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T follow(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			throw new AssertionError("no activity started");
		}
		return (T) open(intent);
	}

	@SuppressWarnings("unchecked")
	static Activity open(Intent intent) {
		try {
			Class<? extends Activity> type = (Class<? extends Activity>) Class
					.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}
}
