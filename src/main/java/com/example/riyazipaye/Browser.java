/*
 * Builds a WebView as the whole screen and loads into it the URL that the launching intent carries
 * as its "url" extra.
 */
package com.example.riyazipaye;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page of the "url" extra, as a push message opened through Backtoapplication asks.
 */
public class Browser extends Activity {
	/**
	 * Package-visible, so PushTest reads it to see which URL was loaded.
	 */
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		// With a plain WebViewClient, links the page follows load inside this view rather than
		// opening another app.
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
