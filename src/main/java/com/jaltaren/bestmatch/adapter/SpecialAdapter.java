package com.jaltaren.bestmatch.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltaren.bestmatch.R;
import com.jaltaren.bestmatch.image.ImageLoader;
import com.jaltaren.bestmatch.model.SpecialItem;
import com.jaltaren.bestmatch.state.ScreenUtils;

import java.util.List;

/**
 * 专题搭配列表Adapter: outfit cells of a two-column list (picture, likes, product count).
 */
public class SpecialAdapter extends BaseAdapter {

    List<SpecialItem> items;
    Activity activity;
    private final ImageLoader imageLoader;
    /** Two columns less a margin: 720 px gives 340 px. */
    private final int imageWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.getScreenWidth() * 18 / 320) / 2;

    public SpecialAdapter(Activity activity, List<SpecialItem> items) {
        this.activity = activity;
        this.items = items;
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
        SpecialAdapterHolder holder;
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.match_choice_list_item, null);
            holder = new SpecialAdapterHolder();
            holder.image = (ImageView) view.findViewById(R.id.iv1);
            holder.likeText = (TextView) view.findViewById(R.id.tv_like);
            holder.shopsText = (TextView) view.findViewById(R.id.tv_shops);
            view.setTag(holder);
        } else {
            holder = (SpecialAdapterHolder) view.getTag();
        }
        holder.likeText.setText(items.get(i).getLove());
        holder.shopsText.setText(items.get(i).getCountNum());
        imageLoader.displayImageScaled(items.get(i).getPicUrl(), activity, holder.image, 330,
                R.drawable.stub, 3, imageWidth);
        // Rebound on every call, so a recycled cell opens the outfit now at this position.
        holder.image.setOnClickListener(new SpecialClickListener(this, i));
        return view;
    }

    static class SpecialAdapterHolder {
        private ImageView image;
        private TextView likeText;
        private TextView shopsText;
    }
}
