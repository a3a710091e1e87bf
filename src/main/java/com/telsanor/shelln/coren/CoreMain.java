/*
 * Static entry point that sets up the ad networks and TalkingData analytics, registers ad slots
 * with the per-type managers, and forwards game calls to them. init must run first: it stores the
 * application context once and posts the rest of start-up to the main thread, where it registers
 * the lifecycle callbacks, creates the admob service, records IronSource consent and starts
 * TalkingData. setAdInInfo fills three per-platform maps keyed by screen id and hands each new
 * slot to the interstitial, rewarded or banner manager. cacheAd records the current activity and
 * restarts caching, and the lifecycle callbacks report to TalkingData only for that activity.
 */
package com.telsanor.shelln.coren;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TalkingDataGA;
import com.telsanor.admobmuln.proto.AmLaunchService;

import java.util.HashMap;
import java.util.Map;

/**
 * sdk主调程,初始化类和广告代理类
 */

public class CoreMain {
	
	/**
	 * Slots for platform "1", keyed by screen id; a key already present is updated in place and is
	 * not handed to a manager again.
	 */
	public static HashMap<Integer, AdInfos> m_FbAdList = new HashMap<Integer, AdInfos>();
	
	public static HashMap<Integer, AdInfos> m_AdbAdList = new HashMap<Integer, AdInfos>();

	public static HashMap<Integer, AdInfos> m_IrsAdList = new HashMap<Integer, AdInfos>();

	/**
	 * Set by the first init call and never reset, so every later init call does nothing.
	 */
	public static boolean m_isInit = false;
	
	private static Context m_Context;
	
	public static Context getContext(){
		return m_Context;
	}

	/**
	 * Set by cacheAd and cleared when that activity is destroyed; while it is null, getActivity
	 * returns the application context.
	 */
	private static Activity mActivity = null;

	/**
	 * 获取当前的activity
	 * @return
	 */
	public static Context getActivity(){
		// The IronSource init casts this result to Activity, so it needs cacheAd to have stored
		// one before that init runs.
		if(mActivity!=null)
			return mActivity;
		return getContext();
	}

	/**
	 * Synchronized so two threads cannot both pass the flag check; the flag is set before the
	 * context is read, so a call that throws still blocks later calls.
	 */
	public synchronized static void init(Context context, String appId, String channel) {
		try{
			if (!m_isInit) {
				m_isInit = true;
				m_Context = context.getApplicationContext();
				doInit(context);
			}
		}catch (Throwable t){

		}
	}

	
	/**
	 * Posted to the main looper so start-up runs on the UI thread whatever thread called init;
	 * each block has its own try, so a failure in one does not skip the next.
	 */
	private static void doInit(final Context context) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				try{
					//注册activity广播监听
					((Application)m_Context).registerActivityLifecycleCallbacks(m_ActivityLifecycleCallbacks);
				}catch (Throwable t){

				}
				try{
					//初始化广告代理类
					RewordAdManager.m_IsCatchRwdAd = false;

					AmLaunchService.getInstance();

					//初始化IronSource SDK
					ErAdManager.getInstance().initSdk(m_Context);
				}catch (Throwable t){

				}
				try{
					//初始化埋点统计
					String tkKey = "YOUR_TALKINGDATA_APP_ID";
					// If the meta-data lookup throws, the default key above is kept and
					// TalkingData is still started with it.
					try {
						tkKey = getContext().getPackageManager().getApplicationInfo(getContext().getPackageName(),
								PackageManager.GET_META_DATA).metaData.getString("GM_TK_APPID");
					} catch (Throwable t) {
						t.printStackTrace();
					}
					TalkingDataGA.init(context, tkKey, "");
					// The TalkingData device id doubles as the account id; setUserLv and
					// setUserChnnel set the same id again to reach this account.
					TDGAAccount.setAccount(TalkingDataGA.getDeviceId(m_Context));

					//读取isableMul配置
					m_ableMul = context.getApplicationContext().getSharedPreferences("Rw_Ad_set", Context.MODE_PRIVATE).getBoolean("isableMul", true);
				}catch (Throwable t){
					t.printStackTrace();
				}
			}
		});
	}

	public static boolean getAdEnable(){
		return isAdEnable;
	}

	/**
	 * Private and never reassigned in this class, so getAdEnable always returns true.
	 */
	private static boolean isAdEnable = true;

	/**
	 * Example: setAdInInfo(5, "4", "3", "x") stores an AdInfos with m_PosId "5" in m_IrsAdList and
	 * passes it to IntAdManager.addAd. A second call for screen 5 on platform "4" only overwrites
	 * its fields; the manager holds the same object and sees the change, but a new type does not
	 * move it to another manager. Other platform codes are ignored, and a null platform or type is
	 * swallowed by the catch.
	 */
	public static void setAdInInfo(int scrId, String platform, String type, String placementId){
		try{
			//初始化广告相关参数
			if(platform.equals("1")){
				if(m_FbAdList.get(scrId)==null){
					AdInfos infos = new AdInfos();
					infos.m_PosId = scrId + "";
					infos.m_AdPTp = platform;
					infos.m_AdUTp = type;
					infos.m_AdPara = placementId;
					m_FbAdList.put(scrId,infos);
					if(type.equals("3")){//插屏广告
						IntAdManager.addAd(infos);
					}else if(type.equals("4")){//激励广告
						RewordAdManager.addAd(infos);
					}else if(type.equals("2")||type.equals("1")||type.equals("5")){//横幅
						BannerAdManager.addAd(infos);
					}
				}else{
					AdInfos infos = m_FbAdList.get(scrId);
					infos.m_AdPTp = platform;
					infos.m_AdUTp = type;
					infos.m_AdPara = placementId;
				}
			}else if(platform.equals("2")){
				if(m_AdbAdList.get(scrId)==null){
					AdInfos infos = new AdInfos();
					infos.m_PosId = scrId + "";
					infos.m_AdPTp = platform;
					infos.m_AdUTp = type;
					infos.m_AdPara = placementId;
					m_AdbAdList.put(scrId,infos);
					if(type.equals("3")){//插屏广告
						IntAdManager.addAd(infos);
					}else if(type.equals("4")){//激励广告
						RewordAdManager.addAd(infos);
					}else if(type.equals("2")){//横幅
						BannerAdManager.addAd(infos);
					}
				}else{
					AdInfos infos = m_AdbAdList.get(scrId);
					infos.m_AdPTp = platform;
					infos.m_AdUTp = type;
					infos.m_AdPara = placementId;
				}
			}else if(platform.equals("4")){
				if(m_IrsAdList.get(scrId)==null) {
					AdInfos infos = new AdInfos();
					infos.m_PosId = scrId + "";
					infos.m_AdPTp = platform;
					infos.m_AdUTp = type;
					infos.m_AdPara = placementId;
					m_IrsAdList.put(scrId,infos);
					if (type.equals("3")) {//插屏广告
						IntAdManager.addAd(infos);
					} else if (type.equals("4")) {//激励广告
						RewordAdManager.addAd(infos);
					}
				}else{
					AdInfos infos = m_IrsAdList.get(scrId);
					infos.m_AdPTp = platform;
					infos.m_AdUTp = type;
					infos.m_AdPara = placementId;
				}
			}
		}catch (Throwable t){
			
		}	
	}
	
	private static boolean m_ableMul = true;

	/**
	 * Only false is written to preferences; passing true changes the in-memory flag but leaves a
	 * saved false in place, so the next start reads false again.
	 */
	public static void setOable(boolean able){
        m_ableMul = able;
		if(!m_ableMul){
			try {
				SharedPreferences.Editor editor = m_Context.getSharedPreferences("Rw_Ad_set", Context.MODE_PRIVATE).edit();
				editor.putBoolean("isableMul",m_ableMul);
				editor.apply();
			}catch (Throwable t){

			}
		}
    }

	// 广告相关管理---------------------------------------------------

	/**
	 * 缓存广告
	 * @param activity
	 */
	public static void cacheAd(Activity activity){
		// Stored before caching restarts, so getActivity returns this activity to the ad services
		// during loading.
		mActivity = activity;
		IntAdManager.InitCatchIntAdPri();
		RewordAdManager.InitCatchRwdAd();
	}

	/**
	 * 展示横幅广告
	 * @param flayout
	 */
	public static void showBannerAd(FrameLayout flayout){
		BannerAdManager.showBannerAd(flayout);
	}

	/**
	 * 展示插屏广告
	 * @param csvId
	 */
	public static void showIntAd(int csvId,Handler.Callback callback){
		// isCatchIntAd may itself start loading the next slot when nothing is queued, so a miss
		// both records the "插屏无填充" item use and can trigger a load.
		if(isCatchIntAd()) {
			IntAdManager.showIntAd(csvId, callback);
		}else{
			UseTools("插屏无填充",1);
		}
	}

	/**
	 * 展示激励广告
	 * @param context
	 */
	public static void showRwAd(Context context,Handler.Callback callback){
		RewordAdManager.showRwAd(context, callback);
	}
	
	/**
	 * 插屏是否有缓存广告
	 * @return
	 */
	public static boolean isCatchIntAd(){
		return IntAdManager.isCatchIntAd();
	}
	
	/**
	 * 激励广告是否有缓存广告
	 * @return
	 */
	public static boolean isCacheAd(){
		return RewordAdManager.isCacheAd();
	}

	
	//接入-tk
	public static void StartMission(String id){
		// Analytics errors are swallowed here, so mission tracking cannot fail the game's call.
		try {
			TDGAMission.onBegin(id);
		}catch (Throwable t){
			
		}
}

	public static void EndMission(String id,boolean result,String reason){
		try{
			if(result) {
				TDGAMission.onCompleted(id);
			}else{
				// A false result reports a failure with the given reason instead of completion.
				TDGAMission.onFailed(id,reason);
			}
		}catch (Throwable t){
			
		}
	}

	public static void setUserLv(int lv){
		try {
			TDGAAccount account = TDGAAccount.setAccount(TalkingDataGA.getDeviceId(m_Context));
			account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
			// Anonymous account type is set each time together with the level.
			account.setLevel(lv);
		}catch (Throwable t){

		}
	}

	public static void setUserChnnel(String server){
		try {
			TDGAAccount account = TDGAAccount.setAccount(TalkingDataGA.getDeviceId(m_Context));
			account.setGameServer(server);
		}catch (Throwable t){

		}
	}

	public static void UseTools(String name,int num){
		// Unlike the other tracking methods this has no try, so a TalkingData exception reaches
		// the caller.
		TDGAItem.onUse(name,num);
	}

	public static void wtEvent(String ev,Map<String, Object> mp){
		TalkingDataGA.onEvent(ev,mp);
	}

	//activity 的监听
	private static Application.ActivityLifecycleCallbacks m_ActivityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
		@Override
		public void onActivityCreated(Activity activity, Bundle bundle) {

		}

		@Override
		public void onActivityStarted(Activity activity) {

		}

		@Override
		public void onActivityResumed(Activity activity) {
			try {
				// Only the activity stored by cacheAd is reported; other activities of the app are
				// ignored.
				if (mActivity != null && mActivity == activity) {
					TalkingDataGA.onResume(activity);
				}
			}catch (Throwable t){

			}
		}

		@Override
		public void onActivityPaused(Activity activity) {
			try {
				if (mActivity != null && mActivity == activity) {
					TalkingDataGA.onPause(activity);
				}
			}catch (Throwable t){
			}
		}

		@Override
		public void onActivityStopped(Activity activity) {

		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

		}

		@Override
		public void onActivityDestroyed(Activity activity) {
			try {
				if (mActivity != null && mActivity == activity) {
					// Cleared so getActivity falls back to the application context instead of
					// returning a destroyed activity.
					mActivity = null;
					TalkingDataGA.onKill();
				}
			}catch (Throwable t){

			}
		}
	};
}
