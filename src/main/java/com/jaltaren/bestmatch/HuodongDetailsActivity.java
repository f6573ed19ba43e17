/*
 * Shows one activity item's details and its lottery-join state. onCreate reads the Url extra and
 * takes the current item from ScreenUtils, then bindViews sizes the views and fills them through
 * refreshView, so the item has to be fetched first. loadDetails builds a request URL from the
 * item's phone and a device id, shows itemLayout and starts a background thread. startPolling
 * starts a different thread, and delayRun schedules a refresher runnable on a Handler. The action
 * button's text, colour and the hasJoined flag all derive from the shared lottery-open state and
 * the item's join status.
 */
package com.jaltaren.bestmatch;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltaren.bestmatch.state.ApiUrls;
import com.jaltaren.bestmatch.state.ScreenUtils;
import com.jaltaren.bestmatch.model.UserInfo;
import com.jaltaren.bestmatch.net.DataHelper;
import com.jaltaren.bestmatch.image.ImageLoader;
import com.jaltaren.bestmatch.util.DeviceUtil;

public class HuodongDetailsActivity extends Activity {

	private ImageView backButton;
	private RelativeLayout imageLayout;
	RelativeLayout itemLayout;
	private ImageView detailImage;
	private TextView titleText,priceText,quantityText,phoneText,descText;
	TextView joinCountText;
	private TextView addQqText;
	private TextView openWeixinText;
	private RelativeLayout.LayoutParams imageParams;
	private LinearLayout joinLayout;
	private LinearLayout.LayoutParams joinParams;
	private UserInfo userInfo;
	TextView actionButton;
	UserInfo cachedUserInfo;
	String requestUrl;
	DataHelper httpClient = new DataHelper();
	boolean joinSucceeded = false;
    /**
     * Set only by refreshView, and false only when the lottery is open and the join status equals
     * "no".
     */
    boolean hasJoined = false;
	private String tokenKey = "YOUR_TOKEN_KEY";
    public ImageLoader imageLoader=new ImageLoader(this);
    private String extraSuffix = "";
    /**
     * This fixed width is what is passed to the image loader, independent of the width ScreenUtils
     * reports.
     */
    private int screenWidth = 720;
    String huodongUrl;
    Handler handler = new HuodongDetailsMessageHandler(this);
    
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.huodong);
		readUrlExtra();
		// Must come before bindViews, whose refreshView call reads userInfo.
		userInfo = ScreenUtils.getCurrentItem();
		bindViews();
		bindClickListeners();
	}
	private void readUrlExtra() {
		// Requires the launching intent to carry an extras bundle: getExtras() returns null
		// without one and this line throws. A missing "Url" key yields null.
		huodongUrl = this.getIntent().getExtras().getString("Url");
	}

	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.back);
		imageLayout = (RelativeLayout) findViewById(R.id.rl_iv);
		itemLayout = (RelativeLayout) findViewById(R.id.rl_item);
		detailImage = (ImageView) findViewById(R.id.iv);
		actionButton = (TextView) findViewById(R.id.tv_btn);
		titleText = (TextView) findViewById(R.id.tv1);
		priceText = (TextView) findViewById(R.id.tv2);
		quantityText = (TextView) findViewById(R.id.tv3);
		phoneText = (TextView) findViewById(R.id.tv4);
		joinCountText = (TextView) findViewById(R.id.tv5);
		descText = (TextView) findViewById(R.id.tv6);
		addQqText = (TextView) findViewById(R.id.tv_addQQ);
		joinLayout = (LinearLayout) findViewById(R.id.ll_canyu);
		openWeixinText = (TextView) findViewById(R.id.openWinXin);
		setupLayoutParams();
		refreshView();
	}

	private void setupLayoutParams() {
		imageParams = new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT);
		detailImage.setLayoutParams(imageParams);
		// Height is 4/72 of the screen width, for example 40 px at 720.
		joinParams = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(),ScreenUtils.getScreenWidth()*4/72);
		joinLayout.setLayoutParams(joinParams);
	}

	private void bindClickListeners() {
		backButton.setOnClickListener(new HuodongDetailsCloseListener(HuodongDetailsActivity.this));
		openWeixinText.setOnClickListener(new DetailsWeixinClick(HuodongDetailsActivity.this));
		actionButton.setOnClickListener(new LotteryJoinClickListener(HuodongDetailsActivity.this));
	}

	protected void loadDetails() {
		// The phone and the device id are appended as query parameters. requestUrl is written
		// before the thread starts, so the runnable sees it.
		requestUrl = ApiUrls.choujiangDbUrl+"&phone="+userInfo.getPhone()+"&app_oid="+DeviceUtil.getOid(HuodongDetailsActivity.this);
		itemLayout.setVisibility(View.VISIBLE);
		new Thread(new LotteryDrawRunnable(HuodongDetailsActivity.this)).start();
	}

	protected void refreshView() {
		// A null open state counts as closed and a null join status counts as not "no". So closed
		// gives the disabled-colour label, and open with any status other than "no" gives the
		// joined label; both set hasJoined true.
		if ("true".equals(ScreenUtils.getLotteryOpenState())) {
			if ("no".equals(userInfo.getJoinStatus())) {
				actionButton.setText("我要抽奖");
				actionButton.setBackgroundResource(R.color.main_color);
			    hasJoined = false;
			} else {
				actionButton.setText("已参与抽奖");
				actionButton.setBackgroundResource(R.color.choujiang1);
			    hasJoined = true;
			}
		} else {
			actionButton.setText("未至抽奖时间段");
			actionButton.setBackgroundResource(R.color.choujiang1);
		    hasJoined = true;
		}
		titleText.setText(userInfo.getTitle());
		priceText.setText("原价:￥"+userInfo.getPrice());
		quantityText.setText("数量:"+userInfo.getQuantity());
		phoneText.setText(userInfo.getPhone());
		joinCountText.setText(userInfo.getJoinCount()+"人参与");
		descText.setText(userInfo.getDescription());
		imageLoader.displayImageWithMode(userInfo.getImageUrl()+extraSuffix, HuodongDetailsActivity.this, detailImage, screenWidth, R.drawable.stub,"0");
	}
	
	final void startPolling() {
		Thread detailsCheckThread = new Thread(new DetailsPollThread(
				HuodongDetailsActivity.this));
		detailsCheckThread.start();

		return;
	}

	void delayRun(int delayTime) {
		// new Handler() binds to the calling thread's Looper, so call this from a thread that has
		// one, such as the main thread, or the constructor throws. delayTime is in milliseconds.
		Handler h = new Handler();
		Runnable r = new DetailsRefresher(HuodongDetailsActivity.this);
		h.postDelayed(r, delayTime);
	}

	private String truncatePhone(String phone) {
		return phone.substring(0, 11);
	}
	
	@Override
   	public void onResume() {
   		super.onResume();
   	}

}
