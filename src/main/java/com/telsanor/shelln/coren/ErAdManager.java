/*
 * Lazily created singleton; initSdk, called during CoreMain start-up, records user consent for
 * personal data with the IronSource SDK and does nothing more.
 */
package com.telsanor.shelln.coren;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;

/**
 * Ironsource 广告初始化管理
 */

public class ErAdManager {
	private static ErAdManager m_this = null;

	private ErAdManager(){
		
	}
	
	public synchronized static ErAdManager getInstance() {
		if (m_this == null) {
			m_this = new ErAdManager();
		}
		return m_this;
	}

	public void initSdk(Context context) {
		// user consent for personal data
		IronSource.setConsent(true);

	}
}
