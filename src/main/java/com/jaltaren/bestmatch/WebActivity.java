/*
 * Web screen for product, search and banner pages: handleIntent reads flag, title and URL from the
 * launching intent and sets up the toolbar for that flag, initWebView loads the page in MyWebView,
 * and bindListeners hands this activity to helper listener classes that reach its package-visible
 * fields. onCreate must run initViews first, since handleIntent writes to the views and reads
 * deviceId, and handleIntent must come before initWebView, which loads the url it sets. Only flag
 * 2001 builds share content and checks the favorite store; the other handled flags set the title
 * and hide collect and share.
 */
package com.jaltaren.bestmatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltaren.bestmatch.myview.MyWebView;
import com.umeng.a.f;
import com.umeng.message.PushAgent;
import com.umeng.socialize.bean.g;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.e;
import com.umeng.socialize.weixin.media.CircleShareContent;

public class WebActivity extends Activity {
    //web data binding
    String titleContent = null;
    /**
     * Page address from the intent's url extra; for flag 2001 it is rebuilt with an app_oid
     * parameter before initWebView loads it.
     */
    String url = null;
    /**
     * Launch mode from the intent's flag extra; handleIntent recognises 1302 and 2001 to 2005, and
     * any other value, including the default 0, leaves the toolbar as laid out.
     */
    private int flag = 0;

    ImageView collectButton = null;

    com.jaltaren.bestmatch.db.CollectStore favoriteStore;

    Handler handler = new ActivityHolder(this);
    private ImageView shareButton = null;
    UMSocialService shareService = null;
    private String shareText = null;
    ProgressBar progressBar = null;

    com.jaltaren.bestmatch.model.Product product = null;
    /**
     * Starts true; flag 2001 overwrites it from the favorite store, while every other flag leaves
     * it true.
     */
    Boolean collected = true;
    /**
     * Holds what f.e returns for js_value, or the built-in script when that is null or empty; this
     * class stores it but never runs it on the WebView itself.
     */
    String jsScript = null;
    LinearLayout popLayout = null;
    TextView popText = null;
    private ImageView popImage = null;
    String pageTitle = null;
    /**
     * Name passed to the f calls in onResume and onPause; handleIntent replaces this default for
     * flags 2002, 2003 and 2004.
     */
    private String pageName = "商品详情页";
    private ImageView backButton = null;
    private ImageView refreshButton = null;
    private ImageView goForwardButton = null;
    private ImageView backOneButton = null;
    private TextView titleView = null;
    MyWebView webView = null;
    private TelephonyManager telephonyManager;
    private String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to precede setContentView; the platform throws if it is called
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        PushAgent.getInstance(getApplicationContext()).onAppStart();
        initViews();
        handleIntent();
        initWebView();
        bindListeners();
    }

    private void initWebView() {
        f.d(this);
        jsScript = f.e(this, "js_value");
        if (jsScript == null || "".equals(jsScript)) {
            jsScript = "var removead=document.getElementById('J_smartFrame');removead.parentNode.removeChild(removead);document.getElementById(\"smartAd\").style.visibility=\"hidden\";document.title=document.title.replace(/折800|【天天特价】|一家网/g,'');var tb_title1=document.querySelector(\".d-info\").innerHTML;document.querySelector(\".d-info\").innerHTML=tb_title1.replace(/折800|【天天特价】|一家网/g,'');document.getElementById('J_NoArea').innerHTML='<span>宝贝已抢光</span>';var removetm=document.getElementById('-banner');removetm.parentNode.removeChild(removetm);";
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setDrawingCacheEnabled(true);
        webView.canGoBackOrForward(10);
        webView.loadUrl(url);//加载web资源
        webView.clearHistory();//清除历史记录
    }

    private void handleIntent() {
        Intent intent = getIntent();
        flag = intent.getIntExtra("flag", 0);
        titleContent = intent.getStringExtra("titleContent");
        url = intent.getStringExtra("url");
        // Every flag except 1302 shows the shopping toast, including 0 and other values no case
        // handles.
        if (flag != 1302) {
            Toast.makeText(this, "您已进入淘宝网，请放心购物！", Toast.LENGTH_SHORT).show();
        }
        switch (flag) {
            case 2001:
                // Flag 2001 needs a serialized Product under the bean extra; it is dereferenced
                // below for price, image and id.
                product = (com.jaltaren.bestmatch.model.Product) intent.getSerializableExtra("bean");
                new Thread(new LoadSearchTask(this)).start();
                // Appends the device id from initViews, so a url ending ?id=7 becomes
                // ?id=7&app_oid= plus the id; a null id is appended as the text null.
                url = intent.getStringExtra("url") + "&app_oid=" + deviceId;
                titleView.setText("淘宝网 " + titleContent);
                // Replaces the default share text from initViews with one built from the app name,
                // price, titleContent and the rewritten url; every share channel below reuses it.
                shareText = "刚刚在《" + getResources().getString(R.string.app_name) +
                        "》看到了很漂亮的宝贝，只要" + product.getPrice() + "元哦！分享给大家!"
                        + titleContent + url;
                shareService = com.umeng.socialize.controller.a_2.a("com.umeng.share", null);
                //微信分享
                com.umeng.socialize.weixin.a.a_2 weiXinShare = new com.umeng.socialize.weixin.a.a_2(this, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
                weiXinShare.i();
                // Each of the four content objects below (WeiXin, circle, QQ, QZone) gets the same
                // shareText, heading text, url and product image, then is passed to shareService.
                com.umeng.socialize.weixin.media.WeiXinShareContent weixinContent = new com.umeng.socialize.weixin.media.WeiXinShareContent();
                weixinContent.d(shareText);
                weixinContent.a("亲，优惠来了！");
                weixinContent.b(url);
                weixinContent.a(new UMImage(WebActivity.this, product.getImageUrl()));
                shareService.a(weixinContent);

                //微信朋友圈
                com.umeng.socialize.weixin.a.a_2 circleShare = new com.umeng.socialize.weixin.a.a_2(this, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
                circleShare.d(true);
                circleShare.i();
                CircleShareContent circleMedia = new CircleShareContent();
                circleMedia.d(shareText);
                circleMedia.a("亲，优惠来了！");
                circleMedia.a(new UMImage(WebActivity.this, product.getImageUrl()));
                circleMedia.b(url);
                shareService.a(circleMedia);

                //QQ分享
                com.umeng.socialize.sso.n qqShare = new com.umeng.socialize.sso.n();
                qqShare.i();

                com.umeng.socialize.sso.s qzoneShare = new com.umeng.socialize.sso.s(WebActivity.this, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
                qzoneShare.i();

                QQShareContent qqMedia = new QQShareContent();
                qqMedia.d(shareText);
                qqMedia.a("亲，优惠来了！");
                qqMedia.a(new UMImage(WebActivity.this, product.getImageUrl()));
                qqMedia.b(url);
                shareService.a(qqMedia);

                //QQ空间
                e qZoneSsoHandler = new e(WebActivity.this, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
                qZoneSsoHandler.i();
                QZoneShareContent qzone = new QZoneShareContent();
                qzone.d(shareText);
                qzone.b(url);
                qzone.a("亲，优惠来了！");
                qzone.a(new UMImage(WebActivity.this, product.getImageUrl()));
                shareService.a(qzone);

                // 设置分享内容
                shareService.c().a(g.WEIXIN_CIRCLE, g.WEIXIN,
                        g.QQ, g.QZONE,
                        g.SMS, g.RENREN,
                        g.SINA, g.TENCENT);
                // The service also receives the plain shareText and the product image, apart from
                // the per-channel contents.
                shareService.a(shareText);
                shareService.a(new UMImage(WebActivity.this, product.getImageUrl()));
                //check collect or not
                favoriteStore = new com.jaltaren.bestmatch.db.CollectStore(this);
                // A stored product with this id shows the filled collect icon and sets collected
                // true; otherwise the plain icon and false.
                if (favoriteStore.getProduct(product.getId()) != null) {
                    collectButton.setImageResource(R.drawable.web_collect_s);
                    collected = true;
                } else {
                    collectButton.setImageResource(R.drawable.web_collect);
                    collected = false;
                }
                break;
            // Flags 1302, 2002, 2003/2004 and 2005 all show titleContent unchanged and hide
            // collect and share; they differ only in pageName and whether the toast above
            // appeared.
            case 1302:
                titleView.setText(titleContent);
                collectButton.setVisibility(View.INVISIBLE);
                shareButton.setVisibility(View.INVISIBLE);
                break;
            case 2002:
                titleView.setText(titleContent);
                pageName = "搜索页面";
                collectButton.setVisibility(View.INVISIBLE);
                shareButton.setVisibility(View.INVISIBLE);
                break;
            case 2003:
            case 2004:
                titleView.setText(titleContent);
                pageName = "轮播图页面";
                collectButton.setVisibility(View.INVISIBLE);
                shareButton.setVisibility(View.INVISIBLE);
                intent.getStringExtra("adb");
                break;
            case 2005:
                titleView.setText(titleContent);
                collectButton.setVisibility(View.INVISIBLE);
                shareButton.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.back);
        refreshButton = (ImageView) findViewById(R.id.refresh);
        collectButton = (ImageView) findViewById(R.id.collect);
        shareButton = (ImageView) findViewById(R.id.share);
        titleView = (TextView) findViewById(R.id.title);
        webView = (MyWebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        goForwardButton = (ImageView) findViewById(R.id.goOne);
        backOneButton = (ImageView) findViewById(R.id.backOne);
        popLayout = (LinearLayout) findViewById(R.id.web_pop);
        popText = (TextView) findViewById(R.id.web_pop_tv);
        popImage = (ImageView) findViewById(R.id.web_pop_iv);
        // Default share text, the app name in brackets; flag 2001 replaces it in handleIntent.
        shareText = "《" + getResources().getString(R.string.app_name) + "》";
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Read here because handleIntent, which runs next, appends it to the url for flag 2001.
        deviceId = telephonyManager.getDeviceId();
        com.umeng.a.f.b(this, "productclick");
    }

    private void bindListeners() {
        webView.setWebViewClient(new ActivityWebViewClient(this));
        webView.setDownloadListener(new ApkDownloadListener(this));
        backButton.setOnClickListener(new WebCloseClickListener(this));
        refreshButton.setOnClickListener(new WebReloadClickListener(this));
        collectButton.setOnClickListener(new CollectClickListener(this));
        shareButton.setOnClickListener(new PopupClickListener(this));
        goForwardButton.setOnClickListener(new ForwardClickListener(this));
        backOneButton.setOnClickListener(new BackClickListener(this));
        popLayout.setOnClickListener(new SearchClickListener(this));
        popImage.setOnClickListener(new HideViewClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history and finishes the activity only when none
        // is left; both back cases return true to consume the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()){
            webView.goBack();//返回
        }else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟的数据统计
        com.umeng.a.f.b(this);
        // pageName is settled by now, so the name used here depends on the launch flag.
        com.umeng.a.f.a(pageName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.a.f.a(this);
        // Uses the same pageName string as onResume.
        com.umeng.a.f.b(pageName);
    }

}
