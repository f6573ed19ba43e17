package com.jaltaren.bestmatch;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaltaren.bestmatch.state.ApiUrls;
import com.jaltaren.bestmatch.state.ScreenUtils;

class LoginWebViewClient extends WebViewClient {

	final HuodongLoginWebActivity activity;

	LoginWebViewClient(HuodongLoginWebActivity huodongloginwebactivity) {
		super();
		this.activity = huodongloginwebactivity;
	}

	public void onPageFinished(WebView webview, String s) {
		this.activity.progressBar.setVisibility(8);
		super.onPageFinished(webview, s);
	}

	public void onPageStarted(WebView webview, String s, Bitmap bitmap) {
		this.activity.progressBar.setVisibility(0);
		super.onPageStarted(webview, s, bitmap);
	}

	/**
	 * A URL with "token" is handled here and true is returned; the WebView follows any other link
	 * by itself.
	 */
	public boolean shouldOverrideUrlLoading(WebView webview, String s) {
		// The app id is appended with "&", so the URL should already carry a query: "a?x=1"
		// becomes "a?x=1&app_id=" plus appId.
		this.activity.tokenValue = (new StringBuilder(String.valueOf(s)))
				.append("&app_id=").append(ApiUrls.appId).toString();
		int i = this.activity.indexOfToken(this.activity.tokenValue);
		// A result of 0 or below leaves the page unchanged.
		if (i > 0) {
			this.activity.itemLayout.setVisibility(0);
			if ("true".equals(ScreenUtils.getLoginState())
					&& "true".equals(ScreenUtils.getTokenState()))
				this.activity.delayRun(500);
			else {
				// Reached when either flag is not "true": the login page is reloaded and
				// itemLayout is hidden again.
				webview.loadUrl(ApiUrls.loginUrl);
				this.activity.itemLayout.setVisibility(8);
			}
		}
		return i > 0;
	}
}
