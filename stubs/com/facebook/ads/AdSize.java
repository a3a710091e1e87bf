// Stand-in for the Facebook Audience Network SDK, not the SDK.
package com.facebook.ads;

public class AdSize {
	public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

	final int m_height;

	private AdSize(int height) {
		m_height = height;
	}
}
