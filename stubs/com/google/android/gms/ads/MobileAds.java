// Stand-in for the Google Mobile Ads SDK, not the SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
	/**
	 * Only logs here; Google Mobile Ads starts its SDK.
	 */
	public static void initialize(Context context) {
		Log.i(AdRequest.TAG, "MobileAds initialized for " + context.getPackageName());
	}
}
