/*
 * Shows one message's time and text, taken from the "time" and "msg" extras of the intent that
 * opened it, with a back button that has its own listener.
 */
package com.jaltaren.bestmatch;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.a.f;
import com.umeng.message.PushAgent;

public class Message_contentActivity extends Activity
{

	private ImageView backView;

	private TextView timeView;
	private TextView contentView;

	private String time;
	private String message;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_content);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		initViews();
		// Runs after initViews so timeView and contentView exist when the extras are written into
		// them.
		showMessage();
		bindListeners();
	}

	private void initViews()
	{
		backView = (ImageView) this.findViewById(R.id.back);

		timeView = (TextView) this.findViewById(R.id.tv_time);
		contentView = (TextView) this.findViewById(R.id.tv_con);
	}

	private void showMessage()
	{
		if (getIntent() != null)
		{
			Bundle bundle = getIntent().getExtras();
			// Missing keys fall back to an empty string, so the views show nothing rather than
			// null.
			time = bundle.getString("time", "");
			message = bundle.getString("msg", "");

			timeView.setText(time);
			contentView.setText(message);
		}

	}

	private void bindListeners()
	{
		backView.setOnClickListener(new MessageContentBackListener(this));
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Same page-name string as in onPause, so f.a and f.b stay paired.
		f.b(this);
		f.a("\u6253\u5f00\u6d88\u606f\u5185\u5bb9\u9875\u9762");
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		f.a(this);
		f.b("\u6253\u5f00\u6d88\u606f\u5185\u5bb9\u9875\u9762");
	}

}
