/*
 * A WebView for ads with JavaScript enabled; its client sends finished page loads and link clicks
 * to an optional listener.
 */
package com.jd.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdWebView extends WebView {

	Context context;
	AdLoadingListener listener;

	public AdWebView(Context context) {
		this(context, null);
	}

	public AdWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		getSettings().setJavaScriptEnabled(true);
		initWebViewClient();
	}

	/**
	 * The listener can be set or replaced at any time, and null turns callbacks off because the
	 * client checks it before each call.
	 */
	public void setLoadingListener(AdLoadingListener listener) {
		this.listener = listener;
	}

	private void initWebViewClient() {
		setWebViewClient(new AdWebViewClient(this));
	}
}
