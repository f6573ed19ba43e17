/*
 * Binds outfit cells to a list. getView recycles a row through a StyleAdapterHolder, fills in the
 * likes and product count, loads the picture scaled to imageWidth and attaches a
 * StyleClickListener. The listener reads items, activity, target and countKey from this adapter
 * when clicked. That is how SpecialAdapter changes the destination: it overwrites target and
 * countKey in its constructor. Any MatchChoiceBean subtype can be listed, because only its getters
 * are used.
 */
package com.jaltaren.bestmatch.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltaren.bestmatch.Match_Style_CatActivity;
import com.jaltaren.bestmatch.R;
import com.jaltaren.bestmatch.image.ImageLoader;
import com.jaltaren.bestmatch.model.MatchChoiceBean;
import com.jaltaren.bestmatch.state.ScreenUtils;

import java.util.List;

/**
 * 分类搭配列表Adapter: outfit cells of a two-column list (picture, likes, product count).
 */
public class StyleAdapter extends BaseAdapter {

    List<? extends MatchChoiceBean> items;
    Activity activity;
    /** The screen a cell opens, and the extra that carries the product count there. */
    Class<?> target = Match_Style_CatActivity.class;
    String countKey = "count";
    private final ImageLoader imageLoader;
    /** Two columns less a margin: 720 px gives 340 px. */
    private final int imageWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.getScreenWidth() * 18 / 320) / 2;

    public StyleAdapter(Activity activity, List<? extends MatchChoiceBean> items) {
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
        StyleAdapterHolder holder;
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.match_choice_list_item, null);
            holder = new StyleAdapterHolder();
            holder.image = (ImageView) view.findViewById(R.id.iv1);
            holder.likeText = (TextView) view.findViewById(R.id.tv_like);
            holder.shopsText = (TextView) view.findViewById(R.id.tv_shops);
            view.setTag(holder);
        } else {
            holder = (StyleAdapterHolder) view.getTag();
        }
        // Both are Strings, so setText shows them as text rather than treating them as resource
        // ids.
        holder.likeText.setText(items.get(i).getLove());
        holder.shopsText.setText(items.get(i).getCountNum());
        // 330 bounds the decoded width, and the bitmap is then rescaled to imageWidth with its
        // height in proportion. For example, a 600 by 900 picture decodes at full size, because
        // 600 / 2 is below 330, and on a 720 px screen becomes 340 by 510.
        imageLoader.displayImageScaled(items.get(i).getPicUrl(), activity, holder.image, 330,
                R.drawable.stub, 3, imageWidth);
        // Rebound on every call, so a recycled cell opens the outfit now at this position.
        holder.image.setOnClickListener(new StyleClickListener(this, i));
        return view;
    }

    /**
     * Row view cache kept in the tag, so lookups run only when the row is first inflated.
     */
    static class StyleAdapterHolder {
        private ImageView image;
        private TextView likeText;
        private TextView shopsText;
    }
}
