package com.jaltaren.bestmatch;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.jaltaren.bestmatch.adapter.TabGridAdapter;

/**
 * Each msg.what code selects one UI update on BuyActivity; unknown codes are ignored.
 */
class BuyMessageHandler extends Handler {
    final BuyActivity activity;

    BuyMessageHandler(BuyActivity buyActivity) {
        this.activity = buyActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                Toast.makeText(activity.getApplicationContext(), "\u5f53\u524d\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u94fe\u63a5...", Toast.LENGTH_LONG).show();
                return;
            case 1005:
                if (activity.bannerItems != null) {
                    // bannerCount is set before the limit check, so it holds the
                    // count even when the indicator is hidden.
                    activity.bannerCount = activity.bannerItems.size();
                    // more banners than dots: hide the indicator, the pager still shows them
                    if (activity.bannerCount > 8) {
                        activity.dotContainer.setVisibility(View.GONE);
                        activity.showBanners();
                        return;
                    }
                    int i = 0;
                    // At most 8 dots are indexed, so dotImages and dotLayouts need at least 8
                    // slots.
                    while (i < activity.bannerCount) {
                        activity.dotImages[i].setVisibility(View.VISIBLE);
                        activity.dotLayouts[i].setVisibility(View.VISIBLE);
                        i++;
                    }
                    // The pink dot counts back from the last one: with 5 banners and selectedDot 1,
                    // dot 3 is marked. selectedDot must stay within 0 to bannerCount - 1.
                    activity.dotImages[(activity.bannerCount - 1) - activity.selectedDot].setBackgroundResource(R.drawable.lunbo_dot_pink);
                    activity.showBanners();
                    return;
                }
                return;
            case 1006:
                activity.bannerPager.setCurrentItem(activity.bannerIndex);
                return;
            case 1007:
                // A null product list leaves the loading view showing.
                if (activity.products != null) {
                    activity.gridAdapter = new TabGridAdapter(activity, activity.products, activity.itemParams);
                    activity.listView.setAdapter(activity.gridAdapter);
                    activity.loadingLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            case 1008:
                if (activity.products != null) {
                    activity.gridAdapter = new TabGridAdapter(activity, activity.products, activity.itemParams);
                    activity.listView.setAdapter(activity.gridAdapter);
                    // This is the only difference from 1007: scrollPastHeader(50) runs before the
                    // loading view is hidden.
                    activity.scrollPastHeader(50);
                    activity.loadingLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
