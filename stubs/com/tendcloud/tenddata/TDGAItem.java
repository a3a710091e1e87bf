// Stand-in for the TalkingData SDK, not the SDK.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAItem {
	/**
	 * This only writes a log line, and no item use is recorded or sent as the TalkingData SDK
	 * would do.
	 */
	public static void onUse(String item, int number) {
		Log.i(TalkingDataGA.TAG, "item onUse " + item + " " + number);
	}
}
