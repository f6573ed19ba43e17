/*
 * Before each test, starts ApiServer on a free port and sets http.proxyHost and http.proxyPort.
 * Every HttpURLConnection the app opens then goes through that port, whatever host ApiUrls names.
 * The other helpers reshape this wiring: serve restarts the server on altered data, serverDown
 * aims the proxy at a closed port, and offline empties the shadow ConnectivityManager. The opening
 * helpers build activities from the intents the app or tab host would hand over, and waitUntil
 * pumps the main looper while background loads finish.
 */
package com.jaltaren.bestmatch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TabHost;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTabHost;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;

/**
 * Runs the API stand-in on a free loopback port for each test and points the app at it through
 * the JVM's proxy settings; opens screens the way the app and its tab host do.
 */
public abstract class AppTestBase {

	@Before
	public void startServer() throws Exception {
		// Port 0 asks for any free port; the returned port is the one the proxy setting needs.
		int port = ApiServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	@After
	public void stopServer() {
		// The proxy properties stay set after stopping; the next @Before overwrites the port.
		ApiServer.stop();
	}

	/** The data file the API stand-in serves. */
	static JSONObject data() throws Exception {
		// The path is relative to the working directory, so tests must run from the directory that
		// holds stubs.
		return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8));
	}

	/** Restarts the API stand-in on the given data. */
	static void serve(JSONObject data) throws Exception {
		Path file = Files.createTempFile("data", ".json");
		Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
		// The old server stops first. apistub.data is set only around this one start call and is
		// cleared even when start throws.
		ApiServer.stop();
		System.setProperty("apistub.data", file.toString());
		try {
			System.setProperty("http.proxyPort", String.valueOf(ApiServer.start(0)));
		} finally {
			System.clearProperty("apistub.data");
		}
	}

	/** Points the app at a closed loopback port: every load fails. */
	static void serverDown() throws IOException {
		// Binds a free loopback port and closes it at once, so connections through that proxy port
		// are refused and every load fails with an IOException.
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
		}
	}

	/** The device has no network. */
	static void offline(Context context) {
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
	}

	/** Runs the main looper, letting worker threads post to it, until the condition holds. */
	static void waitUntil(BooleanSupplier condition) {
		// Ten-second limit. The condition is checked right after each idle, so posts from finished
		// worker threads are seen before the deadline is tested.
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
				// The sleep gives worker threads real time to run between idles.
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
		// The tab's activity is built below by currentTab from its spec's intent, a new instance
		// on every call.
		tabHost.setCurrentTabByTag(tag);
		return (T) currentTab(tabHost);
	}

	static Activity currentTab(TabHost tabHost) {
		// Reads the intent that the current tab spec was given as its content.
		Intent intent = ((ShadowTabHost.ShadowTabSpec) shadowOf(shadowOf(tabHost).getCurrentTabSpec()))
				.getContentAsIntent();
		return open(intent);
	}

	/** Opens the activity that the given one started last. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T follow(Activity from) {
		// getNextStartedActivity removes the intent it returns, so a second follow needs another
		// start.
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			throw new AssertionError("no activity started");
		}
		return (T) open(intent);
	}

	@SuppressWarnings("unchecked")
	static Activity open(Intent intent) {
		try {
			// The intent must name an explicit component; setup takes the activity through create,
			// start and resume before it is returned.
			Class<? extends Activity> type = (Class<? extends Activity>) Class
					.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}
}
