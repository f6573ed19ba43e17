/*
 * Binds MatchChoiceBean entries to rows of match_choice_list_item, each showing a love value, a
 * count number and a scaled picture. A row is inflated only when no recycled view is offered. Its
 * child views are cached in a MatchChoiceHolder stored as the tag, and text, image and listener
 * are rebound on each call. Taps are caught on the image rather than the whole row, and go to
 * MatchChoiceClickListener with the row's position.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltaren.bestmatch.R;
import com.jaltaren.bestmatch.model.MatchChoiceBean;
import com.jaltaren.bestmatch.image.ImageLoader;
import com.jaltaren.bestmatch.state.ScreenUtils;

import java.util.List;

/**
 * 搭配列表数据Adapter
 *
 */
public class MatchChoiceAdapter extends BaseAdapter {

    List<MatchChoiceBean> items = null;
    Activity activity = null;
    public ImageLoader imageLoader;
    private String imageSuffix = "";
    private int imageSize = 330;
    private RelativeLayout.LayoutParams itemParams = null;
    @SuppressWarnings("unused")
    private int selectedPos = 0;
    MatchChoiceHolder holder = null;
    /**
     * Computed on inflation as half the screen width after taking away 18/320 of it. It is 0 until
     * a row is inflated.
     */
    int imageWidth = 0;

    public MatchChoiceAdapter(Activity activity, List<MatchChoiceBean> items) {
        this.activity = activity;
        this.items = items;
        imageLoader = new ImageLoader(activity.getApplicationContext());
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
                    R.layout.match_choice_list_item, null);
            holder = new MatchChoiceHolder();

            holder.itemLayout = (LinearLayout) view.findViewById(R.id.ll);
            holder.secondLayout = (LinearLayout) view.findViewById(R.id.ll2);
            holder.image = (ImageView) view.findViewById(R.id.iv1);
            holder.likeText = (TextView) view.findViewById(R.id.tv_like);
            holder.shopsText = (TextView) view.findViewById(R.id.tv_shops);

            // Integer arithmetic: on a 1080 px screen, 1080*18/320 = 60 and (1080-60)/2 = 510.
            imageWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.getScreenWidth() * 18 / 320) / 2 ;
            view.setTag(holder);
        } else {
            holder = (MatchChoiceHolder) view.getTag();
        }

        holder.likeText.setText(items.get(i).getLove());
        holder.shopsText.setText(items.get(i).getCountNum());
        // The empty suffix leaves the picture URL as given, and the imageWidth computed on
        // inflation is passed with each load.
        imageLoader.displayImageScaled(items.get(i).getPicUrl()
                        + imageSuffix,
                activity, holder.image, imageSize, R.drawable.stub, 3, imageWidth);

        StringBuilder builder = new StringBuilder(items.get(i).getPicUrl()
                + imageSuffix);

        // A fresh listener is made on each bind, so after recycling the position follows the row's
        // current content. Only the image responds to taps.
        holder.image.setOnClickListener(new MatchChoiceClickListener(this, i));


        return view;
    }

    static class MatchChoiceHolder {
        private LinearLayout itemLayout = null;
        private LinearLayout ivLayout;
        private LinearLayout secondLayout;
        private ImageView image = null;
        private TextView likeText = null;
        private TextView shopsText = null;
    }

}
