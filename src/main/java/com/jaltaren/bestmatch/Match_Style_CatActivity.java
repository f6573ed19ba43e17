/*
 * Shows one outfit from the style-category flow in the same screen layout as the
 * recommended-outfit page. It loads a header image from "pic_url", picks the collect icon by a
 * CollectStore lookup on "content_id", and fetches the list on a background thread. onCreate runs
 * initViews, initData, loadData and bindListeners in that order, since initData writes into views
 * found by initViews and loadData needs contentId from initData. handler is built with the
 * instance, so it exists before StyleCatDataLoader starts. items, adapter, collected and
 * requestUrl are package-private for the helper classes that receive this activity.
 */
package com.jaltaren.bestmatch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltaren.bestmatch.adapter.MatchChoiceSecondAdapter;
import com.jaltaren.bestmatch.net.DataHelper;
import com.jaltaren.bestmatch.image.ImageLoader;
import com.jaltaren.bestmatch.db.CollectStore;
import com.jaltaren.bestmatch.state.ApiUrls;
import com.jaltaren.bestmatch.state.ScreenUtils;
import com.jaltaren.bestmatch.model.ChoiceItem;
import com.umeng.a.f;
import com.umeng.message.PushAgent;

import java.util.List;

/**
 * Same layout as Match_ChoiceActivity, but it fetches from ApiUrls.spTiquUrl and reads the
 * "count" extra.
 */
public class Match_Style_CatActivity extends Activity
{

	private TextView titleView;
	private ImageView backView;
	ImageView collectView;
	ListView listView;

	RelativeLayout loadingLayout;

	CollectStore collectStore;

	private View headerView;
	private LinearLayout headerLayout;
	private ImageView headerImage;

	private LinearLayout.LayoutParams headerParams;
	private Bitmap bitmap;
	String picUrl;

	String love;
	String count;

	private String headerText;

	private ImageLoader imageLoader;

	Boolean collected = true;
	MatchChoiceSecondAdapter adapter = null;
	LinearLayout.LayoutParams itemParams = null;

	String requestUrl = null;

	String contentId;

	DataHelper helper = new DataHelper();

	List<ChoiceItem> items;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_match_choice);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		initViews();
		initData();
		loadData();
		bindListeners();
	}

	private void initViews()
	{
		titleView = (TextView) this.findViewById(R.id.title);
		backView = (ImageView) this.findViewById(R.id.back);
		collectView = (ImageView) this.findViewById(R.id.collect);
		listView = (ListView) this.findViewById(R.id.lv);
		loadingLayout = (RelativeLayout) this.findViewById(R.id.relativeLayoutPB);

		// Row height is screen width*16/72; a 1080-pixel screen gives 1080*16/72 = 240 pixels.
		itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth() * 16 / 72);

		headerView = getLayoutInflater().inflate(R.layout.match_choice_header_2, null);
		// The header goes into the list in initViews, before loadData starts the fetch, and so
		// becomes the first scrolling row.
		listView.addHeaderView(headerView);
		headerLayout = (LinearLayout) headerView.findViewById(R.id.ll);

		headerImage = (ImageView) headerView.findViewById(R.id.iv);
	}

	Handler handler = new StyleCatMessageHandler(this);

	private void initData()
	{

		Intent intent = getIntent();
		picUrl = intent.getStringExtra("pic_url");
		contentId = intent.getStringExtra("content_id");
		love = intent.getStringExtra("love");

		count = intent.getStringExtra("count");

		imageLoader = new ImageLoader(getApplicationContext());

		// Screen width minus 16/320 of it, with integer division: 1080 - 1080*16/320 = 1080 - 54 =
		// 1026 pixels.
		int width = ScreenUtils.getScreenWidth() - ScreenUtils.getScreenWidth() * 16 / 320;
		imageLoader.displayImageScaled(picUrl, Match_Style_CatActivity.this, headerImage, 330, R.drawable.stub, 3, width);

		collectStore = new CollectStore(Match_Style_CatActivity.this);

		// A stored record for contentId means already collected; the icon and the collected flag
		// are set in the same branch so they agree at startup.
		if (collectStore.getLoveByContentId(contentId) != null)
		{
			collectView.setImageResource(R.drawable.collect_s);
			collected = true;
		}
		else
		{
			collectView.setImageResource(R.drawable.collect);
			collected = false;
		}

	}

	private void loadData()
	{
		loadingLayout.setVisibility(View.VISIBLE);

		// Here the '?' is supplied before content_id; a null contentId yields ?content_id=null.
		requestUrl = ApiUrls.spTiquUrl + "?content_id=" + contentId;

		// requestUrl is assigned first, so it is ready when the loader thread given this activity
		// starts.
		new Thread(new StyleCatDataLoader(this)).start();
	}

	private void bindListeners()
	{

		// Listeners get this activity, which lets them reach the package-private collected,
		// collectView and collectStore.
		backView.setOnClickListener(new StyleCatBackListener(this));

		collectView.setOnClickListener(new StyleCatCollectListener(this));
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Page-name string matches the one passed to f.b in onPause.
		f.b(this);
		f.a("\u7f8e\u642d\u5206\u7c7b\u642d\u914d\u4fe1\u606f\u9875\u9762");
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		f.a(this);
		f.b("\u7f8e\u642d\u5206\u7c7b\u642d\u914d\u4fe1\u606f\u9875\u9762");
	}

}
