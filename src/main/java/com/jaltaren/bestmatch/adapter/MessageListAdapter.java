/*
 * Shows stored messages with a delete icon on each row and keeps an empty-state image in step with
 * the store. A tap on the icon goes to MessageDeleteClickListener, which removes the message and
 * calls loadMessages. loadMessages reads all messages from CollectStore and switches between the
 * list and the empty image. It then installs a new MessageListAdapter on the same ListView holding
 * the messages in reversed order. After a reload, the displayed rows come from that new adapter.
 */
package com.jaltaren.bestmatch.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltaren.bestmatch.R;
import com.jaltaren.bestmatch.model.MessageBean;
import com.jaltaren.bestmatch.db.CollectStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表数据Adapter
 *
 */
public class MessageListAdapter extends BaseAdapter {

    List<MessageBean> items = null;
    Activity activity = null;
    CollectStore messageManager = null;
    MessageListHolder holder = null;
    /**
     * The ListView and empty image that this adapter toggles. Both are handed on to each
     * replacement adapter.
     */
    private ListView listView;
    private ImageView emptyView;

    public MessageListAdapter(Activity activity, List<MessageBean> items, ListView listView, ImageView emptyView) {
        this.activity = activity;
        this.items = items;
        this.listView = listView;
        this.emptyView = emptyView;
    }


    @Override
    public int getCount() {
        if (items == null || items.size() == 0) {
            return 0;
        } else {
            return items.size();
        }

    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {

        View view = convertView;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(
                    R.layout.message_list_item, null);
            holder = new MessageListHolder();

            holder.btnLayout = (LinearLayout) view.findViewById(R.id.ll_btn_msg);
            holder.timeText = (TextView) view.findViewById(R.id.tv_time);
            holder.contentText = (TextView) view.findViewById(R.id.tv_msg_con);
            holder.deleteIcon = (ImageView) view.findViewById(R.id.iv_delete);

            view.setTag(holder);
        } else {
            holder = (MessageListHolder) view.getTag();
        }

        holder.timeText.setText(items.get(i).getTime());
        holder.contentText.setText(items.get(i).getMsg());
        // Set on every bind, so the icon shows regardless of the layout's default visibility.
        holder.deleteIcon.setVisibility(View.VISIBLE);
        holder.deleteIcon.setOnClickListener(new MessageDeleteClickListener(this, i));


        return view;
    }

    static class MessageListHolder {
        private LinearLayout btnLayout = null;
        private ImageView deleteIcon;
        private TextView timeText = null;
        private TextView contentText = null;

    }

    /**
     * Only a null result shows the empty image. A non-null empty list keeps the ListView visible
     * with zero rows, since getCount then returns 0. This adapter's items field takes the store
     * order, while the new adapter gets the reversed copy.
     */
    final void loadMessages() {
        messageManager = new CollectStore(activity);
        items = messageManager.getMessages();
        if (items == null) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            List<MessageBean> messages = reverseMessages(items);
            listView.setAdapter(new MessageListAdapter(activity, messages, listView, emptyView));
        }
    }

    /**
     * Walks the list from its last index down to 0, building new beans from time and message, so
     * [a, b, c] becomes [c, b, a]. An empty list gives an empty result.
     */
    private List<MessageBean> reverseMessages(List<MessageBean> oldMessages) {
        List<MessageBean> messages = new ArrayList<MessageBean>();
        for (int i = oldMessages.size() - 1; i >= 0; i--) {
            messages.add(new MessageBean(oldMessages.get(i).getTime(), oldMessages.get(i).getMsg()));
        }
        return messages;
    }

}
