/*
 * Reacts to a click on BuyActivity's banner pager. It reads the banner at the shared bannerIndex,
 * which BannerPageChangeListener keeps current, and opens that banner's link in WebActivity with
 * the banner title shown as the screen title.
 */
package com.jaltaren.bestmatch;

import android.content.Intent;
import android.widget.Toast;

import com.jaltaren.bestmatch.util.ActivityUtil;
import com.jaltaren.bestmatch.myview.MyViewPager;
import com.umeng.a.f;

/**
 * Opens the page linked to the currently-selected banner when it is clicked.
 */
class BannerClickListener implements MyViewPager.OnPageClickListener {

    final BuyActivity activity;

    BannerClickListener(BuyActivity buyActivity) {
        this.activity = buyActivity;
    }

    @Override
    public void onClick() {
        // ignore clicks while data is loading or banners are missing
        if (!activity.dataSource.isLoading() && activity.bannerItems != null) {
            // get the target URL for the current banner
            String bannerLink = activity.bannerItems.get(activity.bannerIndex).getLink();
            // get the banner title for umeng analytics
            String bannerTitle = activity.bannerItems.get(activity.bannerIndex).getTitle();
            // record the click for analytics
            f.b(activity, "click_ad", "第" + activity.bannerIndex + "位图:" + bannerTitle);
            // open the page in WebActivity if the network is reachable
            if (ActivityUtil.isNetworkAvailable(activity.getApplicationContext())) {
                // These extras are what WebActivity is given: flag 2004, the banner link as "url"
                // and the banner title as "titleContent".
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("flag", 2004);
                intent.putExtra("url", bannerLink);
                intent.putExtra("titleContent", bannerTitle);
                activity.startActivity(intent);
            } else {
                // Without a network the page is not opened, although the click has already been
                // passed to f.b above.
                Toast.makeText(activity.getApplicationContext(), "网络未打开！请检查网络连接...", Toast.LENGTH_LONG).show();
            }
        }
    }
}
