/*
 * Builds a view intent from a fixed URI with MessageActivity's secretKey on the end, and starts
 * it. When no installed app can handle the URI, a long toast is shown instead.
 */
package com.jaltaren.bestmatch;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Opens the QQ group whose key is MessageActivity.secretKey in the QQ app.
 */
class AddQqListener implements View.OnClickListener {

	final MessageActivity activity;

	AddQqListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// secretKey is concatenated as is, with no encoding, so it must already be fit to end a
		// URI.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
				"mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
						+ activity.secretKey));
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, "未安装手机QQ或安装的版本不支持", Toast.LENGTH_LONG).show();
		}
	}
}
