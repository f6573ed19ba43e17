package com.jaltaren.bestmatch;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows UmengWebActivity's progress bar while a page loads.
 */
class UmengWebViewClient extends WebViewClient {

	final UmengWebActivity activity;

	UmengWebViewClient(UmengWebActivity activity) {
		super();
		this.activity = activity;
	}

	public void onPageFinished(WebView webview, String s) {
		this.activity.progressBar.setVisibility(8);
		super.onPageFinished(webview, s);
	}

	public void onPageStarted(WebView webview, String s, Bitmap bitmap) {
		this.activity.progressBar.setVisibility(0);
		super.onPageStarted(webview, s, bitmap);
	}
}
