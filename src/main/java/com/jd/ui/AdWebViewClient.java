package com.jd.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jd.jdadsdk.JDAdBrowser;

class AdWebViewClient extends WebViewClient {

	final AdWebView webView;

	AdWebViewClient(AdWebView adWebView) {
		this.webView = adWebView;
	}

	// Every navigation is treated as an ad click and opened in the SDK browser
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (webView.listener != null) {
			webView.listener.onAdClick();
		}
		JDAdBrowser.a(webView.context, url);
		// Returning true stops this WebView loading the URL itself, so it never leaves the ad
		// page.
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// May fire more than once per ad, once per finished page.
		if (webView.listener != null) {
			webView.listener.onPageLoaded();
		}
	}
}
