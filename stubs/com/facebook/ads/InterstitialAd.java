// Stand-in for the Facebook Audience Network SDK, not the SDK.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends StandInAd {
	public InterstitialAd(Context context, String placementId) {
		super("interstitial", placementId);
	}

	public void setAdListener(InterstitialAdListener listener) {
		m_listener = listener;
	}

	/**
	 * Dismisses at once, unlike Audience Network, where the user closes the ad.
	 */
	@Override
	void shown() {
		((InterstitialAdListener) m_listener).onInterstitialDismissed(this);
	}
}
