// Stand-in helper for the UMeng share SDK's per-platform contents: text, title, target url, image.
package com.umeng.socialize.media;

public class ShareContent implements UMediaObject {
	public String text, title, url;
	public UMImage image;

	public void d(String text) {
		this.text = text;
	}

	public void a(String title) {
		this.title = title;
	}

	public void b(String url) {
		this.url = url;
	}

	public void a(UMImage image) {
		this.image = image;
	}
}
