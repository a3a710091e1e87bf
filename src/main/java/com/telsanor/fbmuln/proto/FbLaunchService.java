/*
 * Wraps Audience Network interstitial and rewarded video ads for IntAdManager and RewordAdManager,
 * sending the same Message codes as AmLaunchService through the managers' m_callBack. An ad joins
 * the pending list as soon as it is requested, not when it loads, and it leaves on error, on
 * dismissal or when shown. This lets clearIntAd and clearRwAd destroy requests that are still
 * outstanding. A dismissed interstitial also finishes the live ShowadActivity before code 4 is
 * sent.
 */
package com.telsanor.fbmuln.proto;

import android.os.Handler;
import android.os.Message;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.telsanor.basemuln.activityn.ShowadActivity;
import com.telsanor.shelln.coren.AdInfos;
import com.telsanor.shelln.coren.CoreMain;
import com.telsanor.shelln.coren.IntAdManager;
import com.telsanor.shelln.coren.RewordAdManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告接口适配类【Facebook】
 */

public class FbLaunchService {
	/**
	 * Set when a rewarded video completes and reset when one is shown, as in IrsLaunchService.
	 */
	private boolean m_isRw = false;
	private static FbLaunchService m_this = null;
	// 已请求、未展示的广告
	private List<InterstitialAd> m_intAds = new ArrayList<InterstitialAd>();
	private List<RewardedVideoAd> m_rwAds = new ArrayList<RewardedVideoAd>();

	/**
	 * Unlike AmLaunchService, construction starts no SDK.
	 */
	private FbLaunchService(){

	}

	public synchronized static FbLaunchService getInstance() {
		if (m_this == null) {
			m_this = new FbLaunchService();
		}
		return m_this;
	}

	public void CacheInterAdByInfo(final AdInfos info){
		final InterstitialAd ad = new InterstitialAd(CoreMain.getContext(), info.m_AdPara);
		// Added before loadAd so that clearIntAd can destroy a request that has not answered yet.
		m_intAds.add(ad);
		ad.setAdListener(new InterstitialAdListener() {
			@Override
			public void onAdLoaded(Ad a) {
				// The ad stays in m_intAds after loading; only an error or a dismissal removes it.
				IntAdManager.addFbAdObj(ad, info.m_PosId);
			}

			@Override
			public void onError(Ad a, AdError error) {
				// The AdError is ignored; the manager only learns that a load failed.
				m_intAds.remove(ad);
				IntAdManager.catchError();
			}

			@Override
			public void onInterstitialDismissed(Ad a) {
				m_intAds.remove(ad);
				// 关闭垫底的 ShowadActivity
				if (ShowadActivity.m_this != null) {
					ShowadActivity.m_this.finish();
				}
				sendMsg(IntAdManager.m_callBack, 4);
			}
		});
		ad.loadAd();
	}

	public void CacheRewardAdByInfo(final AdInfos info){
		final RewardedVideoAd ad = new RewardedVideoAd(CoreMain.getContext(), info.m_AdPara);
		m_rwAds.add(ad);
		ad.setAdListener(new RewardedVideoAdListener() {
			@Override
			public void onAdLoaded(Ad a) {
				RewordAdManager.addFbAdObj(ad, info.m_PosId);
			}

			@Override
			public void onError(Ad a, AdError error) {
				m_rwAds.remove(ad);
				RewordAdManager.catchError();
			}

			@Override
			public void onRewardedVideoCompleted() {
				// Completion is followed by a close, so a watched video sends 2 and then 3.
				m_isRw = true;
				sendMsg(RewordAdManager.m_callBack, 2);
			}

			@Override
			public void onRewardedVideoClosed() {
				sendMsg(RewordAdManager.m_callBack, m_isRw ? 3 : 4);
			}
		});
		ad.loadAd();
	}

	public void showRwAd(RewardedVideoAd ad, String adId){
		// The reset keeps an earlier reward from making this close send 3.
		m_isRw = false;
		m_rwAds.remove(ad);
		// When show returns false, -1 is sent at once and no close code follows.
		if (!ad.show()) {
			sendMsg(RewordAdManager.m_callBack, -1);
		}
	}

	/**
	 * Destroys and forgets the interstitials not shown yet.
	 */
	public void clearIntAd(){
		// Each pending ad is destroyed before the list is emptied; shown or dismissed ads were
		// already removed and are not touched.
		for (InterstitialAd ad : m_intAds) {
			ad.destroy();
		}
		m_intAds.clear();
	}

	public void clearRwAd(){
		for (RewardedVideoAd ad : m_rwAds) {
			ad.destroy();
		}
		m_rwAds.clear();
	}

	private void sendMsg(Handler.Callback callBack, int what) {
		if(callBack!=null) {
			Message msg = new Message();
			msg.what = what;
			callBack.handleMessage(msg);
		}
	}
}
