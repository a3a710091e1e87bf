/*
 * Checks the IronSource path through CoreMain and IrsLaunchService. Both tests wait past a
 * throttle and then ask for an ad again, because the first request, made before init answered,
 * finds nothing. The rewarded test then fires the listener by hand to trace codes: 2 and 3 from
 * the show, 4 from an open and close with no reward, and -1 from a further ShowRewardAdByInfo
 * call.
 */
package com.telsanor.irsmuln.proto;

import static com.telsanor.TestGame.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ironsource.mediationsdk.IronSource;
import com.telsanor.TestGame;
import com.telsanor.shelln.coren.CoreMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class IronSourceTest {
	private final List<Integer> codes = new ArrayList<Integer>();

	@Before
	public void start() {
		// the advertiser id is read at once, so init answers on the main looper
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		TestGame.start();
	}

	@Test
	public void aReadyInterstitialReachesIntAdManagerAndIsShown() {
		CoreMain.setAdInInfo(41, "4", "3", "");
		TestGame.cacheAd();
		// a request before init finds nothing: the next one follows the 5 s throttle
		shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
		// Called only for the request it makes; its result is checked after the looper runs.
		CoreMain.isCatchIntAd();
		TestGame.idle();
		assertTrue(CoreMain.isCatchIntAd());
		CoreMain.showIntAd(1, msg -> codes.add(msg.what));
		TestGame.idle();
		assertTrue(logged("IronSource", "showInterstitial"));
		// A shown interstitial is no longer ready.
		assertFalse(IronSource.isInterstitialReady());
	}

	@Test
	public void rewardedCodesReachTheGame() {
		CoreMain.setAdInInfo(42, "4", "4", "");
		TestGame.cacheAd();
		shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS);
		CoreMain.isCacheAd();
		TestGame.idle();
		CoreMain.showRwAd(CoreMain.getActivity(), msg -> codes.add(msg.what));
		TestGame.idle();
		IrsLaunchService irs = IrsLaunchService.getInstance();
		irs.m_RewardedVideoListener.onRewardedVideoAdOpened();
		irs.m_RewardedVideoListener.onRewardedVideoAdClosed();
		irs.ShowRewardAdByInfo();
		// The show gives 2 and 3, the manual open and close give 4, and the last call gives -1.
		assertEquals(Arrays.asList(2, 3, 4, -1), codes);
	}
}
