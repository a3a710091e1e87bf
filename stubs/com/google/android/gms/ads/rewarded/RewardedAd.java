// Stand-in for the Google Mobile Ads SDK, not the SDK.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
	public static final int ERROR_CODE_AD_NOT_READY = 3;
	private final String m_adUnitId;
	private boolean m_loaded = false;

	public RewardedAd(Context context, String adUnitId) {
		m_adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request, final RewardedAdLoadCallback callback) {
		request.answer("rewarded", m_adUnitId, () -> {
			m_loaded = true;
			callback.onRewardedAdLoaded();
		}, () -> callback.onRewardedAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST));
	}

	/**
	 * Grants the reward and closes within this call, without the user watching, unlike Google
	 * Mobile Ads.
	 */
	public void show(Activity activity, RewardedAdCallback callback) {
		if (!m_loaded) {
			Log.i(AdRequest.TAG, "rewarded not loaded " + m_adUnitId);
			callback.onRewardedAdFailedToShow(ERROR_CODE_AD_NOT_READY);
			return;
		}
		Log.i(AdRequest.TAG, "rewarded shown, reward earned, closed " + m_adUnitId);
		m_loaded = false;
		callback.onUserEarnedReward(new RewardItem() {
		});
		callback.onRewardedAdClosed();
	}
}
