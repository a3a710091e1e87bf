/*
 * Wraps Google Mobile Ads interstitial and rewarded ads for IntAdManager and RewordAdManager. Each
 * Cache method loads one ad for an AdInfos. A loaded ad goes into a pending list and is handed to
 * its manager with the info's m_PosId, and a failed load is reported through the manager's
 * catchError. Later events reach the game as Message codes through the manager's m_callBack: 2
 * when a reward is earned, 3 for a close after a reward, 4 for a close without one (always 4 for
 * interstitials), and -1 when a rewarded ad fails to show. getInstance builds the single instance,
 * whose constructor initializes Mobile Ads.
 */
package com.telsanor.admobmuln.proto;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.telsanor.shelln.coren.AdInfos;
import com.telsanor.shelln.coren.CoreMain;
import com.telsanor.shelln.coren.IntAdManager;
import com.telsanor.shelln.coren.RewordAdManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告接口适配类【Admob】
 */

public class AmLaunchService {
	/**
	 * Set by the reward callback and reset when a rewarded ad is shown, as in IrsLaunchService.
	 */
	private boolean m_isRw = false;
	/**
	 * Created lazily by getInstance and never reset.
	 */
	private static AmLaunchService m_this = null;
	// 已加载、未展示的广告
	private List<InterstitialAd> m_intAds = new ArrayList<InterstitialAd>();
	/**
	 * Rewarded ads enter only once loaded and leave in showRwAd or clearRwAd.
	 */
	private List<RewardedAd> m_rwAds = new ArrayList<RewardedAd>();

	private AmLaunchService(){
		// Any Throwable from initialization is printed and swallowed, so getInstance still returns
		// a usable instance.
		try {
			//初始化 Mobile Ads SDK
			MobileAds.initialize(CoreMain.getContext());
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	public synchronized static AmLaunchService getInstance() {
		if (m_this == null) {
			m_this = new AmLaunchService();
		}
		return m_this;
	}

	/**
	 * Loads one interstitial for info.m_AdPara. isPri is passed false by every caller.
	 */
	public void CacheInterAdByInfo(final AdInfos info, boolean isPri){
		// Each call makes a new ad, so caching the same info twice hands two separate ads to
		// IntAdManager.
		final InterstitialAd ad = new InterstitialAd(CoreMain.getContext());
		ad.setAdUnitId(info.m_AdPara);
		ad.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Ads that fail to load never enter m_intAds.
				m_intAds.add(ad);
				IntAdManager.addAdmAdObj(ad, info.m_PosId);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				IntAdManager.catchError();
			}

			@Override
			public void onAdClosed() {
				// An interstitial leaves m_intAds only here, on close, because this class has no
				// show method for interstitials.
				m_intAds.remove(ad);
				sendMsg(IntAdManager.m_callBack, 4);
			}
		});
		ad.loadAd(new AdRequest.Builder().build());
	}

	public void CacheRewardAdByInfo(final AdInfos info, boolean isPri){
		final RewardedAd ad = new RewardedAd(CoreMain.getContext(), info.m_AdPara);
		ad.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
			@Override
			public void onRewardedAdLoaded() {
				m_rwAds.add(ad);
				RewordAdManager.addAdmAdObj(ad, info.m_PosId);
			}

			@Override
			public void onRewardedAdFailedToLoad(int errorCode) {
				RewordAdManager.catchError();
			}
		});
	}

	public void showRwAd(RewardedAd ad, String adId){
		// The reset keeps a reward from an earlier show from turning this close into 3: after a
		// rewarded show, a second one closed early still sends 4.
		m_isRw = false;
		// The ad is taken out before show, so it is not kept even if showing fails.
		m_rwAds.remove(ad);
		ad.show((Activity) CoreMain.getActivity(), m_RewardedAdCallback);
	}

	/**
	 * Only drops the references; no ad is destroyed.
	 */
	public void clearIntAd(){
		m_intAds.clear();
	}

	public void clearRwAd(){
		m_rwAds.clear();
	}

	/**
	 * One callback serves every rewarded show: a reward followed by a close gives 2 then 3.
	 */
	RewardedAdCallback m_RewardedAdCallback = new RewardedAdCallback() {
		@Override
		public void onUserEarnedReward(RewardItem reward) {
			m_isRw = true;
			sendMsg(RewordAdManager.m_callBack, 2);
		}

		@Override
		public void onRewardedAdClosed() {
			sendMsg(RewordAdManager.m_callBack, m_isRw ? 3 : 4);
		}

		@Override
		public void onRewardedAdFailedToShow(int errorCode) {
			// A failed show sends -1 with no close code after it.
			sendMsg(RewordAdManager.m_callBack, -1);
		}
	};

	/**
	 * Calls handleMessage directly on the calling thread rather than posting to a Handler; with a
	 * null callback the event is dropped.
	 */
	private void sendMsg(Handler.Callback callBack, int what) {
		if(callBack!=null) {
			Message msg = new Message();
			msg.what = what;
			callBack.handleMessage(msg);
		}
	}
}
