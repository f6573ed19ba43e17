/*
 * Builds the personal page inside a tab host. It shows a set of text rows, each opening its own
 * screen through a listener given this activity, and a message icon that gets a "new" background
 * when a saved flag says so. onCreate reads the "tip" boolean from the "Flag" preferences but
 * applies it only after initViews, since messageIcon is null until then. Row heights are fixed
 * fractions of the screen width, set in code. A background thread started by fetchData receives
 * the activity, and the Back key switches to the buy tab instead of closing.
 */
package com.jaltaren.bestmatch;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltaren.bestmatch.net.DataHelper;
import com.jaltaren.bestmatch.state.ScreenUtils;
import com.umeng.a.f;
import com.umeng.message.PushAgent;

public class MeActivity extends Activity
{

	ImageView messageIcon;

	private LinearLayout loginLayout;
	private LinearLayout layout1;
	private LinearLayout layout2;
	private LinearLayout settingsLayout;

	private TextView loginText;

	private TextView orderText;
	private TextView couponText;
	private TextView favoriteText;

	private TextView historyText;
	private TextView cartText;
	private TextView contactText;

	private TextView problemText;
	private TextView recomText;
	private TextView settingText;

	private LinearLayout.LayoutParams loginParams;
	private LinearLayout.LayoutParams params1;
	private LinearLayout.LayoutParams params2;
	private LinearLayout.LayoutParams params3;

	DataHelper helper = new DataHelper();

	boolean hasNewMessage = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me);
		PushAgent.getInstance(this).onAppStart();

		SharedPreferences sharedPreferences = getSharedPreferences("Flag", Context.MODE_PRIVATE);
		// MODE_PRIVATE preferences file "Flag"; a missing "tip" key reads as false, so the icon
		// keeps its normal background.
		hasNewMessage = sharedPreferences.getBoolean("tip", false);

		initViews();

		if (hasNewMessage)
		{

			messageIcon.setBackgroundResource(R.drawable.message_new_bg_selector);

		}

		// Runs after initViews, so every view the loader might touch through this activity has
		// already been found.
		fetchData();
		bindListeners();
	}

	/**
	 * Both start false and nothing in this class changes them; they are package-private so code
	 * given this activity can.
	 */
	boolean merchantOpen = false;
	boolean merchantStatusLoaded = false;

	private void fetchData()
	{
		new Thread(new MeLoadRunnable(this)).start();
	}

	private void initViews()
	{
		messageIcon = (ImageView) this.findViewById(R.id.iv_message);
		loginLayout = (LinearLayout) this.findViewById(R.id.ll_login);
		layout1 = (LinearLayout) this.findViewById(R.id.ll_1);
		layout2 = (LinearLayout) this.findViewById(R.id.ll_2);
		settingsLayout = (LinearLayout) this.findViewById(R.id.ll_set);

		// h is 10/72 of the screen width; on 720 pixels h = 100, so the login row is 200 and each
		// of the other three rows 300 pixels tall, all full width.
		int h = ScreenUtils.getScreenWidth() * 10 / 72;
		loginParams = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), h * 2);
		params1 = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), h * 3);
		params2 = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), h * 3);
		params3 = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), h * 3);

		// Each layout gets its own params object, so a later change to one row's size does not
		// resize the others.
		loginLayout.setLayoutParams(loginParams);
		layout1.setLayoutParams(params1);
		layout2.setLayoutParams(params2);
		settingsLayout.setLayoutParams(params3);

		loginText = (TextView) this.findViewById(R.id.tv_login);

		orderText = (TextView) this.findViewById(R.id.tv_1_1);
		couponText = (TextView) this.findViewById(R.id.tv_1_2);
		favoriteText = (TextView) this.findViewById(R.id.tv_1_3);

		historyText = (TextView) this.findViewById(R.id.tv_2_1);
		cartText = (TextView) this.findViewById(R.id.tv_2_2);
		contactText = (TextView) this.findViewById(R.id.tv_2_3);

		problemText = (TextView) this.findViewById(R.id.tv_problem);
		recomText = (TextView) this.findViewById(R.id.tv_recom);
		settingText = (TextView) this.findViewById(R.id.tv_set);

	}

	private void bindListeners()
	{

		// Every row's listener is given this activity, which is how each one reaches the activity
		// and its fields.
		messageIcon.setOnClickListener(new MeMessageListener(this));

		loginText.setOnClickListener(new MeTaobaoLoginListener(this));

		orderText.setOnClickListener(new MeOrderListener(this));
		couponText.setOnClickListener(new MeCouponListener(this));
		favoriteText.setOnClickListener(new MeFavoriteListener(this));

		historyText.setOnClickListener(new MeHistoryListener(this));
		cartText.setOnClickListener(new MeAddressListener(this));
		contactText.setOnClickListener(new MeContactListener(this));

		problemText.setOnClickListener(new MeFaqListener(this));
		recomText.setOnClickListener(new MeMerchantListener(this));
		settingText.setOnClickListener(new MeSettingsListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Back switches to the "buy" tab instead of leaving the activity
			ScreenUtils.getRadioGroup().check(R.id.radio_buy);
			// The radio button is checked first and the tab is then set by the "buy" tag, so the
			// selected button and the shown tab agree.
			ScreenUtils.getTabHost().setCurrentTabByTag("buy");

			// Returning true consumes the event, so the default Back handling, which would finish
			// the activity, never runs.
			return true;
		}
		else
		{
			// Every other key keeps the platform's default handling.
			return super.onKeyDown(keyCode, event);
		}

	}

	/**
	 * Created as an instance field, so it exists before onCreate starts MeLoadRunnable.
	 */
	Handler handler = new MeMessageHandler(MeActivity.this);

	@Override
	protected void onResume()
	{
		super.onResume();
		// Same page-name string as in onPause, keeping f.a and f.b calls paired.
		f.b(this);
		f.a("\u6211\u7684\u9875\u9762");
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		f.a(this);
		f.b("\u6211\u7684\u9875\u9762");
	}

}
