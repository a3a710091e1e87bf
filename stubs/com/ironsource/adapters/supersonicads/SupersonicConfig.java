// Stand-in for the IronSource SDK, not the SDK.
package com.ironsource.adapters.supersonicads;

public class SupersonicConfig {
	private static final SupersonicConfig s_config = new SupersonicConfig();
	private boolean m_clientSideCallbacks = false;

	public static SupersonicConfig getConfigObj() {
		return s_config;
	}

	/**
	 * The flag is only stored and nothing reads it, while in the IronSource SDK it switches
	 * rewards to client-side callbacks.
	 */
	public void setClientSideCallbacks(boolean clientSideCallbacks) {
		m_clientSideCallbacks = clientSideCallbacks;
	}
}
