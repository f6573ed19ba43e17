/*
 * Started service that runs one download for each start request. onStartCommand reads the url
 * extra and spawns a thread that saves the content to a file through download. The thread then
 * starts an install view for that file and stops the service. START_NOT_STICKY means the system
 * does not recreate the service on its own after the process is killed.
 */
package com.jaltaren.bestmatch.myservice;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the file named by the "url" extra on a worker thread into the app's files folder, then
 * asks Android to install it.
 */
public class DownloadApkService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		final String url = intent.getStringExtra("url");
		new Thread(new Runnable() {
			public void run() {
				try {
					File file = download(url);
					Intent install = new Intent(Intent.ACTION_VIEW);
					install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
					install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(install);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Reached on success and failure alike, since the catch above swallows the error.
				stopSelf();
			}
		}).start();
		return START_NOT_STICKY;
	}

	/** Saves the URL's content under its last path segment. */
	private File download(String url) throws Exception {
		// getExternalFilesDir returns null when shared storage is unavailable, hence the fallback
		// to internal storage.
		File dir = getExternalFilesDir(null);
		if (dir == null) {
			dir = getFilesDir();
		}
		// A URL ending in /app.apk saves as app.apk, overwriting any earlier file of that name.
		File file = new File(dir, Uri.parse(url).getLastPathSegment());
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		InputStream in = conn.getInputStream();
		OutputStream out = new FileOutputStream(file);
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		out.close();
		in.close();
		conn.disconnect();
		return file;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
