// Stand-in for the Facebook Audience Network SDK, not the SDK.
package com.facebook.ads;

/**
 * Lacks onAdClicked and onLoggingImpression, which Audience Network also declares.
 */
public interface AdListener {
	void onError(Ad ad, AdError error);

	void onAdLoaded(Ad ad);
}
