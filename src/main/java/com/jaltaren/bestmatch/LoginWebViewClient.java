/*
 * Drives the login WebView by showing progressBar while a page loads and hiding it once loading
 * ends. It also intercepts links for which indexOfToken gives a positive index. Such a link calls
 * delayRun(500) when ScreenUtils reports login and token states of "true", and otherwise loads
 * ApiUrls.loginUrl.
 */
package com.jaltaren.bestmatch;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaltaren.bestmatch.state.ApiUrls;
import com.jaltaren.bestmatch.state.ScreenUtils;

class LoginWebViewClient extends WebViewClient {

	final HuodongLoginWebActivity activity;

	LoginWebViewClient(HuodongLoginWebActivity huodongLoginWebActivity) {
		super();
		this.activity = huodongLoginWebActivity;
	}

	public void onPageFinished(WebView webView, String url) {
		this.activity.progressBar.setVisibility(View.GONE);
		super.onPageFinished(webView, url);
	}

	public void onPageStarted(WebView webView, String url, Bitmap favicon) {
		this.activity.progressBar.setVisibility(View.VISIBLE);
		super.onPageStarted(webView, url, favicon);
	}

	/**
	 * A URL with "token" is handled here and true is returned; the WebView follows any other link
	 * by itself.
	 */
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		// tokenUrl is overwritten on every link, intercepted or not. For example, "a?x=1" becomes
		// "a?x=1&app_id=" followed by ApiUrls.appId.
		this.activity.tokenUrl = url + "&app_id=" + ApiUrls.appId;
		int tokenIndex = this.activity.indexOfToken(this.activity.tokenUrl);
		// Only a positive index counts as a match, so index 0 is handled like -1.
		if (tokenIndex > 0) {
			this.activity.itemLayout.setVisibility(View.VISIBLE);
			if ("true".equals(ScreenUtils.getLoginState())
					&& "true".equals(ScreenUtils.getTokenState()))
				this.activity.delayRun(500);
			else {
				webView.loadUrl(ApiUrls.loginUrl);
				this.activity.itemLayout.setVisibility(View.GONE);
			}
		}
		return tokenIndex > 0;
	}
}
