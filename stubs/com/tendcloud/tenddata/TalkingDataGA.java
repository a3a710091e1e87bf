// Stand-in for the TalkingData SDK, not the SDK: each call is one Logcat line under the tag TalkingData.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

public class TalkingDataGA {
	static final String TAG = "TalkingData";

	public static void init(Context context, String appId, String channelId) {
		Log.i(TAG, "init appId=" + appId + " channel=" + channelId);
	}

	public static String getDeviceId(Context context) {
		SharedPreferences sp = context.getSharedPreferences("TalkingData", Context.MODE_PRIVATE);
		String id = sp.getString("deviceId", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			sp.edit().putString("deviceId", id).apply();
		}
		return id;
	}

	/**
	 * Nothing is sent anywhere in this stub, unlike the real SDK, which reports the event to
	 * TalkingData's analytics servers.
	 */
	public static void onEvent(String eventId, Map<String, Object> values) {
		Log.i(TAG, "onEvent " + eventId + " " + values);
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume " + activity.getClass().getName());
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause " + activity.getClass().getName());
	}

	public static void onKill() {
		Log.i(TAG, "onKill");
	}
}
