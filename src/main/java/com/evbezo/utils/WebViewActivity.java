/*
 * Builds a one-WebView screen from its launch intent. It inflates main_layout and keeps navigation
 * inside the view, then either renders the "url" extra as markup or loads it as an address.
 */
package com.evbezo.utils;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evbezo.kyddz.R;

/**
 * Shows a page inside the app. The "type" extra tells what the "url" extra holds: "url" an address
 * to load, "html" the text of a page.
 */
public class WebViewActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout);
		WebView webView = findViewById(R.id.webView);
		// Links open in this view, not in the system browser.
		webView.setWebViewClient(new WebViewClient());
		String url = getIntent().getStringExtra("url");
		// The constant comes first, so a missing type extra gives false instead of an exception;
		// any type but "html", including none, falls to loadUrl.
		if ("html".equals(getIntent().getStringExtra("type"))) {
			// With a null base URL the page has no origin, so relative links and resources in the
			// HTML text have nothing to resolve against.
			webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
		} else {
			webView.loadUrl(url);
		}
	}
}
