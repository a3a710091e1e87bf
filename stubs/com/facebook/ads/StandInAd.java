// Stand-in for the Facebook Audience Network SDK, not the SDK: a non-empty placement id fills, an empty one fails.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

abstract class StandInAd implements Ad {
	static final String TAG = "FacebookAds";
	private final String m_kind;
	private final String m_placementId;
	AdListener m_listener;
	private boolean m_loaded = false;

	StandInAd(String kind, String placementId) {
		m_kind = kind;
		m_placementId = placementId;
	}

	/** Answers on the main looper, as the real SDK does. */
	static void answer(final Ad ad, final String kind, final String placementId, final AdListener listener,
			final Runnable onLoaded) {
		// With no network request, an empty placement id gives onError code 1002 and any other id
		// loads, unlike Audience Network.
		new Handler(Looper.getMainLooper()).post(() -> {
			if (TextUtils.isEmpty(placementId)) {
				Log.i(TAG, kind + " load failed: empty placement id");
				listener.onError(ad, new AdError(1002, "empty placement id"));
				return;
			}
			Log.i(TAG, kind + " loaded " + placementId);
			onLoaded.run();
			listener.onAdLoaded(ad);
		});
	}

	public void loadAd() {
		answer(this, m_kind, m_placementId, m_listener, () -> m_loaded = true);
	}

	public boolean show() {
		if (!m_loaded) {
			Log.i(TAG, m_kind + " not loaded " + m_placementId);
			return false;
		}
		Log.i(TAG, m_kind + " shown " + m_placementId);
		m_loaded = false;
		shown();
		return true;
	}

	abstract void shown();

	public void destroy() {
		Log.i(TAG, m_kind + " destroyed " + m_placementId);
		m_loaded = false;
	}
}
