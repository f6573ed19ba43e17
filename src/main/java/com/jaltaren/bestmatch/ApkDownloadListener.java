/*
 * Turns any download the WebView asks for into a background job. The file URL goes to
 * DownloadApkService, a toast tells the user, and the activity closes.
 */
package com.jaltaren.bestmatch;

import android.content.Intent;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.jaltaren.bestmatch.myservice.DownloadApkService;
import com.umeng.a.f;

/**
 * Starts a background download through {@link DownloadApkService} when a
 * download is requested through the WebView.
 */
class ApkDownloadListener implements DownloadListener {

    final WebActivity activity;

    ApkDownloadListener(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // track the download event for statistics
        f.b(activity, "file_download", activity.url);
        // inform the user that the download is starting in the background
        Toast.makeText(activity, "后台下载开始……", Toast.LENGTH_LONG).show();
        // create an Intent to start DownloadApkService with the file URL as a parameter
        Intent intent = new Intent(activity, DownloadApkService.class);
        // Only the download URL is passed on; user agent, MIME type and length are ignored, and
        // the f.b call above uses the activity's own url rather than the file's.
        intent.putExtra("url", url);
        // start the background download
        activity.startService(intent);
        // close the activity after the download starts
        activity.finish();
    }
}
