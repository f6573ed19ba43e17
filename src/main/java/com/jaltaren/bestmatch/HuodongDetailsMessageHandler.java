/*
 * Updates the details activity's views in response to message codes sent to its handler. Code 1001
 * reports a failure and hides itemLayout. Code 1002 applies the lottery join result that
 * LotteryDrawRunnable stores in joinSucceeded before sending the message. Code 1009 stores
 * cachedUserInfo through ScreenUtils and shows its join count. Any other code is ignored.
 */
package com.jaltaren.bestmatch;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.jaltaren.bestmatch.state.ScreenUtils;

class HuodongDetailsMessageHandler extends Handler {
    final HuodongDetailsActivity activity;

    HuodongDetailsMessageHandler(HuodongDetailsActivity huodongDetailsActivity) {
        this.activity = huodongDetailsActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // LotteryDrawRunnable sends 1001 when joinLottery throws, so joinSucceeded and
            // hasJoined are left as they were.
            case 1001:
                Toast.makeText(activity.getApplicationContext(), "\u62b1\u6b49\uff01\u5f53\u524d\u7f51\u7edc\u4e0d\u7a33\u5b9a\uff0c\u53c2\u4e0e\u62bd\u5956\u5931\u8d25;\u8bf7\u91cd\u65b0\u6253\u5f00\u8f6f\u4ef6...", Toast.LENGTH_LONG).show();
                activity.itemLayout.setVisibility(View.GONE);
                return;
            case 1002:
                // joinSucceeded holds the joinLottery result written just before 1002 was sent. On
                // false, the button reads as joined but hasJoined stays unchanged, so a later tap
                // still calls loadDetails.
                if (!activity.joinSucceeded) {
                    activity.itemLayout.setVisibility(View.GONE);
                    Toast.makeText(activity.getApplicationContext(), "\u53c2\u4e0e\u62bd\u5956\u5931\u8d25,\u6216\u8be5\u53f7\u7801\u5df2\u7ecf\u53c2\u4e0e\u62bd\u5956\uff01", Toast.LENGTH_LONG).show();
                    activity.actionButton.setText("\u5df2\u53c2\u4e0e\u62bd\u5956");
                    activity.actionButton.setBackgroundResource(R.color.choujiang1);
                    return;
                }
                // hasJoined is set before the button changes, so later taps make
                // LotteryJoinClickListener show a toast instead of calling loadDetails again.
                activity.hasJoined = true;
                activity.actionButton.setText("\u5df2\u53c2\u4e0e\u62bd\u5956");
                activity.actionButton.setBackgroundResource(R.color.choujiang1);
                activity.delayRun(200);
                Toast.makeText(activity.getApplicationContext(), "\u6210\u529f\u53c2\u4e0e\u62bd\u5956\uff01", Toast.LENGTH_LONG).show();
                return;
            case 1009:
                // With no cached user info, 1009 changes nothing, and itemLayout keeps its current
                // visibility.
                if (activity.cachedUserInfo != null) {
                    // The value is stored and then read back, so afterwards cachedUserInfo is
                    // whatever ScreenUtils.getCurrentItem returns. The join count is read from
                    // that returned object.
                    ScreenUtils.setCurrentItem(activity.cachedUserInfo);
                    activity.cachedUserInfo = ScreenUtils.getCurrentItem();
                    activity.joinCountText.setText(activity.cachedUserInfo.getJoinCount() + "\u4eba\u53c2\u4e0e");
                    activity.itemLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
