/*
 * Checks that BannerAdManager passes over a source whose load fails, here one with an empty
 * placement id, and fills the layout from the next one.
 */
package com.telsanor.shelln.coren;

import static com.telsanor.TestGame.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.telsanor.TestGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
	@Test
	public void anEmptyPlacementGivesWayToTheNextBanner() {
		TestGame.start();
		CoreMain.setAdInInfo(51, "1", "1", "");
		CoreMain.setAdInInfo(52, "1", "2", "fb-banner");
		Activity activity = TestGame.cacheAd();
		FrameLayout layout = new FrameLayout(activity);
		layout.addView(new TextView(activity));
		CoreMain.showBannerAd(layout);
		TestGame.idle();
		assertTrue(logged("FacebookAds", "50dp loaded fb-banner"));
		// The TextView added first shows that the layout was cleared: only the Facebook AdView is
		// left.
		assertEquals(1, layout.getChildCount());
		assertTrue(layout.getChildAt(0) instanceof AdView);
	}
}
