package com.jaltaren.bestmatch;

class LotteryDrawRunnable implements Runnable {
    final HuodongDetailsActivity activity;

    LotteryDrawRunnable(HuodongDetailsActivity huodongDetailsActivity) {
        this.activity = huodongDetailsActivity;
    }

    @Override
    public void run() {
        try {
            // joinSucceeded is written before 1002 is sent, so the handler reads the new value. Any
            // exception sends 1001 instead.
            activity.joinSucceeded = activity.httpClient.joinLottery(activity.getApplicationContext(), activity.requestUrl);
            activity.handler.sendMessage(activity.handler.obtainMessage(1002));
        } catch (Exception e) {
            activity.handler.sendMessage(activity.handler.obtainMessage(1001));
            e.printStackTrace();
        }
    }
}
