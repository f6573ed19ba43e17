/*
 * Binds a list of MatchChoiceName albums to list rows. getView inflates or recycles a row and
 * caches its views in a MatchStyleHolder tag. It then fills the title, starts an asynchronous
 * cover load through its own ImageLoader and attaches a MatchStyleClickListener for the row's
 * position. That listener reads items and activity straight from this adapter, so those fields are
 * shared and must match the list being shown.
 */
package com.jaltaren.bestmatch.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltaren.bestmatch.R;
import com.jaltaren.bestmatch.image.ImageLoader;
import com.jaltaren.bestmatch.model.MatchChoiceName;

import java.util.List;

/**
 * 专题列表Adapter: one row per album, its cover sized by the given params and its title.
 */
public class MatchStyleAdapter extends BaseAdapter {

    List<MatchChoiceName> items;
    Activity activity;
    /**
     * Applied only when a row is first inflated; recycled rows keep the params they were given
     * then.
     */
    private final LinearLayout.LayoutParams imageParams;
    private final ImageLoader imageLoader;

    public MatchStyleAdapter(Activity activity, List<MatchChoiceName> items,
            LinearLayout.LayoutParams imageParams) {
        this.activity = activity;
        this.items = items;
        this.imageParams = imageParams;
        // The loader keeps only the application context; the activity is passed on each call so
        // results can be posted to its UI thread.
        imageLoader = new ImageLoader(activity.getApplicationContext());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        View view = convertView;
        MatchStyleHolder holder;
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.match_special_list_item, null);
            holder = new MatchStyleHolder();
            holder.itemLayout = (LinearLayout) view.findViewById(R.id.ll);
            holder.image = (ImageView) view.findViewById(R.id.iv);
            holder.titleText = (TextView) view.findViewById(R.id.tv_title);
            holder.image.setLayoutParams(imageParams);
            view.setTag(holder);
        } else {
            holder = (MatchStyleHolder) view.getTag();
        }
        holder.titleText.setText(items.get(i).getTitle());
        // 720 is the width bound: ImageLoader keeps halving the decode while the picture would
        // still be at least that wide. The stub shows until the download arrives.
        imageLoader.displayImage(items.get(i).getImageUrl(), activity, holder.image, 720,
                R.drawable.stub);
        // Rebound on every call, so a recycled row opens the album now at this position.
        holder.itemLayout.setOnClickListener(new MatchStyleClickListener(this, i));
        return view;
    }

    /**
     * View cache kept in the row's tag, so findViewById runs only when the row is first inflated.
     */
    static class MatchStyleHolder {
        private LinearLayout itemLayout;
        private ImageView image;
        private TextView titleText;
    }
}
