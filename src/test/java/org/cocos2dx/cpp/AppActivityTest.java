/*
 * Launches AppActivity through the package's launcher intent, which confirms that it is the launch
 * activity. Then it calls each JniHelper entry point with an empty string and checks that it
 * returns "ok" and has the expected effect on the banner, the interstitial dialog or the
 * clipboard. Each assertion reads state right after the call, so it relies on the runOnUiThread
 * work having already run.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts AppActivity from the launcher intent and calls JniHelper as the native code does. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	final Context app = RuntimeEnvironment.getApplication();
	final Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
	/**
	 * setup() takes the activity through create, start and resume, so the static instance and the
	 * banner exist before any test runs.
	 */
	final AppActivity activity = Robolectric.buildActivity(AppActivity.class, launch).setup().get();

	@Test
	public void startsHiddenBannerOnTheAdPage() {
		assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
		assertSame(activity, AppActivity.getInstance());
		assertEquals(View.GONE, activity.banner.getVisibility());
		assertEquals(AppActivity.AD_URL, shadowOf(activity.banner).getLastLoadedUrl());
	}

	@Test
	public void showadAndHideadToggleTheBanner() {
		assertEquals("ok", JniHelper.showad(""));
		assertEquals(View.VISIBLE, activity.banner.getVisibility());
		assertEquals("ok", JniHelper.hidead(""));
		assertEquals(View.GONE, activity.banner.getVisibility());
	}

	@Test
	public void showinsertadShowsOnceLoadedAndClickDismissesAndOpens() {
		assertEquals("ok", JniHelper.showinsertad(""));
		// The ad view is the content frame's first child, because setContentView put only that
		// view there.
		ViewGroup content = (ViewGroup) activity.interstitial.findViewById(android.R.id.content);
		WebView ad = (WebView) content.getChildAt(0);
		assertEquals(AppActivity.AD_URL, shadowOf(ad).getLastLoadedUrl());
		assertFalse(activity.interstitial.isShowing());

		// Simulating the finished page fires onPageLoaded, which shows the dialog.
		shadowOf(ad).getWebViewClient().onPageFinished(ad, AppActivity.AD_URL);
		assertTrue(activity.interstitial.isShowing());

		// Any navigation counts as a click: it dismisses the dialog and starts a browser intent
		// for that url.
		assertTrue(shadowOf(ad).getWebViewClient().shouldOverrideUrlLoading(ad, "http://localhost/offer"));
		assertFalse(activity.interstitial.isShowing());
		assertEquals("http://localhost/offer", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void cpqcCopiesQc() {
		assertEquals("ok", JniHelper.cpqc(""));
		// The application context reaches the same system clipboard that the activity wrote to.
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(AppActivity.QC, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}
}
