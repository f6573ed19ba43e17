/*
 * Drives the whole app inside Robolectric. It builds WelcomeActivity, lets its delayed work run,
 * follows the intent it fires to TabBarActivity, then clicks each bottom radio and builds the
 * activity behind the selected tab. For every tab it pumps the main looper while worker threads
 * answer, dumps the visible texts depth-first to standard output and renders the decor view into a
 * PNG. Its data comes from ApiServer through the proxy settings that AppTestBase applies before
 * start runs.
 */
package com.jaltaren.bestmatch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start here (not a test: surefire's default includes skip it). Run with
 * `mvn -q test -Dtest=AppStart`: opens the welcome screen, follows it to the tabs, opens the Match
 * four tabs in turn against the API stand-in, prints the texts each shows and saves
 * target/start-TAG.png for each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

	@Test
	public void start() throws Exception {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// Advances the main looper's clock two seconds, so anything the welcome screen posted with
		// a delay up to that runs; follow throws if no activity was started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		TabBarActivity tabBar = follow(welcome);
		int[] radios = { R.id.radio_match, R.id.radio_buy, R.id.radio_find, R.id.radio_me };
		for (int radio : radios) {
			tabBar.findViewById(radio).performClick();
			String tag = tabBar.getTabHost().getCurrentTabTag();
			Activity screen = currentTab(tabBar.getTabHost());
			// About 1.5 s of idle-and-sleep cycles: each sleep lets loader threads finish and
			// post, and the next idle runs those posts.
			for (int i = 0; i < 60; i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(25);
			}
			System.out.println("== Tab \"" + tag + "\" (" + screen.getClass().getSimpleName() + ") shows:");
			View root = screen.getWindow().getDecorView();
			print(root);
			// The decor view must already be laid out, since createBitmap throws for a zero width
			// or height.
			Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(picture));
			try (FileOutputStream out = new FileOutputStream("target/start-" + tag + ".png")) {
				picture.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("   saved target/start-" + tag + ".png");
		}
	}

	private static void print(View view) {
		// A hidden or gone view is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
