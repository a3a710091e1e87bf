/*
 * A blank activity that keeps its live instance in m_this, so that FbLaunchService can finish it
 * when a Facebook interstitial is dismissed.
 */
package com.telsanor.basemuln.activityn;

import android.app.Activity;
import android.os.Bundle;

/**
 * Facebook 插屏展示时垫在广告下面的空白页，广告关闭时关闭
 */

public class ShowadActivity extends Activity {
	public static ShowadActivity m_this = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_this = this;
	}

	@Override
	protected void onDestroy() {
		if (m_this == this) {
			m_this = null;
		}
		super.onDestroy();
	}
}
