/*
 * Helpers shared by the tests. start installs the manifest meta-data and re-runs CoreMain.init as
 * a fresh launch. cacheAd builds an activity and caches ads for it. idle runs the main-looper
 * tasks that are due, and logged searches Robolectric's captured log for a tag.
 */
package com.telsanor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.telsanor.shelln.coren.CoreMain;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The game's side for the tests: its meta-data, the SDK's start and its activity. */
public class TestGame {
	public static Application start() {
		Application app = RuntimeEnvironment.getApplication();
		Bundle meta = new Bundle();
		meta.putString("GM_IRS_APPID", "irs-key");
		meta.putString("GM_TK_APPID", "tk-id");
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
		// each test is a new start of the game
		CoreMain.m_isInit = false;
		CoreMain.init(app, "", "");
		idle();
		return app;
	}

	public static Activity cacheAd() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		CoreMain.cacheAd(activity);
		idle();
		return activity;
	}

	public static void idle() {
		// Runs only tasks already due; delayed ones need idleFor, which the tests use for
		// throttles and delays.
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}
}
