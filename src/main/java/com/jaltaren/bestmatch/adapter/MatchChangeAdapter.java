/*
 * Binds MatchChangeBean entries to rows of match_change_list_item, each showing the entry's image
 * under a fixed title text. Row sizes are taken from the screen width when a row is inflated.
 * Child views are cached in a MatchChangeHolder kept as the view's tag, so recycled rows skip the
 * lookups. Every row gets a MatchChangeClickListener that carries no position, so any row opens
 * the same screen.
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
import com.jaltaren.bestmatch.model.MatchChangeBean;
import com.jaltaren.bestmatch.image.ImageLoader;
import com.jaltaren.bestmatch.state.ScreenUtils;

import java.util.List;

/**
 * 秒搭列表出入其他搭配列表数据Adapter
 *
 */
public class MatchChangeAdapter extends BaseAdapter {

    List<MatchChangeBean> items = null;
    Activity activity = null;
    public ImageLoader imageLoader;
    private String imageSuffix = "";
    private int imageSize = 720;
    /**
     * These parameter objects are rebuilt on every inflation and kept in fields. Each inflated row
     * receives its own new instance.
     */
    private RelativeLayout.LayoutParams itemParams = null;
    private LinearLayout.LayoutParams ivParams;
    private RelativeLayout.LayoutParams timeParams;
    @SuppressWarnings("unused")
    private int selectedPos = 0;
    MatchChangeHolder holder = null;

    public MatchChangeAdapter(Activity activity, List<MatchChangeBean> items) {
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
                    R.layout.match_change_list_item, null);
            holder = new MatchChangeHolder();

            holder.itemLayout = (LinearLayout) view.findViewById(R.id.ll);
            holder.ivLayout = (LinearLayout) view.findViewById(R.id.ll_iv);
            holder.timeLayout = (LinearLayout) view.findViewById(R.id.ll_time);
            // The item box is 68/72 of the screen wide and 385/720 of it high, which is 680 by 385
            // on a 720 px screen.
            itemParams = new RelativeLayout.LayoutParams(
                    ScreenUtils.getScreenWidth() * 68 / 72, ScreenUtils.getScreenWidth() * 385 / 720);

            // The image area is 678/720 of the screen wide and 32/72 of it high. On a 720 px
            // screen that is 678 by 320, which fits inside the 680 px item box.
            ivParams = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() * 678 / 720,
                    ScreenUtils.getScreenWidth() * 32 / 72);

            // On a 720 px screen this gives 116 by 35.
            timeParams = new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth() * 116 / 720,
                    ScreenUtils.getScreenWidth() * 35 / 720);

            // Sizes are applied only on inflation, and a recycled row keeps them. They still fit
            // because they depend on the screen width alone.
            holder.itemLayout.setLayoutParams(itemParams);
            holder.ivLayout.setLayoutParams(ivParams);

            holder.titleText = (TextView) view.findViewById(R.id.huodong_tit);
            holder.numText = (TextView) view.findViewById(R.id.huodong_num);
            holder.timeText = (TextView) view.findViewById(R.id.tv_time);
            holder.image = (ImageView) view.findViewById(R.id.iv_huodong);
            view.setTag(holder);
        } else {
            holder = (MatchChangeHolder) view.getTag();
        }

        // The empty imageSuffix leaves the URL as given, and imageSize 720 goes with every load.
        imageLoader.displayImageWithMode(items.get(i).getImageUrl()
                        + imageSuffix,
                activity, holder.image, imageSize, R.drawable.stub, "0");
        // Every row gets the same title text, whatever its entry holds.
        holder.titleText.setText("0元抽大奖,天天送好礼!");
        // No position is passed, so the listener cannot tell rows apart.
        holder.itemLayout.setOnClickListener(new MatchChangeClickListener(this));


        return view;
    }

    static class MatchChangeHolder {
        private LinearLayout itemLayout = null;
        private LinearLayout ivLayout;
        private LinearLayout timeLayout;
        private ImageView image = null;
        private TextView titleText = null;
        private TextView numText = null;
        private TextView timeText = null;
    }

}
