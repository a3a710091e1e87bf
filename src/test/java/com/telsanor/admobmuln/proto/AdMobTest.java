/*
 * Checks AmLaunchService through CoreMain. With two interstitial sources, the empty ad unit fails
 * and the next one is still cached and shown, ending with close code 4. A rewarded show sends 2
 * and then 3. Each test begins with TestGame.start.
 */
package com.telsanor.admobmuln.proto;

import static com.telsanor.TestGame.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telsanor.TestGame;
import com.telsanor.shelln.coren.CoreMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdMobTest {
	private final List<Integer> codes = new ArrayList<Integer>();

	@Before
	public void start() {
		TestGame.start();
	}

	@Test
	public void anEmptyAdUnitMovesOnAndTheNextInterstitialShows() {
		CoreMain.setAdInInfo(21, "2", "3", "");
		CoreMain.setAdInInfo(22, "2", "3", "am-int");
		TestGame.cacheAd();
		assertTrue(logged("GoogleMobileAds", "interstitial failed to load: empty ad unit id"));
		// The failure of the first source does not stop the second from being cached.
		assertTrue(CoreMain.isCatchIntAd());
		CoreMain.showIntAd(1, msg -> codes.add(msg.what));
		TestGame.idle();
		assertTrue(logged("GoogleMobileAds", "interstitial shown, then closed am-int"));
		assertEquals(Collections.singletonList(4), codes);
	}

	@Test
	public void rewardedGivesTheRewardThenTheClose() {
		CoreMain.setAdInInfo(23, "2", "4", "am-rw");
		TestGame.cacheAd();
		assertTrue(CoreMain.isCacheAd());
		CoreMain.showRwAd(CoreMain.getActivity(), msg -> codes.add(msg.what));
		TestGame.idle();
		// 2 comes from the earned reward, then 3 because the close follows a reward.
		assertEquals(Arrays.asList(2, 3), codes);
	}
}
