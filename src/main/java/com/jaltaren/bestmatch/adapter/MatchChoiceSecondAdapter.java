/*
 * Binds ChoiceItem entries to rows of match_choice_list_item_2, each showing title, price and a
 * square thumbnail. A bottom section is visible only under the last row. The caller supplies the
 * row LayoutParams, and the thumbnail side is derived from their height on each inflation. Child
 * views are cached in a MatchChoiceSecondHolder tag, and each bind attaches a
 * MatchChoiceSecondClickListener for the row's position.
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
import com.jaltaren.bestmatch.model.ChoiceItem;
import com.jaltaren.bestmatch.image.ImageLoader;
import com.jaltaren.bestmatch.state.ScreenUtils;

import java.util.List;

/**
 * 搭配列表数据Adapter
 *
 */
public class MatchChoiceSecondAdapter extends BaseAdapter {

    List<ChoiceItem> items = null;
    Activity activity = null;
    public ImageLoader imageLoader;
    /**
     * Appended to every image URL before loading.
     */
    private String imageSuffix = "_200x200xz.jpg";
    private int imageSize = 330;
    /**
     * Comes from the constructor and is shared by every inflated row. It must be non-null and
     * carry a height in pixels rather than a match or wrap constant; since those constants are
     * negative, the image side would come out negative.
     */
    private LinearLayout.LayoutParams itemParams = null;
    private LinearLayout.LayoutParams imageParams = null;
    @SuppressWarnings("unused")
    private int selectedPos = 0;
    int margin = 0;
    MatchChoiceSecondHolder holder = null;

    public MatchChoiceSecondAdapter(Activity activity,
                                    List<ChoiceItem> items, LinearLayout.LayoutParams itemParams) {
        this.activity = activity;
        this.items = items;
        this.itemParams = itemParams;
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
                    R.layout.match_choice_list_item_2, null);
            holder = new MatchChoiceSecondHolder();

            holder.itemLayout = (RelativeLayout) view.findViewById(R.id.ll);
            holder.ivLayout = (LinearLayout) view.findViewById(R.id.ll_iv);
            holder.bottomLayout = (LinearLayout) view
                    .findViewById(R.id.ll_bottom);
            holder.itemLayout.setLayoutParams(itemParams);
            holder.image = (ImageView) view.findViewById(R.id.iv);

            // The image is a square whose side is the row height less 3/320 of the screen width.
            // With a height of 200 on a 720 px screen, 720*3/320 = 6, giving 194 by 194.
            imageParams = new LinearLayout.LayoutParams(
                    itemParams.height - ScreenUtils.getScreenWidth() * 3 / 320,
                    itemParams.height - ScreenUtils.getScreenWidth() * 3 / 320);
            holder.image.setLayoutParams(imageParams);
            holder.titleText = (TextView) view.findViewById(R.id.tv1);
            holder.priceText = (TextView) view.findViewById(R.id.tv2);
            view.setTag(holder);
        } else {
            holder = (MatchChoiceSecondHolder) view.getTag();
        }

        holder.titleText.setText(items.get(i).getTitle());
        // The price text is shown as given, with no number formatting.
        holder.priceText.setText("￥" + items.get(i).getPrice());
        imageLoader.displayImage(items.get(i).getImageUrl()
                        + imageSuffix,
                activity, holder.image, imageSize, R.drawable.stub);
        // The else branch matters because rows are recycled. Without it, a view last shown as the
        // final row would keep its bottom section visible at other positions.
        if (i == items.size() - 1) {
            holder.bottomLayout.setVisibility(View.VISIBLE);
        } else {
            holder.bottomLayout.setVisibility(View.GONE);
        }
        // A new listener on each bind ties the recycled row to the position it now shows.
        holder.itemLayout.setOnClickListener(new MatchChoiceSecondClickListener(this, i));


        return view;
    }

    static class MatchChoiceSecondHolder {
        private RelativeLayout itemLayout = null;
        private LinearLayout ivLayout;
        private LinearLayout bottomLayout;
        private ImageView image = null;
        private TextView titleText = null;
        private TextView priceText = null;

    }

}
