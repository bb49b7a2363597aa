/*
 * Hosts a bottom-aligned ad web view and offers methods that show or hide it, open an interstitial
 * ad dialog, and copy text to the clipboard. onCreate must run first, because it sets the static
 * instance that getInstance returns and creates the banner that showAd and hideAd change. Each
 * public method posts its work with runOnUiThread, so a call from another thread returns before
 * the view changes.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jd.ui.AdLoadingListener;
import com.jd.ui.AdWebView;

/**
 * The app's start. JniHelper calls it on the game's GL thread, so each call does its work on the UI
 * thread.
 */
public class AppActivity extends Activity {

	/** The ad page; point it at the ad server. */
	public static final String AD_URL = "http://localhost/ad.html";
	/** Placeholder: the text that copyQc puts on the clipboard. */
	public static final String QC = "QC";

	/**
	 * Null until onCreate runs, and each new activity overwrites it.
	 */
	private static AppActivity instance;

	/**
	 * Package-private; the tests in this package read it directly.
	 */
	AdWebView banner;
	/**
	 * Holds the dialog from the latest bDInterstitialAd call; a later call replaces it without
	 * dismissing the earlier one.
	 */
	Dialog interstitial;

	public static AppActivity getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;

		FrameLayout layout = new FrameLayout(this);
		banner = new AdWebView(this);
		// Starts hidden, so the page loads offscreen and appears only after showAd.
		banner.setVisibility(View.GONE);
		layout.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		setContentView(layout);
		banner.loadUrl(AD_URL);
	}

	public void showAd() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				banner.setVisibility(View.VISIBLE);
			}
		});
	}

	public void hideAd() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				banner.setVisibility(View.GONE);
			}
		});
	}

	public void bDInterstitialAd() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Not shown here: onPageLoaded shows it, so an ad page that never finishes loading
				// never appears.
				final Dialog dialog = new Dialog(AppActivity.this);
				AdWebView adView = new AdWebView(AppActivity.this);
				adView.setLoadingListener(new AdLoadingListener() {
					@Override
					public void onPageLoaded() {
						dialog.show();
					}

					@Override
					public void onAdClick() {
						dialog.dismiss();
					}
				});
				dialog.setContentView(adView);
				interstitial = dialog;
				adView.loadUrl(AD_URL);
			}
		});
	}

	public void copyQc() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				// The same string is both the clip label and its text.
				clipboard.setPrimaryClip(ClipData.newPlainText(QC, QC));
			}
		});
	}
}
