/*
 * A WebView subclass that adds no behaviour; both constructors pass straight through to WebView.
 */
package com.jaltaren.bestmatch.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The product page's WebView.
 */
public class MyWebView extends WebView {

	public MyWebView(Context context) {
		super(context);
	}

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
