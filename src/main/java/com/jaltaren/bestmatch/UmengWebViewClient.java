/*
 * Ties UmengWebActivity's progressBar to the WebView's page lifecycle: onPageStarted makes it
 * visible and onPageFinished hides it, each before passing the call on to WebViewClient.
 */
package com.jaltaren.bestmatch;

import android.graphics.Bitmap;
import android.view.View;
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

	public void onPageFinished(WebView webView, String url) {
		// progressBar is read at each callback, so it must be assigned before the first page load
		// begins.
		this.activity.progressBar.setVisibility(View.GONE);
		super.onPageFinished(webView, url);
	}

	public void onPageStarted(WebView webView, String url, Bitmap favicon) {
		this.activity.progressBar.setVisibility(View.VISIBLE);
		super.onPageStarted(webView, url, favicon);
	}
}
