/*
 * Shows a themed album as a multi-column list. The title and album id come from the intent, the
 * request URL is built from the album id, and a background thread given this activity does the
 * fetch. The loading overlay is made visible before that thread starts. handler is created with
 * the instance, ahead of onCreate. The back and top buttons get listeners that receive the
 * activity, so package-private fields like listView, items and adapter are reachable from them.
 */
package com.jaltaren.bestmatch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huewu.pla.lib.MultiColumnListView;
import com.jaltaren.bestmatch.adapter.SpecialAdapter;
import com.jaltaren.bestmatch.net.DataHelper;
import com.jaltaren.bestmatch.state.ApiUrls;
import com.jaltaren.bestmatch.model.SpecialItem;
import com.umeng.a.f;
import com.umeng.message.PushAgent;

import java.util.List;

public class Match_SpecialActivity extends Activity
{

	private TextView titleView;
	private ImageView backView;
	RelativeLayout loadingLayout;
	MultiColumnListView listView;
	List<SpecialItem> items;

	DataHelper helper = new DataHelper();
	SpecialAdapter adapter = null;

	String requestUrl = null;

	private String title;
	private String albumId;

	private ImageView topView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_match_special);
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
		listView = (MultiColumnListView) this.findViewById(R.id.mclv);
		loadingLayout = (RelativeLayout) this.findViewById(R.id.relativeLayoutPB);

		topView = (ImageView) this.findViewById(R.id.top);
	}

	Handler handler = new SpecialMessageHandler(this);

	private void initData()
	{
		loadingLayout.setVisibility(View.VISIBLE);
		Intent intent = getIntent();
		title = intent.getStringExtra("title");
		// titleView is set here, so initViews must already have run; a missing "title" extra
		// leaves the text empty.
		titleView.setText(title);
		albumId = intent.getStringExtra("col_album_id");
	}

	private void loadData()
	{

		// If the "col_album_id" extra is absent, albumId is null and the query ends in
		// col_album_id=null.
		requestUrl = ApiUrls.tttjIndexUrl + "col_album_id=" + albumId;
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new SpecialDataLoader(this)).start();

	}

	private void bindListeners()
	{
		backView.setOnClickListener(new SpecialBackListener(this));

		topView.setOnClickListener(new SpecialAdapterResetListener(this));
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Same page-name string as the one passed to f.b in onPause, keeping the pair matched.
		f.b(this);
		f.a("\u4e13\u9898\u4fe1\u606f\u9875\u9762");
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		f.a(this);
		f.b("\u4e13\u9898\u4fe1\u606f\u9875\u9762");
	}

}
