// Stand-in for the TalkingData SDK, not the SDK.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {
	/**
	 * Only ANONYMOUS is defined, while the TalkingData SDK also has types such as REGISTERED.
	 */
	public enum AccountType { ANONYMOUS }

	private final String m_accountId;

	private TDGAAccount(String accountId) {
		m_accountId = accountId;
	}

	public static TDGAAccount setAccount(String accountId) {
		Log.i(TalkingDataGA.TAG, "setAccount " + accountId);
		return new TDGAAccount(accountId);
	}

	public void setAccountType(AccountType type) {
		Log.i(TalkingDataGA.TAG, "setAccountType " + m_accountId + " " + type);
	}

	public void setLevel(int level) {
		Log.i(TalkingDataGA.TAG, "setLevel " + m_accountId + " " + level);
	}

	public void setGameServer(String server) {
		Log.i(TalkingDataGA.TAG, "setGameServer " + m_accountId + " " + server);
	}
}
