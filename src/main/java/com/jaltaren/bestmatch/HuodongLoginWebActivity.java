/*
 * Hosts a WebView for the lottery login flow. If both the shared login state and the token state
 * are "true", it loads one page and keeps itemLayout visible; otherwise it loads the login page
 * and hides itemLayout. A WebViewClient built around this activity is attached after loading
 * begins. startTokenCheck runs a check on a background thread, and delayRun schedules a loader
 * runnable on a Handler. Back always finishes the activity.
 */
package com.jaltaren.bestmatch;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.jaltaren.bestmatch.state.ApiUrls;
import com.jaltaren.bestmatch.state.ScreenUtils;
import com.jaltaren.bestmatch.model.UserInfo;
import com.jaltaren.bestmatch.net.DataHelper;
import com.umeng.analytics.MobclickAgent;

/*
 * 我要抽奖登陆
 */
public class HuodongLoginWebActivity extends Activity {
	private ImageView backButton;
	private WebView webView;
	RelativeLayout itemLayout;
	private ProgressBar spinnerBar;
	ProgressBar progressBar=null;
	DataHelper httpClient = new DataHelper();
	UserInfo userInfo;
	private String cachedPhone;
	private String cachedToken;
	private String cachedUrl;
	String tokenUrl = null;
	
	Handler handler = new LoginWebHandler(HuodongLoginWebActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hudong_web);
		backButton = (ImageView) findViewById(R.id.back);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		webView = (WebView) findViewById(R.id.webview);
		itemLayout = (RelativeLayout) findViewById(R.id.rl_item);
		// JavaScript is enabled for the loaded pages; the progress bar is hidden right after the
		// load is started.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setDrawingCacheEnabled(true);
		webView.canGoBackOrForward(10);
		if ("true".equals(ScreenUtils.getLoginState()) && "true".equals(ScreenUtils.getTokenState())){
			webView.loadUrl(ApiUrls.noHuodongUrl);
		}else{
			webView.loadUrl(ApiUrls.loginUrl);
			itemLayout.setVisibility(View.GONE);
		}
		progressBar.setVisibility(View.GONE);
		webView.clearHistory();
		bindEvents();
	}
	
	private void bindEvents() {
		backButton.setOnClickListener(new HuodongLoginCloseListener(HuodongLoginWebActivity.this));
		webView.setWebViewClient(new LoginWebViewClient(HuodongLoginWebActivity.this));
	}

	final void startTokenCheck() {
		Thread loginCheckThread = new Thread(new LoginCheckTask(HuodongLoginWebActivity.this));
		loginCheckThread.start();
		return;
	}

	void delayRun(int delayTime) {
		// As elsewhere, new Handler() needs a Looper on the calling thread; delayTime is in
		// milliseconds.
		Handler h = new Handler();
		Runnable r = new LoginWebLoader(HuodongLoginWebActivity.this);
		h.postDelayed(r,delayTime);
	}
	
	public int indexOfToken(String urlString){
		// Returns the index of the first "token", or -1 if it is absent; for example, "a?token=x"
		// gives 2. A null argument throws NullPointerException.
		return urlString.indexOf("token");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// finish closes the screen directly instead of stepping back through the WebView's
			// pages.
			finish();
		}
		// Only back is consumed; other keys get the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onResume() {
	  super.onResume();  
	  MobclickAgent.onResume(this);       
	}
	  
	@Override
	public void onPause() {
	  super.onPause();
	  MobclickAgent.onPause(this);
	}
	
}
