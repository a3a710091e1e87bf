/*
 * Walks through a game's whole use of CoreMain in order. It runs init with manifest meta-data,
 * registers sources with setAdInInfo, caches ads for an activity, shows an interstitial and a
 * rewarded ad, fills a banner and then makes analytics calls. Results are printed rather than
 * asserted. Each step is followed by idle so that the ads' main-looper answers arrive before the
 * next step.
 */
package com.telsanor.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.telsanor.shelln.coren.CoreMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** A game's use of the SDK, run under Robolectric: mvn -B test -Dtest=ExampleGame */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
	@Test
	public void play() {
		// Sends the log to standard output so the SDK lines appear next to the printed results.
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		// what the game's manifest gives as meta-data
		Bundle meta = new Bundle();
		meta.putString("GM_IRS_APPID", "example-irs-key");
		meta.putString("GM_TK_APPID", "example-tk-id");
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;

		CoreMain.init(app, "example", "example-channel");
		CoreMain.setAdInInfo(1, "1", "3", "fb-interstitial");
		CoreMain.setAdInInfo(2, "2", "3", "admob-interstitial");
		CoreMain.setAdInInfo(3, "4", "3", "");
		CoreMain.setAdInInfo(4, "1", "4", "fb-rewarded");
		CoreMain.setAdInInfo(5, "2", "4", "admob-rewarded");
		CoreMain.setAdInInfo(6, "4", "4", "");
		CoreMain.setAdInInfo(7, "1", "2", "fb-banner");
		idle();

		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		CoreMain.cacheAd(activity);
		idle();

		// Prints every code that a show sends and reports the message as handled.
		Handler.Callback callback = msg -> {
			System.out.println("callback code " + msg.what);
			return true;
		};
		System.out.println("interstitial cached: " + CoreMain.isCatchIntAd());
		CoreMain.showIntAd(1, callback);
		idle();
		System.out.println("rewarded cached: " + CoreMain.isCacheAd());
		CoreMain.showRwAd(activity, callback);
		idle();

		FrameLayout banner = new FrameLayout(activity);
		CoreMain.showBannerAd(banner);
		idle();
		// getChildAt(0) is null when no banner view was added, and this line then throws.
		System.out.println("banner view in the layout: " + banner.getChildAt(0).getClass().getName());

		CoreMain.StartMission("level-1");
		CoreMain.EndMission("level-1", false, "out of moves");
		CoreMain.setUserLv(2);
		CoreMain.setUserChnnel("server-1");
		CoreMain.UseTools("hint", 1);
		Map<String, Object> values = new HashMap<String, Object>();
		values.put("coins", 100);
		CoreMain.wtEvent("shop_open", values);
	}

	private static void idle() {
		// lets the ads answer and the Facebook interstitial's 400 ms pass
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
	}
}
