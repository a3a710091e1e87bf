// Stand-in for the Google Mobile Ads SDK, not the SDK.
package com.google.android.gms.ads.rewarded;

/**
 * Lacks getAmount and getType from Google Mobile Ads.
 */
public interface RewardItem {
}
