// Stand-in for the UMeng share SDK's service: keeps the text, title, target url and image it is
// given and opens Android's share chooser with them.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.umeng.socialize.bean.g;
import com.umeng.socialize.media.ShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;

public class UMSocialService {
	/** The platforms offered in the share panel. */
	public static class Config {
		public g[] platforms;

		public void a(g... list) {
			platforms = list;
		}
	}

	private final Config config = new Config();
	private String text, title, url;
	private UMImage image;

	/** Sets a platform's content, or just the image. */
	public void a(UMediaObject media) {
		if (media instanceof UMImage) {
			image = (UMImage) media;
			return;
		}
		ShareContent content = (ShareContent) media;
		text = content.text;
		title = content.title;
		url = content.url;
		image = content.image;
	}

	/** Sets the share text. */
	public void a(String text) {
		this.text = text;
	}

	public Config c() {
		return config;
	}

	/** Opens the chooser; the second argument (silent share) has no meaning here. */
	public void openShare(Activity activity, boolean silent) {
		String body = url == null || text.contains(url) ? text : text + "\n" + url;
		// The chooser lists every app that takes text and ignores the platforms set through c(),
		// unlike UMeng's panel, which offers only those platforms.
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, body);
		if (image != null) {
			send.putExtra(Intent.EXTRA_STREAM, Uri.parse(image.url));
		}
		activity.startActivity(Intent.createChooser(send, title));
	}
}
