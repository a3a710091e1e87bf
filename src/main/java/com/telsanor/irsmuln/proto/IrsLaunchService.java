package com.telsanor.irsmuln.proto;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;

import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.telsanor.shelln.coren.CoreMain;
import com.telsanor.shelln.coren.IntAdManager;
import com.telsanor.shelln.coren.RewordAdManager;

/**
 * 广告接口适配类【Ironsource】
 */

public class IrsLaunchService {
	/**
	 * Set true by the reward callback and reset when a rewarded video opens, so the close callback
	 * can tell a rewarded view from one closed early.
	 */
	private boolean m_isRw = false;
	private static IrsLaunchService m_this = null;
	private static boolean m_isInit = false;
	private static String m_appId;
	private final String FALLBACK_USER_ID = "userId";
	
	/**
	 * Any failure while reading the app key or starting init is printed and swallowed. The
	 * instance is still created, and m_isInit stays false.
	 */
	private IrsLaunchService(){
		try {
			getDefaultId();
			//init IronSource SDK
			startIronSourceInitTask();
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/**
	 * The advertiser id is fetched in the background. IronSource is then set up in onPostExecute,
	 * on the main thread.
	 */
	private void startIronSourceInitTask() {
		AsyncTask<Void, Void, String> irsInitTask = new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... voids) {
				return IronSource.getAdvertiserId(CoreMain.getContext());
			}
			@Override
			protected void onPostExecute(String userId) {
				// An empty or null id falls back to FALLBACK_USER_ID, so setUserId always gets a
				// non-empty value.
				if (TextUtils.isEmpty(userId)) {
					userId = FALLBACK_USER_ID;
				}
				initIronSource(m_appId,userId);
			}
		};

		// execute
		irsInitTask.execute();
	}

	private void initIronSource(String appKey,String userId) {
		// 初始化监听广告的Rewarded Video
		IronSource.setRewardedVideoListener(m_RewardedVideoListener);
		SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
		
		//初始化插屏监听
		IronSource.setInterstitialListener(m_InterstitialListener);
		
		IronSource.setUserId(userId);

		// IronSource works with Activites - please supply a valid one
		IronSource.init((Activity) CoreMain.getActivity(), appKey);

		// Set only after init, so cache requests made before this point skip loadInterstitial.
		m_isInit = true;

		//加载一个插屏
		IronSource.loadInterstitial();
	}

	/**
	 * Synchronized so that concurrent first calls create one instance and start only one init
	 * task.
	 */
	public synchronized static IrsLaunchService getInstance() {
		if (m_this == null) {
			m_this = new IrsLaunchService();
		}
		return m_this;
	}
	
	/**
	 * Reads GM_IRS_APPID from the application meta-data into the static m_appId. On failure the
	 * error is printed and m_appId keeps its previous value, which is null at first.
	 */
	public void getDefaultId() {
		try {
			m_appId = CoreMain.getContext().getPackageManager().getApplicationInfo(CoreMain.getContext().getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("GM_IRS_APPID");
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
	
	/**
	 * If an ad is ready, one entry is queued in IntAdManager. Otherwise a load is requested once
	 * init has run, and IntAdManager moves on to its next configured source.
	 */
	public void CacheInterAdByInfo(){
		if(isCatchIntAd()){
			IntAdManager.addIrsAdObj();
		}else{
			if(m_isInit) {
				IronSource.loadInterstitial();
			}
			IntAdManager.catchError();
		}
	}
	public void CacheRewardAdByInfo(){
		if(isCatchRwdAd()){
			RewordAdManager.addIrsAdObj();
		}else{
			if(m_isInit) {
				IronSource.loadRewardedVideo();
			}
			RewordAdManager.catchError();
		}
	}
	
	public void ShowInterAdByInfo(){
		IronSource.showInterstitial();
	}
	public void ShowRewardAdByInfo() {
		IronSource.showRewardedVideo();
	}
	
	public boolean isCatchIntAd(){
		return IronSource.isInterstitialReady();
	}

	public boolean isCatchRwdAd(){
		return IronSource.isRewardedVideoAvailable();
	}

	InterstitialListener m_InterstitialListener = new InterstitialListener() {
		/**
		 * Invoked when Interstitial Ad is ready to be shown after load function was called.
		 */
		@Override
		public void onInterstitialAdReady() {

		}
		/**
		 * invoked when there is no Interstitial Ad available after calling load function.
		 * @param error - IronSourceError object which represents the reason of 'loadInterstitial' failure.
		 */
		@Override
		public void onInterstitialAdLoadFailed(IronSourceError error) {

		}
		/**
		 * Invoked when the Interstitial Ad Unit has opened, and user left the application screen.
		 * This is the impression indication.
		 */
		@Override
		public void onInterstitialAdOpened() {

		}
		/**
		 * Invoked when the ad is closed and the user is about to return to the application screen.
		 */
		@Override
		public void onInterstitialAdClosed() {

		}

		@Override
		public void onInterstitialAdShowSucceeded() {

		}
		/**
		 * Invoked when the Interstitial AdUnit cannot be shown after previously triggered.
		 */
		@Override
		public void onInterstitialAdShowFailed(IronSourceError error) {

		}
		/**
		 * Invoked when end user clicked on the interstitial ad.
		 */
		@Override
		public void onInterstitialAdClicked() {

		}
	};
	

	
	RewardedVideoListener m_RewardedVideoListener = new RewardedVideoListener() {
		@Override
		public void onRewardedVideoAdOpened() {
			m_isRw = false;
		}

		@Override
		public void onRewardedVideoAdClosed() {
			// Codes sent to the rewarded callback: 2 on reward, 3 on close after a reward, 4 on
			// close without one, and -1 when showing fails.
			if(RewordAdManager.m_callBack!=null) {
				Message msg = new Message();
				if (m_isRw) {
					msg.what = 3;
				} else {
					msg.what = 4;
				}
				RewordAdManager.m_callBack.handleMessage(msg);
			}
		}

		@Override
		public void onRewardedVideoAvailabilityChanged(boolean available) {
		}

		@Override
		public void onRewardedVideoAdRewarded(Placement placement) {
			m_isRw = true;
			if(RewordAdManager.m_callBack!=null) {
				Message msg = new Message();
				msg.what = 2;
				RewordAdManager.m_callBack.handleMessage(msg);
			}
		}

		@Override
		public void onRewardedVideoAdShowFailed(IronSourceError error) {
			if(RewordAdManager.m_callBack!=null) {
				Message msg = new Message();
				msg.what = -1;
				RewordAdManager.m_callBack.handleMessage(msg);
			}
		}

		@Override
		public void onRewardedVideoAdClicked(Placement placement) {

		}
	};


}
