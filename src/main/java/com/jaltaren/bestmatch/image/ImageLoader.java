/*
 * Loads network pictures into ImageViews. Each call sets the stub at once; a new thread then
 * fetches the bytes through DataHelper and decodes them downsampled by a power of two. It
 * optionally rescales the bitmap to a given width and posts the result to the activity's UI
 * thread. All three public entry points lead into load, and the loader keeps no cache of its own,
 * so every call starts a new fetch.
 */
package com.jaltaren.bestmatch.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.jaltaren.bestmatch.net.DataHelper;

/**
 * Shows the stub drawable at once, downloads the picture on a worker thread and then shows it on
 * the UI thread. A failed download leaves the stub.
 */
public class ImageLoader {

	private final Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

	public void displayImage(String url, Activity activity, ImageView view, int size, int stubId) {
		load(url, activity, view, size, stubId, 0);
	}

	/** As displayImage, then scaled to width, keeping the picture's proportions. */
	public void displayImageScaled(String url, Activity activity, ImageView view, int size, int stubId, int mode, int width) {
		load(url, activity, view, size, stubId, width);
	}

	public void displayImageWithMode(String url, Activity activity, ImageView view, int size, int stubId, String mode) {
		load(url, activity, view, size, stubId, 0);
	}

	/** size bounds the decoded width (halved while still at least size); width 0 keeps the decoded size. */
	private void load(final String url, final Activity activity, final ImageView view, final int size, int stubId, final int width) {
		view.setImageResource(stubId);
		new Thread(new Runnable() {
			public void run() {
				try {
					byte[] bytes = DataHelper.fetch(url);
					BitmapFactory.Options options = new BitmapFactory.Options();
					// The first pass reads only the dimensions and allocates no pixels.
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
					int sample = 1;
					// Example with a 1600 px wide picture and size 330: 1600 / 2 = 800 and 1600 /
					// 4 = 400 are both at least 330, but 1600 / 8 = 200 is not. The sample ends at
					// 4 and the picture decodes 400 px wide.
					while (options.outWidth / (sample * 2) >= size) {
						sample *= 2;
					}
					// A fresh Options object, so inJustDecodeBounds is false for the real decode.
					options = new BitmapFactory.Options();
					options.inSampleSize = sample;
					Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
					// Bytes that cannot be decoded give null, and returning here leaves the stub
					// in place.
					if (bitmap == null) {
						return;
					}
					if (width > 0) {
						// The height follows the width ratio with integer truncation: 400 by 600
						// scaled to width 340 gives 340 by 510.
						bitmap = Bitmap.createScaledBitmap(bitmap, width, bitmap.getHeight() * width / bitmap.getWidth(), true);
					}
					final BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
					// An ImageView may only be changed on the UI thread, hence the post back to
					// the activity.
					activity.runOnUiThread(new Runnable() {
						public void run() {
							view.setImageDrawable(drawable);
						}
					});
				} catch (Exception e) {
					// the stub stays
				}
			}
		}).start();
	}
}
