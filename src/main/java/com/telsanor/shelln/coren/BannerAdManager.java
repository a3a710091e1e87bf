/*
 * Holds the banner sources in registration order and fills a FrameLayout with the first one that
 * loads. showBannerAd starts at index 0. When a load fails, its listener removes the view and
 * calls the next index, so sources are tried one at a time, each after the previous one has
 * failed. An m_AdPTp of "1" builds an Audience Network 50 dp banner and "2" builds a Google
 * banner.
 */
package com.telsanor.shelln.coren;

import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 横幅广告管理类
 */

public class BannerAdManager {
	/**
	 * m_adList holds the banner sources in registration order.
	 */
	private static List<AdInfos> m_adList = new ArrayList<AdInfos>();

	public static void addAd(AdInfos info) {
		m_adList.add(info);
	}

	public static void showBannerAd(FrameLayout flayout) {
		showBannerAd(flayout, 0);
	}

	/**
	 * Puts the banner of source ind into the layout and loads it. When the load fails, the view is
	 * taken out and source ind + 1 is tried.
	 */
	private static void showBannerAd(final FrameLayout flayout, final int ind) {
		// Past the last source the layout is left empty: with two sources that both fail, index 2
		// returns here.
		if (ind >= m_adList.size()) {
			return;
		}
		AdInfos info = m_adList.get(ind);
		// Any Throwable during setup is swallowed, and no later source is tried after it.
		try {
			// Everything in the layout is removed before each attempt, including views that are
			// not banners.
			flayout.removeAllViews();
			if (info.m_AdPTp.equals("1")) {
				final AdView adView = new AdView(flayout.getContext(), info.m_AdPara, AdSize.BANNER_HEIGHT_50);
				// The view is added before loading, so it is already in place when it fills.
				flayout.addView(adView);
				adView.setAdListener(new AdListener() {
					@Override
					public void onError(Ad ad, AdError error) {
						flayout.removeView(adView);
						// Runs later, from the failure callback, not within the current call.
						showBannerAd(flayout, ind + 1);
					}

					@Override
					public void onAdLoaded(Ad ad) {

					}
				});
				adView.loadAd();
			} else if (info.m_AdPTp.equals("2")) {
				final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(flayout.getContext());
				adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
				adView.setAdUnitId(info.m_AdPara);
				flayout.addView(adView);
				adView.setAdListener(new com.google.android.gms.ads.AdListener() {
					@Override
					public void onAdFailedToLoad(int errorCode) {
						flayout.removeView(adView);
						showBannerAd(flayout, ind + 1);
					}
				});
				adView.loadAd(new AdRequest.Builder().build());
			}
		} catch (Throwable t) {

		}
	}
}
