// Stand-in for the Google Mobile Ads SDK, not the SDK: a request with a non-empty ad unit id fills, an empty one fails.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class AdRequest {
	public static final String TAG = "GoogleMobileAds";
	public static final int ERROR_CODE_INVALID_REQUEST = 1;

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}

	/** Answers on the main looper: onLoaded for a non-empty ad unit id, else onFailed with the error code. */
	public void answer(final String what, final String adUnitId, final Runnable onLoaded, final Runnable onFailed) {
		// Decides fill from the ad unit id alone, with no network request, unlike Google Mobile
		// Ads.
		new Handler(Looper.getMainLooper()).post(() -> {
			if (TextUtils.isEmpty(adUnitId)) {
				Log.i(TAG, what + " failed to load: empty ad unit id");
				onFailed.run();
			} else {
				Log.i(TAG, what + " loaded " + adUnitId);
				onLoaded.run();
			}
		});
	}
}
