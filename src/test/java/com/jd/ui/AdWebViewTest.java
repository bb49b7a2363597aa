/*
 * Robolectric tests that call AdWebView's WebViewClient, taken from the shadow, instead of loading
 * real pages, and record listener callbacks as strings in a shared list. They check that a
 * finished page fires onPageLoaded. They also check that a navigation is intercepted as an ad
 * click, which starts an ACTION_VIEW intent instead of loading in the view. With a null listener,
 * events are dropped but the browser still opens.
 */
package com.jd.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdWebViewTest {

	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	final AdWebView view = new AdWebView(activity);
	/**
	 * JUnit builds a new instance for each test, so every test gets a fresh activity, view and
	 * event list.
	 */
	final WebViewClient client = shadowOf(view).getWebViewClient();
	final List<String> events = new ArrayList<String>();

	AdLoadingListener recorder() {
		return new AdLoadingListener() {
			@Override
			public void onPageLoaded() {
				events.add("loaded");
			}

			@Override
			public void onAdClick() {
				// Peeking shows whether the browser intent had already started when the click
				// callback ran; "opened null" means the callback comes first.
				events.add("click, opened " + shadowOf(activity).peekNextStartedActivity());
			}
		};
	}

	void assertOpened(String url) {
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(url, opened.getDataString());
	}

	@Test
	public void navigationIsAnAdClickOpenedInTheBrowser() {
		view.setLoadingListener(recorder());
		assertTrue(view.getSettings().getJavaScriptEnabled());

		assertTrue(client.shouldOverrideUrlLoading(view, "http://localhost/offer"));

		assertEquals("[click, opened null]", events.toString());
		assertOpened("http://localhost/offer");
		// Null means the intercepted url was never loaded into the view itself.
		assertNull(shadowOf(view).getLastLoadedUrl());
	}

	@Test
	public void finishedPageIsLoadedAndNoListenerDropsEvents() {
		view.setLoadingListener(recorder());
		client.onPageFinished(view, "http://localhost/ad.html");
		assertEquals("[loaded]", events.toString());

		view.setLoadingListener(null);
		client.onPageFinished(view, "http://localhost/ad.html");
		assertTrue(client.shouldOverrideUrlLoading(view, "http://localhost/offer"));
		assertEquals("[loaded]", events.toString());
		assertOpened("http://localhost/offer");
	}
}
