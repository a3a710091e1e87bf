// Stand-in for the Google Mobile Ads SDK, not the SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String m_adUnitId;
	private AdListener m_listener;
	private boolean m_loaded = false;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		m_adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		m_listener = listener;
	}

	public void loadAd(AdRequest request) {
		request.answer("interstitial", m_adUnitId, () -> {
			m_loaded = true;
			m_listener.onAdLoaded();
		}, () -> m_listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST));
	}

	/**
	 * Closes within this call, without the user, unlike Google Mobile Ads, where the user closes
	 * the ad.
	 */
	public void show() {
		if (!m_loaded) {
			Log.i(AdRequest.TAG, "interstitial not loaded " + m_adUnitId);
			return;
		}
		Log.i(AdRequest.TAG, "interstitial shown, then closed " + m_adUnitId);
		m_loaded = false;
		m_listener.onAdClosed();
	}
}
