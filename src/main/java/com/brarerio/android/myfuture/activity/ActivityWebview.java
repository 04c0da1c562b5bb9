/*
 * Shows a web page whose address comes from the launching intent's "url" extra. onCreate inflates
 * the layout and reads the extra; initViews then sets up the top bar's back button, configures the
 * WebView and loads the page.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.widget.TopBar;

public class ActivityWebview extends BaseActivity {

	/**
	 * 上连接地址
	 */
	private String url;

	private TopBar topBar;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_webview);

		readUrlFromIntent();
		initViews();
	}

	// get extras of intent
	private void readUrlFromIntent() {
		Intent intent = getIntent();
		if (intent != null) {
			Bundle b = intent.getExtras();
			if (b != null) {
				// url stays null when the intent or its extras are missing, and it is then passed
				// unchanged to loadUrl.
				url = b.getString("url");
			}
		}
	}

	// setup views of the activity
	private void initViews() {
		topBar = (TopBar) findViewById(R.id.top_bar);
		topBar.resetViews();

		topBar.getBackgroundRL().setBackgroundResource(
				R.drawable.title_bar_background);

		topBar.getBtnLeft().setVisibility(View.VISIBLE);
		topBar.getBtnLeft().setImageResource(R.drawable.ic_back);
		topBar.getBtnLeft().setOnClickListener(new CloseWebClickListener(this));

		webView = (WebView) findViewById(R.id.webview);
		WebSettings s = webView.getSettings();
		// A wide viewport combined with overview mode shows pages zoomed out to fit the screen
		// width. LOAD_NO_CACHE makes every load go to the network instead of the cache.
		s.setUseWideViewPort(true);
		s.setLoadWithOverviewMode(true);
		s.setCacheMode(WebSettings.LOAD_NO_CACHE);

		webView.loadUrl(url);
		webView.getSettings().setJavaScriptEnabled(true);
		// Link handling and downloads are delegated to UrlOverrideWebViewClient and
		// WebDownloadListener, both of which are given this activity.
		webView.setWebViewClient(new UrlOverrideWebViewClient(this));
		webView.setDownloadListener(new WebDownloadListener(this));
	}

}
