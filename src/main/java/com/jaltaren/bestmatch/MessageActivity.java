/*
 * Lists stored messages newest first, read from CollectStore, and swaps between the list and an
 * empty-state image. loadMessages runs once from initViews and installs a MessageAdapter.
 * reloadMessages repeats the same read with the application context but installs a
 * MessageListAdapter that is also handed the list view and the empty image. Both paths build a
 * fresh reversed copy, so an adapter never holds the store's own list or beans. editMode and
 * messageRightView are package-private for the listeners created in bindListeners.
 */
package com.jaltaren.bestmatch;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jaltaren.bestmatch.adapter.MessageAdapter;
import com.jaltaren.bestmatch.adapter.MessageListAdapter;
import com.jaltaren.bestmatch.db.CollectStore;
import com.jaltaren.bestmatch.model.MessageBean;
import com.umeng.a.f;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends Activity
{

	private ImageView backView;

	ImageView messageRightView;
	
	private LinearLayout addQqLayout;

	private List<MessageBean> messages;

	private List<MessageBean> reversed;

	private ImageView emptyView;

	private String sessionId = null;
	private String sessionKey = null;

	private CollectStore collectStore = null;

	private ListView listView = null;

	private LinearLayout.LayoutParams params = null;

	private MessageAdapter adapter = null;
	private MessageListAdapter adapterWithViews = null;

	boolean editMode = false;

	String secretKey = "YOUR_SECRET_KEY";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		initViews();
		bindListeners();
	}

	private void initViews()
	{
		backView = (ImageView) this.findViewById(R.id.back);
		messageRightView = (ImageView) this.findViewById(R.id.message_right);
		addQqLayout = (LinearLayout) this.findViewById(R.id.ll_addqq);

		emptyView = (ImageView) this.findViewById(R.id.no_iv);
		listView = (ListView) this.findViewById(R.id.lv);

		// Called here so emptyView and listView are already found when loadMessages toggles their
		// visibility.
		loadMessages();

	}

	final void loadMessages()
	{
		collectStore = new CollectStore(MessageActivity.this);
		messages = collectStore.getMessages();

		// Only null counts as empty here; a non-null empty list still shows the list view, with no
		// rows.
		if (messages == null)
		{
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
		else
		{

			reversed = reverseOrder(messages);

			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			adapter = new MessageAdapter(MessageActivity.this, reversed);
			listView.setAdapter(adapter);
		}
	}

	final void reloadMessages()
	{
		// Uses the application context where loadMessages uses the activity; the store and the
		// copy are rebuilt on each call.
		collectStore = new CollectStore(this.getApplicationContext());
		messages = collectStore.getMessages();

		if (messages == null)
		{
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
		else
		{
			reversed = reverseOrder(messages);
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			adapterWithViews = new MessageListAdapter(this, reversed, listView, emptyView);

			// Replaces whatever adapter was set before, including the MessageAdapter from
			// loadMessages.
			listView.setAdapter(adapterWithViews);
		}
	}

	// Returns copies of the messages in reverse order
	private List<MessageBean> reverseOrder(List<MessageBean> messages)
	{

		List<MessageBean> reversed = new ArrayList<MessageBean>();

		// Walks from the last index down to 0; for stored [a, b, c] it adds copies of c, b, a,
		// carrying only time and msg. An empty list returns an empty ArrayList.
		for (int i = messages.size() - 1; i >= 0; i--)
		{
			MessageBean bean = messages.get(i);
			reversed.add(new MessageBean(bean.getTime(), bean.getMsg()));
		}
		return reversed;
	}

	private void bindListeners()
	{
		backView.setOnClickListener(new MessageBackListener(this));
		
		messageRightView.setOnClickListener(new MessageRightListener(this));
		  
		addQqLayout.setOnClickListener(new AddQqListener(MessageActivity.this));
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Page-name string matches the one passed to f.b in onPause.
		f.b(this);
		f.a("\u6d88\u606f\u9875\u9762");
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		f.a(this);
		f.b("\u6d88\u606f\u9875\u9762");
	}

}
