/*
 * Runs the interstitial waterfall: configured slots kept in registration order, plus a queue of
 * loaded ads ready to show. catchError takes one slot per call and asks the facebook, admob or
 * IronSource service on the main thread to load it; IrsLaunchService, for example, answers with
 * addIrsAdObj when an ad is ready or with catchError, which moves on to the next slot. After each
 * load request m_canLoad stays false for 5 seconds, throttling loads started from isCatchIntAd.
 * showIntAd shows and removes the oldest queued ad.
 */
package com.telsanor.shelln.coren;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.facebook.ads.InterstitialAd;
import com.telsanor.admobmuln.proto.AmLaunchService;
import com.telsanor.basemuln.activityn.ShowadActivity;
import com.telsanor.fbmuln.proto.FbLaunchService;
import com.telsanor.irsmuln.proto.IrsLaunchService;

import java.util.ArrayList;
import java.util.List;

/**
 * 插屏广告管理类
 */

public class IntAdManager {
	/**
	 * Slots in the order CoreMain.setAdInInfo added them; entries are never removed.
	 */
	private static List<AdInfos> m_adList = new ArrayList<AdInfos>();
	/**
	 * Loaded ads waiting to be shown; index 0 is shown first.
	 */
	private static List<IntAdObj> m_adObjs = new ArrayList<IntAdObj>();
	/**
	 * Next slot to request; reset to 0 when the list is used up or an ad is already queued.
	 */
	private static int m_adInd = 0;
	private static boolean m_canLoad = true;

	public static Handler.Callback m_callBack = null;

	public static boolean isCatchIntAd() {
		if (m_adObjs.size() > 0) {
			return true;
		} else {
			if (m_canLoad)
				catchError();
			return false;
		}
	}

	public static void addAd(AdInfos info) {
		m_adList.add(info);
	}

	public static void addFbAdObj(InterstitialAd ad, String posId) {
		IntAdObj adObj = new IntAdObj();
		adObj.m_adPt = 1;
		adObj.m_adId = posId;
		adObj.m_fbAd = ad;
		m_adObjs.add(adObj);
	}

	public static void addAdmAdObj(com.google.android.gms.ads.InterstitialAd ad, String posId) {
		IntAdObj adObj = new IntAdObj();
		adObj.m_adPt = 2;
		adObj.m_adId = posId;
		adObj.m_admAd = ad;
		m_adObjs.add(adObj);
	}
	/**
	 * The IronSource SDK keeps the loaded ad itself, so this entry carries only the platform code
	 * and showing goes through IrsLaunchService.
	 */
	public static void addIrsAdObj() {
		IntAdObj adObj = new IntAdObj();
		adObj.m_adPt = 4;
		m_adObjs.add(adObj);
	}

	/**
	 * Empties the queue and restarts from the first slot after the admob and facebook services
	 * clear their own interstitials.
	 */
	public static void InitCatchIntAdPri() {
		try {
			m_adInd = 0;
			m_adObjs.clear();
			AmLaunchService.getInstance().clearIntAd();
			FbLaunchService.getInstance().clearIntAd();
			catchError();
		} catch (Throwable t) {

		}
	}

	public static void catchIntAdPri() {
		try {
			m_adInd = 0;
			catchError();
		} catch (Throwable t) {

		}
	}

	public static void catchError() {
		// Example: with three slots and an empty queue, successive calls request slots 0, 1 and 2;
		// the fourth finds index 3 equal to the size and resets to 0 without loading. A non-empty
		// queue also resets the index.
		if (m_adInd < m_adList.size() && m_adObjs.size() <= 0) {
			final AdInfos info = m_adList.get(m_adInd);
			m_adInd++;
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					if (info.m_AdPTp.equals("1")) {
						FbLaunchService.getInstance().CacheInterAdByInfo(info);
					} else if (info.m_AdPTp.equals("2")) {
						AmLaunchService.getInstance().CacheInterAdByInfo(
								info, false);
					} else if (info.m_AdPTp.equals("4")) {//ironsource
						IrsLaunchService.getInstance().CacheInterAdByInfo();
					}
				}
			});

			m_canLoad = false;
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				@Override
				public void run() {
					m_canLoad = true;
				}
			}, 5000);
		} else {
			m_adInd = 0;
		}
	}

	public static void showIntAd(int csvId, final Handler.Callback callBack) {
		// With nothing queued the callback gets what -1 at once, on the calling thread.
		if (m_adObjs.size() <= 0) {
			if (callBack != null) {
				Message msg = new Message();
				msg.what = -1;
				callBack.handleMessage(msg);
			}
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				try {
					m_callBack = callBack;
					if (m_adObjs.size() > 0) {
						final IntAdObj adObj = m_adObjs.get(0);
						if (adObj != null && adObj.m_adPt == 1
								&& adObj.m_fbAd != null) {
							try{
                                // The facebook ad is shown 400 ms after ShowadActivity is started
                                // as a new task, giving that activity time to come up.
                                Intent intent = new Intent(CoreMain.getContext(),ShowadActivity.class);
                                //以新任务方式启动Activity
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                //开始跳转
                                CoreMain.getContext().startActivity(intent);
                            }catch (Throwable t){
                                t.printStackTrace();
                            }
							new Handler().postDelayed(new Runnable() {
								public void run() {
									// 要延时执行的方法
									try {
										adObj.m_fbAd.show();
									} catch (Throwable t) {
									}
								}
							}, 400);
						} else if (adObj != null && adObj.m_adPt == 2
								&& adObj.m_admAd != null) {
							adObj.m_admAd.show();
						} else if (adObj != null && adObj.m_adPt == 4) {//ironsource code
							IrsLaunchService.getInstance().ShowInterAdByInfo();
						}
						// The entry is removed right after the show request, whether or not it
						// succeeded, so the next call uses the next loaded ad.
						m_adObjs.remove(0);
					}
				} catch (Throwable t) {

				}
			}
		});
		// Lets the next isCatchIntAd call start a load at once instead of waiting out the 5-second
		// throttle.
		m_canLoad = true;
	}

	static class IntAdObj {
		public int m_adPt = 0;
		public String m_adId = "";
		public InterstitialAd m_fbAd = null;
		public com.google.android.gms.ads.InterstitialAd m_admAd = null;
	}
}
