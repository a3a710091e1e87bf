/*
 * Checks what init starts: TalkingData with the meta-data app id and the device id as account,
 * Mobile Ads, and IronSource consent. It then checks that the lifecycle of an activity passed to
 * cacheAd reaches TalkingData as onResume, onPause and onKill.
 */
package com.telsanor.shelln.coren;

import static com.telsanor.TestGame.logged;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.telsanor.TestGame;
import com.tendcloud.tenddata.TalkingDataGA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Its own class: the Mobile Ads SDK starts once a JVM. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void initStartsTheSdksAndTheSessionReachesTalkingData() {
		Application app = TestGame.start();
		assertTrue(logged("TalkingData", "init appId=tk-id"));
		assertTrue(logged("TalkingData", "setAccount " + TalkingDataGA.getDeviceId(app)));
		assertTrue(logged("GoogleMobileAds", "MobileAds initialized"));
		assertTrue(logged("IronSource", "setConsent true"));

		// The activity is created and started before cacheAd, so only the later lifecycle steps
		// are checked.
		ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).create().start();
		CoreMain.cacheAd(game.get());
		game.resume().pause().stop().destroy();
		assertTrue(logged("TalkingData", "onResume"));
		assertTrue(logged("TalkingData", "onPause"));
		assertTrue(logged("TalkingData", "onKill"));
	}
}
