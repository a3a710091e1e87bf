// Stand-in for the Facebook Audience Network SDK, not the SDK: a banner view that a non-empty placement id fills.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
	private final String m_placementId;
	private final AdSize m_size;
	private AdListener m_listener;

	public AdView(Context context, String placementId, AdSize size) {
		super(context);
		m_placementId = placementId;
		m_size = size;
	}

	public void setAdListener(AdListener listener) {
		m_listener = listener;
	}

	/**
	 * Fills for any non-empty placement id with no network request, unlike the Audience Network
	 * banner.
	 */
	public void loadAd() {
		StandInAd.answer(this, "banner " + m_size.m_height + "dp", m_placementId, m_listener, () -> {
		});
	}
}
