/*
 * Shows one recommended outfit: a header image loaded from the "pic_url" extra, a collect icon
 * chosen by a CollectStore lookup on "content_id", and a list filled by a background request.
 * onCreate runs initViews, initData, loadData and bindListeners in that order because each step
 * uses fields the previous one set. initData draws into headerImage and collectView, and loadData
 * builds its URL from contentId. The fetch runs on a new Thread that receives this activity.
 * handler is an instance field, so it exists before that thread starts. Fields such as items,
 * adapter, collected and requestUrl are package-private, so helper classes in the same package can
 * reach them.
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

public class Match_ChoiceActivity extends Activity
{

	private TextView titleView;
	private ImageView backView;
	ImageView collectView;
	private String headerText;
	ListView listView;

	RelativeLayout loadingLayout;

	CollectStore collectStore;

	private View headerView;
	private LinearLayout headerLayout;
	private ImageView headerImage;
	List<ChoiceItem> items;

	private LinearLayout.LayoutParams headerParams;
	private Bitmap bitmap;
	String picUrl;

	String love;
	String countNum;

	private ImageLoader imageLoader;

	Boolean collected = true;
	MatchChoiceSecondAdapter adapter = null;
	LinearLayout.LayoutParams itemParams = null;

	String requestUrl = null;

	String contentId = null;

	DataHelper helper = new DataHelper();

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
		// Item rows are full width and 16/72 of the screen width tall; on a 720-pixel-wide screen
		// that is 720*16/72 = 160 pixels.
		itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth() * 16 / 72);

		headerView = getLayoutInflater().inflate(R.layout.match_choice_header_2, null);
		// Added in initViews, ahead of loadData, so the header is in the list as its first
		// scrolling row.
		listView.addHeaderView(headerView);
		headerLayout = (LinearLayout) headerView.findViewById(R.id.ll);

		headerImage = (ImageView) headerView.findViewById(R.id.iv);
	}

	Handler handler = new ChoiceMessageHandler(this);

	private void initData()
	{

		Intent intent = getIntent();
		picUrl = intent.getStringExtra("pic_url");
		contentId = intent.getStringExtra("content_id");
		love = intent.getStringExtra("love");

		countNum = intent.getStringExtra("count_num");

		imageLoader = new ImageLoader(getApplicationContext());

		// Header width is the screen width less 16/320 of it, with integer division: for 720
		// pixels, 720*16/320 = 36, giving 684.
		int width = ScreenUtils.getScreenWidth() - ScreenUtils.getScreenWidth() * 16 / 320;
		imageLoader.displayImageScaled(picUrl, Match_ChoiceActivity.this, headerImage, 330, R.drawable.stub, 3, width);

		collectStore = new CollectStore(Match_ChoiceActivity.this);

		// A non-null stored record for this contentId means the outfit is already collected; the
		// icon and the collected flag are set in the same branch so they agree at startup.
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

		// No '?' is added here, unlike the style-category page, so any separator must already end
		// ApiUrls.tuijianIndexUrl; a missing "content_id" extra makes the query read
		// content_id=null, since Java string concatenation prints null.
		requestUrl = ApiUrls.tuijianIndexUrl + "content_id=" + contentId;

		// requestUrl is assigned before the thread starts, so it is in place when the loader,
		// which is given this activity, begins.
		new Thread(new ChoiceDataLoader(this)).start();

	}

	private void bindListeners()
	{

		backView.setOnClickListener(new ChoiceBackListener(this));

		collectView.setOnClickListener(new ChoiceCollectListener(this));
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The same page-name string goes to f.a here and to f.b in onPause, so the two calls stay
		// paired.
		f.b(this);
		f.a("\u7cbe\u9009\u642d\u914d\u4fe1\u606f\u9875\u9762");
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		f.a(this);
		f.b("\u7cbe\u9009\u642d\u914d\u4fe1\u606f\u9875\u9762");
	}

}
