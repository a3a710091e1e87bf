// Stand-in for the Google Mobile Ads SDK, not the SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdSize m_size;
	private String m_adUnitId;
	private AdListener m_listener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
		m_size = size;
	}

	public void setAdUnitId(String adUnitId) {
		m_adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		m_listener = listener;
	}

	/**
	 * Fills for any non-empty ad unit id with no network request.
	 */
	public void loadAd(AdRequest request) {
		request.answer("banner " + m_size.m_width + "x" + m_size.m_height, m_adUnitId, () -> m_listener.onAdLoaded(),
				() -> m_listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST));
	}
}
