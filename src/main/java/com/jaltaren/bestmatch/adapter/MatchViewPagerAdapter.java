/*
 * Feeds a ViewPager from a ready-made list of views. A page is added to the pager when it is
 * needed and removed when it leaves, and each view serves as its own key object.
 */
package com.jaltaren.bestmatch.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Pages of a ViewPager, one view each, in list order.
 */
public class MatchViewPagerAdapter extends PagerAdapter {

    private final List<View> views;

    public MatchViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position));
        // Returning the view itself is what lets isViewFromObject match a page by identity.
        return views.get(position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
