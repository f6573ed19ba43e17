/*
 * Supplies the category bar's cells to an AdapterView, one cell per Category. Each cell's name,
 * text colour and background come from that Category's selected flag at bind time. The adapter
 * keeps no selection of its own, so changing the selection means updating the Category objects and
 * asking the view to redraw. Positions map one to one onto the list, and getItemId is just the
 * position.
 */
package com.jaltaren.bestmatch.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaltaren.bestmatch.R;
import com.jaltaren.bestmatch.model.Category;

import java.util.List;

/**
 * 类别栏Adapter: one name per category; the selected one is shown in the main colour.
 * Clicks are the grids' item clicks (ProductItemClickListener, ProductGridItemClickListener).
 */
public class BuyAdapter extends BaseAdapter {

    List<Category> items = null;
    Activity activity = null;

    public BuyAdapter(Activity activity, List<Category> items) {
        this.activity = activity;
        this.items = items;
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
        if (view == null) {
            // Inflated with no parent. A recycled view is reused as it is, and only its text,
            // colour and background are reset below.
            view = activity.getLayoutInflater().inflate(R.layout.buy_grid_item, null);
        }
        TextView nameText = (TextView) view.findViewById(R.id.tv_name);
        nameText.setText(items.get(i).getName());
        // Any value other than 1 draws the plain look, including the default 0 of a fresh
        // Category.
        boolean selected = items.get(i).getSelected() == 1;
        nameText.setTextColor(activity.getResources().getColor(
                selected ? R.color.main_color : R.color.text_dark));
        nameText.setBackgroundResource(selected ? R.color.tab_checked : R.color.white);
        return view;
    }
}
