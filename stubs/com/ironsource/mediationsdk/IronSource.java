// Stand-in for the IronSource SDK, not the SDK: ads become ready after init with an app key.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
	private static final String TAG = "IronSource";
	private static InterstitialListener s_intListener;
	private static RewardedVideoListener s_rwListener;
	private static String s_appKey;
	private static boolean s_intReady = false;
	private static boolean s_rwReady = false;

	public static void setConsent(boolean consent) {
		Log.i(TAG, "setConsent " + consent);
	}

	public static String getAdvertiserId(Context context) {
		// Returns the Android ID from system settings, not the advertising ID that the IronSource
		// SDK reports.
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static void setRewardedVideoListener(RewardedVideoListener listener) {
		s_rwListener = listener;
	}

	public static void setInterstitialListener(InterstitialListener listener) {
		s_intListener = listener;
	}

	public static void setUserId(String userId) {
		Log.i(TAG, "setUserId " + userId);
	}

	public static void init(Activity activity, String appKey) {
		Log.i(TAG, "init " + appKey);
		s_appKey = appKey;
	}

	public static void loadInterstitial() {
		// Makes the interstitial ready on the next main-thread turn with no network request, and
		// fails only when no app key was given to init.
		new Handler(Looper.getMainLooper()).post(() -> {
			if (TextUtils.isEmpty(s_appKey)) {
				Log.i(TAG, "loadInterstitial failed: no app key");
				s_intListener.onInterstitialAdLoadFailed(new IronSourceError(508, "init failed"));
				return;
			}
			Log.i(TAG, "interstitial ready");
			s_intReady = true;
			s_intListener.onInterstitialAdReady();
		});
	}

	public static void loadRewardedVideo() {
		new Handler(Looper.getMainLooper()).post(() -> {
			s_rwReady = !TextUtils.isEmpty(s_appKey);
			Log.i(TAG, "rewarded video available " + s_rwReady);
			s_rwListener.onRewardedVideoAvailabilityChanged(s_rwReady);
		});
	}

	public static boolean isInterstitialReady() {
		return s_intReady;
	}

	public static boolean isRewardedVideoAvailable() {
		return s_rwReady;
	}

	public static void showInterstitial() {
		if (!s_intReady) {
			Log.i(TAG, "showInterstitial failed: not ready");
			s_intListener.onInterstitialAdShowFailed(new IronSourceError(509, "no ads to show"));
			return;
		}
		Log.i(TAG, "showInterstitial");
		s_intReady = false;
		s_intListener.onInterstitialAdOpened();
		s_intListener.onInterstitialAdShowSucceeded();
		s_intListener.onInterstitialAdClosed();
	}

	/**
	 * Nothing is shown: the opened, rewarded and closed callbacks all fire at once on the calling
	 * thread.
	 */
	public static void showRewardedVideo() {
		if (!s_rwReady) {
			Log.i(TAG, "showRewardedVideo failed: not available");
			s_rwListener.onRewardedVideoAdShowFailed(new IronSourceError(509, "no ads to show"));
			return;
		}
		Log.i(TAG, "showRewardedVideo");
		s_rwReady = false;
		s_rwListener.onRewardedVideoAdOpened();
		s_rwListener.onRewardedVideoAdRewarded(new Placement());
		s_rwListener.onRewardedVideoAdClosed();
	}
}
