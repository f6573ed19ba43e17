/*
 * Lays a product list out as rows of two cells: row i shows products 2i and 2i+1, so getCount
 * counts rows, not products. getView recycles a row through TabGridHolder and fills each of its
 * two cells, hiding the right cell when the list runs out. It loads images at the params' width
 * and gives each cell a TabGridClickListener carrying that product's index. The listener reads
 * items and activity from this adapter on click.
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
import com.jaltaren.bestmatch.model.Product;

import java.util.List;

/**
 * 商品列表Adapter: two product cells (image, title, price) per row. The params size the images.
 */
public class TabGridAdapter extends BaseAdapter {

    List<Product> items = null;
    Activity activity = null;
    /**
     * Its width is also passed to ImageLoader as the decode bound, so it must hold a pixel value
     * rather than MATCH_PARENT or WRAP_CONTENT.
     */
    private final LinearLayout.LayoutParams imageParams;
    private final ImageLoader imageLoader;

    public TabGridAdapter(Activity activity, List<Product> items, LinearLayout.LayoutParams imageParams) {
        this.activity = activity;
        this.items = items;
        this.imageParams = imageParams;
        imageLoader = new ImageLoader(activity.getApplicationContext());
    }

    @Override
    public int getCount() {
        // A null list counts as empty; an odd last product gets a row of its own.
        return items == null ? 0 : (items.size() + 1) / 2;
    }

    @Override
    public Object getItem(int position) {
        // Returns the row index, not a product; the products in row p are at 2 * p and 2 * p + 1.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        View view = convertView;
        TabGridHolder holder;
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.tab_grid_item, null);
            holder = new TabGridHolder();
            holder.cells = new LinearLayout[] { (LinearLayout) view.findViewById(R.id.ll1),
                    (LinearLayout) view.findViewById(R.id.ll2) };
            holder.images = new ImageView[] { (ImageView) view.findViewById(R.id.iv1),
                    (ImageView) view.findViewById(R.id.iv2) };
            holder.titles = new TextView[] { (TextView) view.findViewById(R.id.tv_title1),
                    (TextView) view.findViewById(R.id.tv_title2) };
            holder.prices = new TextView[] { (TextView) view.findViewById(R.id.tv_price1),
                    (TextView) view.findViewById(R.id.tv_price2) };
            holder.images[0].setLayoutParams(imageParams);
            holder.images[1].setLayoutParams(imageParams);
            view.setTag(holder);
        } else {
            holder = (TabGridHolder) view.getTag();
        }
        for (int k = 0; k < 2; k++) {
            // With five products, row 2 covers positions 4 and 5. Position 5 is past the end, so
            // the right cell is hidden.
            int position = i * 2 + k;
            if (position >= items.size()) {
                // INVISIBLE still takes its layout space, unlike GONE.
                holder.cells[k].setVisibility(View.INVISIBLE);
                continue;
            }
            Product product = items.get(position);
            // Set back to visible because a recycled row may have had this cell hidden.
            holder.cells[k].setVisibility(View.VISIBLE);
            holder.titles[k].setText(product.getTitle());
            // The price text is appended after the currency sign as it stands, with no formatting.
            holder.prices[k].setText("￥" + product.getPrice());
            imageLoader.displayImage(product.getImageUrl(), activity, holder.images[k],
                    imageParams.width, R.drawable.stub);
            // Rebound on every call, so a recycled row opens the product now at this position.
            holder.cells[k].setOnClickListener(new TabGridClickListener(this, position));
        }
        return view;
    }

    /**
     * In every array, index 0 is the left cell and index 1 the right.
     */
    static class TabGridHolder {
        private LinearLayout[] cells;
        private ImageView[] images;
        private TextView[] titles;
        private TextView[] prices;
    }
}
