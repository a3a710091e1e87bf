/*
 * Checks FbLaunchService through CoreMain. An interstitial show first starts ShowadActivity, and
 * the ad appears 400 ms later; its dismissal finishes that activity and sends 4. A rewarded show
 * sends 2 and then 3. Each test calls TestGame.start itself.
 */
package com.telsanor.fbmuln.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.telsanor.TestGame;
import com.telsanor.basemuln.activityn.ShowadActivity;
import com.telsanor.shelln.coren.CoreMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
	private final List<Integer> codes = new ArrayList<Integer>();

	@Test
	public void anInterstitialShowsBehindShowadActivity() {
		Application app = TestGame.start();
		CoreMain.setAdInInfo(11, "1", "3", "fb-int");
		TestGame.cacheAd();
		CoreMain.showIntAd(1, msg -> codes.add(msg.what));
		TestGame.idle();
		// Robolectric records the started activity instead of launching it, so the test builds it
		// from the same intent.
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(ShowadActivity.class.getName(), started.getComponent().getClassName());
		// the ad shows 400 ms later, over the activity
		assertTrue(codes.isEmpty());
		ShowadActivity showad = Robolectric.buildActivity(ShowadActivity.class, started).setup().get();
		// Advancing 400 ms runs the delayed show, and its dismissal finishes showad.
		shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
		assertTrue(showad.isFinishing());
		assertEquals(Collections.singletonList(4), codes);
	}

	@Test
	public void rewardedGivesTheRewardThenTheClose() {
		TestGame.start();
		CoreMain.setAdInInfo(12, "1", "4", "fb-rw");
		TestGame.cacheAd();
		CoreMain.showRwAd(CoreMain.getActivity(), msg -> codes.add(msg.what));
		TestGame.idle();
		assertEquals(Arrays.asList(2, 3), codes);
	}
}
