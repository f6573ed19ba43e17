/*
 * Shows MessageBean entries as rows of message_list_item with their time and message text. Tapping
 * a row's button area opens the full message through MessageClickListener. Rows are inflated only
 * when no recycled view is given, and their children are cached in a MessageHolder tag. The delete
 * icon is looked up but given no listener or visibility here, so it appears as the layout defines
 * it.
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
import android.widget.TextView;

import com.jaltaren.bestmatch.R;
import com.jaltaren.bestmatch.model.MessageBean;

import java.util.List;

/**
 * 消息列表数据Adapter
 *
 */
public class MessageAdapter extends BaseAdapter {

    List<MessageBean> items = null;
    Activity activity = null;
    /**
     * Points at the holder of the row being bound and is reassigned on every getView call.
     */
    MessageHolder holder = null;

    public MessageAdapter(Activity activity, List<MessageBean> items) {
        this.activity = activity;
        this.items = items;
    }


    @Override
    public int getCount() {
        // Null and empty lists both yield zero rows.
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
            holder = new MessageHolder();

            holder.btnLayout = (LinearLayout) view.findViewById(R.id.ll_btn_msg);
            holder.timeText = (TextView) view.findViewById(R.id.tv_time);
            holder.contentText = (TextView) view.findViewById(R.id.tv_msg_con);
            holder.deleteIcon = (ImageView) view.findViewById(R.id.iv_delete);

            view.setTag(holder);
        } else {
            holder = (MessageHolder) view.getTag();
        }

        holder.timeText.setText(items.get(i).getTime());
        holder.contentText.setText(items.get(i).getMsg());

        // A new listener on each bind keeps the position matched to the recycled row's current
        // entry.
        holder.btnLayout.setOnClickListener(new MessageClickListener(this, i));


        return view;
    }

    static class MessageHolder {
        private LinearLayout btnLayout = null;
        private ImageView deleteIcon;
        private TextView timeText = null;
        private TextView contentText = null;

    }

}
