/*
 * WebView client that keeps link navigation inside the same WebView.
 */
package com.brarerio.android.myfuture.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlOverrideWebViewClient extends WebViewClient {
   
   final ActivityWebview activity;

   UrlOverrideWebViewClient(ActivityWebview activity) {
      super();
      this.activity = activity;
   }

   // 重写关于点击超链接后新的页面在当前的webView中打开的代码
   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Loading the URL here and returning true tells WebView that the app has handled it, so no
      // external browser is opened.
      view.loadUrl(url);
      return true;
   }
}
