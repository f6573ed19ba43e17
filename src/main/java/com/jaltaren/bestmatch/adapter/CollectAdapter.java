/*
 * Feeds a list widget with one row per Product, showing title, formatted price, original price, a
 * label and an image. A tap on a row opens that product's page through CollectClickListener.
 * getView inflates collect_item_content_item only when no recycled view is offered, and caches the
 * row's child views in a CollectHolder stored as the view's tag. Text, image and listener are then
 * rebound on every call. Which label and image URL suffix a row gets depends on whether its price
 * text equals its original price text. The activity and items fields are package-visible so the
 * click listener can read them when the row is tapped.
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
import com.jaltaren.bestmatch.model.Product;
import com.jaltaren.bestmatch.image.ImageLoader;
import com.jaltaren.bestmatch.state.ScreenUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 收藏列表数据Adapter
 *
 */
public class CollectAdapter extends BaseAdapter {

    List<Product> items = null;
    Activity activity = null;
    public ImageLoader imageLoader;
    /**
     * Appended to the image URL only when price and original price differ. The equal-price branch
     * appends the empty imageSuffix, so there the URL is used as given.
     */
    private String bigImageSuffix = "_300x300.jpg";
    private String imageSuffix = "";
    private int imageSize = 330;
    /**
     * Holds the holder of the row currently being bound. It is overwritten on each getView call,
     * so it means nothing between calls.
     */
    CollectHolder holder = null;
    /**
     * Width handed to the image loader. It is computed from the screen width when a row is
     * inflated and stays 0 until then.
     */
    int imageWidth = 0;

    public CollectAdapter(Activity activity, List<Product> items) {
        this.activity = activity;
        this.items = items;
        imageLoader = new ImageLoader(activity.getApplicationContext());
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the widget shows no rows instead of failing.
        if (items == null || items.size() == 0) {
            return 0;
        } else {
            return items.size();
        }

    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the Product; code that needs the entry must index
        // items.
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
                    R.layout.collect_item_content_item, null);
            holder = new CollectHolder();

            holder.itemLayout = (LinearLayout) view.findViewById(R.id.ll);
            holder.secondLayout = (LinearLayout) view.findViewById(R.id.ll2);
            holder.image = (ImageView) view.findViewById(R.id.iv1);
            holder.titleText = (TextView) view.findViewById(R.id.tv_1);
            holder.priceText = (TextView) view.findViewById(R.id.tv_2);
            holder.originalPriceText = (TextView) view.findViewById(R.id.tv_3);
            holder.shippingText = (TextView) view.findViewById(R.id.tv_4);

            // Half of the screen width after taking away 18/320 of it, in integer arithmetic. For
            // a 720 px screen, 720*18/320 = 40 and (720-40)/2 = 340; for a 320 px screen,
            // (320-18)/2 = 151.
            imageWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.getScreenWidth() * 18 / 320) / 2;
            // Storing the holder as the tag lets recycled views skip the findViewById lookups and
            // take the else branch.
            view.setTag(holder);
        } else {
            holder = (CollectHolder) view.getTag();
        }

        holder.titleText.setText(items.get(i).getTitle());
        holder.priceText.setText("￥" + formatPrice(items.get(i).getPrice()));
        // Compares the raw price strings, not numbers. So "12" and "12.0" count as different, even
        // though formatPrice shows both as 12.0.
        if (items.get(i).getPrice().equals(items.get(i).getOriginalPrice())) {
            holder.originalPriceText.setText("原价:" + formatPrice(items.get(i).getPrice()));
            holder.shippingText.setText("来自搭配");
            imageLoader.displayImageScaled(items.get(i).getImageUrl()
                            + imageSuffix,
                    activity, holder.image, imageSize, R.drawable.stub, 3, imageWidth);
        } else {
            holder.originalPriceText.setText("原价:" + formatPrice(items.get(i).getOriginalPrice()));
            holder.shippingText.setText("包邮");
            imageLoader.displayImageScaled(items.get(i).getImageUrl()
                            + bigImageSuffix,
                    activity, holder.image, imageSize, R.drawable.stub, 3, imageWidth);
        }


        // A new listener is made on every bind, so a recycled row carries the position it now
        // shows rather than the one it was inflated for.
        holder.itemLayout.setOnClickListener(new CollectClickListener(this, i));


        return view;
    }

    static class CollectHolder {
        private LinearLayout itemLayout = null;
        private LinearLayout ivLayout;
        private LinearLayout secondLayout;
        private ImageView image = null;
        private TextView titleText = null;
        private TextView priceText = null;
        private TextView originalPriceText = null;
        private TextView shippingText = null;
    }

    /**
     * Parses the price and formats it with one decimal place, e.g. "12" gives "12.0" and "0.5"
     * gives "0.5". Non-numeric text throws NumberFormatException and null throws
     * NullPointerException.
     */
    public String formatPrice(String oldPrice) {
        double price = Double.parseDouble(oldPrice);
        DecimalFormat myFormatter = new DecimalFormat("0.0");
        return myFormatter.format(price);
    }

}
