// Stand-in for the ad SDK's in-app browser, which is not part of this project: it opens the url
// with an ACTION_VIEW intent.
package com.jd.jdadsdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class JDAdBrowser {

	public static void a(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
