/*
 * Shows one web page whose address comes from the launching intent's URL extra, with the back
 * button and page client supplied by helper classes. onCreate reads the intent before initViews
 * because initViews loads the url field at once. The hardware back key always starts
 * WelcomeActivity and finishes this screen instead of stepping back through web history.
 */
package com.jaltaren.bestmatch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.jaltaren.bestmatch.state.ScreenUtils;
import com.umeng.a.f;

public class UmengWebActivity extends Activity {
    private ImageView backButton;
    ProgressBar progressBar = null;
    private WebView webView;
    private String url = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_umeng_web);
        readUrlFromIntent();
        initScreenSize();
        initViews();
        bindListeners();
    }

    /**
     * Same measurement WelcomeActivity makes: the default display's pixel width and height are
     * written to ScreenUtils.
     */
    private void initScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ScreenUtils.setScreenWidth(metrics.widthPixels);
        ScreenUtils.setScreenHeight(metrics.heightPixels);
    }

    private void readUrlFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // Without extras it starts WelcomeActivity and calls finish, but finish does not stop
        // onCreate, so initViews still runs with url left null.
        if (bundle != null) {
            url = bundle.getString("URL");
        } else {
            startActivity(new Intent(getApplicationContext(), WelcomeActivity.class));
            finish();
        }
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.back);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        webView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setDrawingCacheEnabled(true);
        webView.canGoBackOrForward(10);
        webView.loadUrl(url);
        // The progress bar is hidden right after loading starts, and nothing in this class shows
        // it again.
        progressBar.setVisibility(View.GONE);
        webView.clearHistory();
    }

    private void bindListeners() {
        backButton.setOnClickListener(new UmengBackClickListener(this));
        webView.setWebViewClient(new UmengWebViewClient(this));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the default back handling does not also run;
        // other keys fall through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 即正常退出
            startActivity(new Intent(getApplicationContext(), WelcomeActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.a.f.a("Umeng_push");
        com.umeng.a.f.b(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.a.f.b("Umeng_push");
        com.umeng.a.f.a(this);
    }
}
