/*
 * Ties a WebView's load callbacks to a WebActivity. The progress bar shows while a page loads, and
 * the activity's jsScript runs on every page that finishes loading. Link taps either stay in the
 * same WebView or go out through an ACTION_VIEW intent.
 */
package com.jaltaren.bestmatch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows or hides the loading progress bar as the WebView begins and finishes
 * loading the page, and decides where links are opened.
 */
class ActivityWebViewClient extends WebViewClient {

    final WebActivity activity;

    ActivityWebViewClient(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    // called when the page finishes loading
    public void onPageFinished(WebView view, String url) {
        // hide the progress bar
        activity.progressBar.setVisibility(View.GONE);
        super.onPageFinished(view, url);
        // inject the activity's JavaScript snippet into the page
        activity.webView.loadUrl("javascript:" + activity.jsScript);
    }

    @Override
    // called when the page starts loading
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // show the progress bar
        activity.progressBar.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    // called when a URL is about to be loaded; http/https links stay in this
    // WebView, other schemes are handed to an external app
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri parsedUri = Uri.parse(url);
        if (parsedUri.getScheme().equals("http") || parsedUri.getScheme().equals("https")) {
            // An http or https URL that contains "tel:" anywhere is neither loaded here nor handed
            // out, so the tap does nothing.
            if (url.indexOf("tel:") < 0) {
                // load http/https URLs inside this WebView
                view.loadUrl(url);
            }
        } else {
            // other schemes (mailto, tel, etc.) open external apps
            Intent intent = new Intent(Intent.ACTION_VIEW, parsedUri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            try {
                // The activity finishes only after the external app has started; if startActivity
                // throws, the exception is swallowed and the activity stays open.
                activity.startActivity(intent);
                activity.finish();
            } catch (Exception e) {
            }
        }
        // Every branch returns true, so the WebView never navigates on its own; only the explicit
        // loadUrl above loads a page.
        return true;
    }
}
