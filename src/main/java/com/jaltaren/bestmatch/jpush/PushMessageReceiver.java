/*
 * Handles each incoming custom push in three steps on the main thread. It stores the text with the
 * local time through CollectStore and sets the shared flag for the red dot. Then, only while
 * MatchActivity.isForeground is true, it rebroadcasts the message within this app's package for
 * that screen.
 */
package com.jaltaren.bestmatch.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.jpush.android.api.JPushInterface;

import com.jaltaren.bestmatch.MatchActivity;
import com.jaltaren.bestmatch.db.CollectStore;

/**
 * Receives the push service's custom messages: stores each one with its time, marks the red dot
 * that MeActivity shows, and passes it on to MatchActivity while that screen is in front.
 */
public class PushMessageReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// the manifest registers this receiver for JPushInterface.ACTION_MESSAGE_RECEIVED only
		String message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
		String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
		// Time of receipt in the device's default time zone, in 24-hour form with seconds.
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		new CollectStore(context).insertMessage(time, message);
		// MeActivity reads "tip" in "Flag" to show the red dot; MeMessageListener clears it.
		SharedPreferences.Editor editor = context.getSharedPreferences("Flag", Context.MODE_PRIVATE).edit();
		editor.putBoolean("tip", true);
		// commit writes synchronously, so the flag is saved before the broadcast below.
		editor.commit();
		if (MatchActivity.isForeground) {
			Intent msgIntent = new Intent(MatchActivity.MESSAGE_ACTION);
			// Restricting the broadcast to this package keeps it inside the app.
			msgIntent.setPackage(context.getPackageName());
			msgIntent.putExtra(MatchActivity.EXTRA_MESSAGE, message);
			// Blank extras are left off, so the receiver finds no EXTRA_EXTRAS key rather than an
			// empty one.
			if (!JPushUtil.isEmpty(extras)) {
				msgIntent.putExtra(MatchActivity.EXTRA_EXTRAS, extras);
			}
			context.sendBroadcast(msgIntent);
		}
	}
}
