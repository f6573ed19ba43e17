/*
 * Splash screen that, on each resume, records network availability in ScreenUtils and schedules
 * WelcomeJumpTask splashDelay milliseconds later, that is 2000 ms or two seconds; onPause clears
 * the handler queue, so leaving early cancels the jump and coming back restarts the full wait.
 */
package com.jaltaren.bestmatch;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.jaltaren.bestmatch.util.ActivityUtil;
import com.jaltaren.bestmatch.state.ScreenUtils;

public class WelcomeActivity extends Activity {
    private final int splashDelay = 2000; // 欢迎页面持续时长
    /**
     * removeCallbacksAndMessages(null) in onPause clears everything queued on this handler, which
     * includes the pending jump task.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        initScreenSize();
    }

    /**
     * Called only from onCreate, so ScreenUtils keeps the size measured at creation, the same way
     * UmengWebActivity does.
     */
    private void initScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ScreenUtils.setScreenWidth(metrics.widthPixels);
        ScreenUtils.setScreenHeight(metrics.heightPixels);
    }


    @Override
    public void onResume() {
        super.onResume();

        // The flag tells whether the network was available at the last resume.
        if (ActivityUtil.isNetworkAvailable(getApplicationContext())) {
            ScreenUtils.setNetworkAvailable(true);
        } else {
            ScreenUtils.setNetworkAvailable(false);
            Toast.makeText(getApplicationContext(), "网络未打开！正在读取历史缓存浏览...", Toast.LENGTH_LONG).show();
        }

        // This runs on every resume; onPause removes the pending WelcomeJumpTask, so only one
        // is ever waiting.
        scheduleNavigation();
    }

    private void scheduleNavigation() {
        handler.postDelayed(new WelcomeJumpTask(this), splashDelay);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
    }
}
