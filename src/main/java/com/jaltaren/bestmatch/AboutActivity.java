/*
 * Shows an about screen with no title bar, whose back image gets a CloseClickListener built with
 * this activity. onResume and onPause pass this activity and the same page label to f, with a and
 * b in swapped roles.
 */
package com.jaltaren.bestmatch;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.umeng.a.f;
import com.umeng.message.PushAgent;

public class AboutActivity extends Activity {
	private ImageView backView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because Android refuses window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		backView = (ImageView) findViewById(R.id.back);
		backView.setOnClickListener(new CloseClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		f.b(this);
		f.a("关于我们页面");
	}

	@Override
	protected void onPause() {
		super.onPause();
		f.a(this);
		f.b("关于我们页面");
	}
}
