/*
 * Callbacks fired when an ad page finishes loading or is clicked.
 */
package com.jd.ui;

public interface AdLoadingListener {

	void onPageLoaded();

	void onAdClick();
}
