// Stand-in for the IronSource SDK, not the SDK.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
	/**
	 * There are no getters, so the code and message cannot be read back, unlike the SDK's
	 * getErrorCode and getErrorMessage.
	 */
	private final int m_code;
	private final String m_message;

	public IronSourceError(int code, String message) {
		m_code = code;
		m_message = message;
	}
}
