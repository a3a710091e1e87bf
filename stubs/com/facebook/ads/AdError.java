// Stand-in for the Facebook Audience Network SDK, not the SDK.
package com.facebook.ads;

/**
 * Has no getters here, unlike getErrorCode in Audience Network.
 */
public class AdError {
	private final int m_code;
	private final String m_message;

	public AdError(int code, String message) {
		m_code = code;
		m_message = message;
	}
}
