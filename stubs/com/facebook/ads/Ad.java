// Stand-in for the Facebook Audience Network SDK, not the SDK.
package com.facebook.ads;

/**
 * Declares nothing here, while the Audience Network Ad interface declares loadAd and destroy.
 */
public interface Ad {
}
