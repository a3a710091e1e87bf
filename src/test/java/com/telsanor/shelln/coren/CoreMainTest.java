/*
 * Checks CoreMain's own rules: the preference that setOable stores, analytics calls reaching
 * TalkingData log lines, setAdInInfo reusing the AdInfos of a scrId it has already seen, and shows
 * made while nothing is cached.
 */
package com.telsanor.shelln.coren;

import static com.telsanor.TestGame.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.telsanor.TestGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoreMainTest {
	@Test
	public void setOableSavesWhatInitReads() {
		Application app = TestGame.start();
		CoreMain.setOable(false);
		// The default is true here, so only a stored false passes.
		assertFalse(app.getSharedPreferences("Rw_Ad_set", Context.MODE_PRIVATE).getBoolean("isableMul", true));
	}

	@Test
	public void analyticsReachTalkingData() {
		TestGame.start();
		CoreMain.StartMission("m1");
		CoreMain.EndMission("m1", true, "");
		CoreMain.EndMission("m2", false, "timeout");
		CoreMain.setUserLv(7);
		CoreMain.setUserChnnel("s3");
		CoreMain.UseTools("hammer", 2);
		CoreMain.wtEvent("buy", Collections.<String, Object>singletonMap("gold", 5));
		assertTrue(logged("TalkingData", "mission onBegin m1"));
		assertTrue(logged("TalkingData", "mission onCompleted m1"));
		assertTrue(logged("TalkingData", "mission onFailed m2 timeout"));
		assertTrue(logged("TalkingData", "setLevel"));
		assertTrue(logged("TalkingData", "setGameServer"));
		assertTrue(logged("TalkingData", "item onUse hammer 2"));
		assertTrue(logged("TalkingData", "onEvent buy {gold=5}"));
	}

	@Test
	public void aSeenScrIdOnlyHasItsFieldsUpdated() {
		// No TestGame.start is called: setAdInInfo and m_AdbAdList are used without init.
		CoreMain.setAdInInfo(61, "2", "2", "banner-a");
		AdInfos infos = CoreMain.m_AdbAdList.get(61);
		CoreMain.setAdInInfo(61, "2", "2", "banner-b");
		// It is the same object, with m_PosId set to the scrId as text and m_AdPara replaced.
		assertSame(infos, CoreMain.m_AdbAdList.get(61));
		assertEquals("61", infos.m_PosId);
		assertEquals("banner-b", infos.m_AdPara);
	}

	@Test
	public void showingWithNothingCachedAnswersAtOnce() {
		Application app = TestGame.start();
		final List<Integer> codes = new ArrayList<Integer>();
		CoreMain.showRwAd(app, msg -> codes.add(msg.what));
		CoreMain.showIntAd(1, msg -> codes.add(msg.what));
		// Only the rewarded show sends a code, -1; the interstitial show sends none and logs a
		// TalkingData item use instead.
		assertEquals(Collections.singletonList(-1), codes);
		assertTrue(logged("TalkingData", "item onUse 插屏无填充 1"));
	}
}
