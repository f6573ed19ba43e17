/*
 * Builds the settings screen from activity_set, wiring the back image to finish the activity and
 * the about text to start AboutActivity, each through a static nested listener that keeps an
 * explicit reference to this activity.
 */
package com.jaltaren.bestmatch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.a.f;

/**
 * Settings: back, and the entry that opens AboutActivity.
 */
public class SetActivity extends Activity {

	private ImageView backView;
	private TextView aboutText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set);
		backView = (ImageView) findViewById(R.id.back);
		aboutText = (TextView) findViewById(R.id.tv_about);
		backView.setOnClickListener(new SetBackListener(this));
		aboutText.setOnClickListener(new SetAboutListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume calls f.b(this) then f.a with the page name; onPause mirrors it with f.a(this)
		// then f.b, and both must use the identical string 设置页面.
		f.b(this);
		f.a("设置页面");
	}

	@Override
	protected void onPause() {
		super.onPause();
		f.a(this);
		f.b("设置页面");
	}

	static class SetBackListener implements View.OnClickListener {

		final SetActivity activity;

		SetBackListener(SetActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}

	static class SetAboutListener implements View.OnClickListener {

		final SetActivity activity;

		SetAboutListener(SetActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.startActivity(new Intent(activity, AboutActivity.class));
		}
	}
}
