package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * The WebView cannot save files itself, so a download link is handed to the system (browser).
 */
class WebDownloadListener implements DownloadListener {

   final ActivityWebview activity;

   WebDownloadListener(ActivityWebview activity) {
      this.activity = activity;
   }

   @Override
   public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
   }
}
