/*
 * Keeps BuyActivity's banner state in step with the pager. Every selected page is stored in
 * bannerIndex. When there are fewer than nine banners, the dots are also repainted, and
 * selectedDot remembers which dot to clear next time.
 */
package com.jaltaren.bestmatch;

import android.support.v4.view.ViewPager;

/**
 * Listens for swipes between advertisement pages and updates the pagination
 * dots.
 */
class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

    final BuyActivity activity;

    BannerPageChangeListener(BuyActivity buyActivity) {
        this.activity = buyActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.bannerIndex = position;
        // With nine or more banners no dot is touched, but bannerIndex is still updated.
        if (activity.bannerCount < 9) {
            // remove the pink highlight from the previous dot
            activity.dotImages[(activity.bannerCount - 1) - activity.selectedDot].setBackgroundResource(R.drawable.lunbo_dot_white);
            // Dots are indexed in reverse: with bannerCount 5, page 1 maps to dot 3. The old dot
            // is cleared through selectedDot before selectedDot is overwritten here.
            activity.selectedDot = position;
            // apply the highlight to the newly-selected dot
            activity.dotImages[(activity.bannerCount - 1) - position].setBackgroundResource(R.drawable.lunbo_dot_pink);
        }
    }
}
