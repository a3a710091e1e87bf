// Stand-in for the Facebook Audience Network SDK, not the SDK.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends StandInAd {
	public RewardedVideoAd(Context context, String placementId) {
		super("rewarded video", placementId);
	}

	public void setAdListener(RewardedVideoAdListener listener) {
		m_listener = listener;
	}

	/**
	 * Completes and closes at once, without the user watching, unlike Audience Network.
	 */
	@Override
	void shown() {
		((RewardedVideoAdListener) m_listener).onRewardedVideoCompleted();
		((RewardedVideoAdListener) m_listener).onRewardedVideoClosed();
	}
}
