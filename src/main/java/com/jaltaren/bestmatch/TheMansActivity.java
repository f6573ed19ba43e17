/*
 * Shows the 男装 product list. onCreate reveals the loading overlay and starts a worker thread that
 * fetches products from productUrl through DataHelper. The thread stores the list in the shared
 * products field and sends a message to TheMansHandler, which on the main thread either builds a
 * TabGridAdapter or shows a toast, then hides the overlay. The handler reads products only after
 * that message arrives.
 */
package com.jaltaren.bestmatch;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jaltaren.bestmatch.adapter.TabGridAdapter;
import com.jaltaren.bestmatch.model.Product;
import com.jaltaren.bestmatch.net.DataHelper;
import com.jaltaren.bestmatch.state.ApiUrls;
import com.jaltaren.bestmatch.state.ScreenUtils;
import com.umeng.a.f;

import java.util.List;

/**
 * The products of the 男装 category (cid 3), two to a row.
 */
public class TheMansActivity extends Activity {

	private ImageView backView;
	ListView listView;
	RelativeLayout loadingLayout;
	/**
	 * Concatenation appends the int 3 as the text "3", so this is listApiUrl followed directly by
	 * 3.
	 */
	String productUrl = ApiUrls.listApiUrl + 3;
	List<Product> products = null;
	/**
	 * Created during activity construction on the main thread, so the handler's default Looper is
	 * the main one and handleMessage may touch views.
	 */
	Handler handler = new TheMansHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_themans);
		backView = (ImageView) findViewById(R.id.back);
		listView = (ListView) findViewById(R.id.lv);
		loadingLayout = (RelativeLayout) findViewById(R.id.relativeLayoutPB);
		backView.setOnClickListener(new TheMansBackListener(this));
		// The overlay is made visible before the thread starts, so the handler's GONE cannot run
		// first.
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new TheMansLoadTask(this)).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		f.b(this);
		f.a("男装页面");
	}

	@Override
	protected void onPause() {
		super.onPause();
		f.a(this);
		f.b("男装页面");
	}

	static class TheMansBackListener implements View.OnClickListener {

		final TheMansActivity activity;

		TheMansBackListener(TheMansActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}

	/** Loads the product list on a worker thread: 1007 when done, 1001 on failure. */
	static class TheMansLoadTask implements Runnable {

		final TheMansActivity activity;

		TheMansLoadTask(TheMansActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			try {
				activity.products = new DataHelper().loadProductList(activity.productUrl, activity);
				activity.handler.sendMessage(activity.handler.obtainMessage(1007));
			} catch (Exception e) {
				// Any exception, including one thrown inside loadProductList, skips the
				// assignment, leaving products null, and sends 1001 instead of 1007.
				activity.handler.sendMessage(activity.handler.obtainMessage(1001));
				e.printStackTrace();
			}
		}
	}

	static class TheMansHandler extends Handler {

		final TheMansActivity activity;

		TheMansHandler(TheMansActivity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1007:
				// Square cells half the screen wide, as on the Buy tab.
				int w = ScreenUtils.getScreenWidth() / 2;
				activity.listView.setAdapter(new TabGridAdapter(activity, activity.products,
						new LinearLayout.LayoutParams(w, w)));
				break;
			case 1001:
				Toast.makeText(activity.getApplicationContext(), "当前无数据，请检查网络链接...", Toast.LENGTH_LONG).show();
				break;
			}
			// Runs for every message, so both success and failure end with the overlay hidden.
			activity.loadingLayout.setVisibility(View.GONE);
		}
	}
}
