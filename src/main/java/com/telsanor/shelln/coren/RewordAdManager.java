/*
 * Keeps an ordered list of rewarded-ad configurations and a queue of ready-to-show ads, both in
 * static fields shared by every caller. catchError takes one configuration per call and posts a
 * cache request to the main thread for its platform code ("1" Fb, "2" Am, "4" Irs), then blocks
 * further load attempts for 30 seconds through m_canLoad. The add*AdObj methods append a ready ad
 * to the queue. showRwAd shows and removes the oldest queued ad on the main thread and then allows
 * loading again at once.
 */
package com.telsanor.shelln.coren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.facebook.ads.RewardedVideoAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.telsanor.admobmuln.proto.AmLaunchService;
import com.telsanor.fbmuln.proto.FbLaunchService;
import com.telsanor.irsmuln.proto.IrsLaunchService;

import java.util.ArrayList;
import java.util.List;

public class RewordAdManager {
    /**
     * One ready ad: m_adPt picks the field that is used, 1 reads m_fbAd, 2 reads m_admAd, and 4
     * carries no ad object because the Irs service shows its own.
     */
    static class RwAdObj
    {
        public int m_adPt = 0;    //广告平台 1脸书 2AM
        public String m_adId = "";    //广告ID

        public RewardedVideoAd m_fbAd = null; //FB
        public RewardedAd m_admAd = null; // ADM

    }

    /**
     * Configurations in the order they were added; catchError walks them in this order using
     * m_adInd.
     */
    private static List<AdInfos> m_adList = new ArrayList<>();
    /**
     * First-in, first-out queue: the add methods append, and showRwAd always takes and removes
     * index 0.
     */
    private static List<RwAdObj> m_adObjs = new ArrayList<>();
    /**
     * Set to false for 30 seconds after each load request and set back to true by showRwAd;
     * isCacheAd only starts a load while it is true.
     */
    private static boolean m_canLoad = true;
    public static boolean m_IsCatchRwdAd = false;   //如果启动的时候预先加载广告

    /**
     * Returns true as soon as any ad is queued; otherwise it may start one more load attempt but
     * still returns false, so callers have to ask again later.
     */
    public static boolean isCacheAd()
    {
        if(m_adObjs.size() > 0)
        { return true;}
        if(m_canLoad)
        {
            catchError();
        }
        return false;
    }

    public static void addAd(AdInfos info)
    {
        m_adList.add(info);
    }

    public static void addFbAdObj(RewardedVideoAd ad, String adId)
    {
        RwAdObj rwAdObj = new RwAdObj();
        rwAdObj.m_adPt = 1;
        rwAdObj.m_adId = adId;
        rwAdObj.m_fbAd = ad;

        m_adObjs.add(rwAdObj);
    }

    public static void addAdmAdObj(RewardedAd ad, String adId)
    {
        RwAdObj rwAdObj = new RwAdObj();
        rwAdObj.m_adPt = 2;
        rwAdObj.m_adId = adId;
        rwAdObj.m_admAd = ad;

        m_adObjs.add(rwAdObj);
    }

    public static void addIrsAdObj()
    {
        RwAdObj rwAdObj = new RwAdObj();
        rwAdObj.m_adPt = 4;

        m_adObjs.add(rwAdObj);
    }

    /**
     * Resets the cursor and empties both the local queue and the Am and Fb cached rewarded ads
     * before loading from the first configuration; any exception is swallowed.
     */
    public  static void InitCatchRwdAd()
    {
        try {
            m_adInd = 0;
            m_adObjs.clear();
            AmLaunchService.getInstance().clearRwAd();
            FbLaunchService.getInstance().clearRwAd();
            catchError();
        } catch (Throwable e)
        {
        }
    }

    /**
     * Restarts from the first configuration without discarding ads that are already queued.
     */
    public static   void catchRwdAd()
    {
        try {
            m_adInd = 0;
            catchError();
        } catch (Throwable e)
        {
        }
    }

    /**
     * Index of the next configuration to try; it is reset to 0 whenever catchError cannot load.
     */
    private static int m_adInd = 0;
    /**
     * Loads only when the queue is empty, and only one configuration per call. For example, with
     * three configurations and nothing queued, successive calls use indexes 0, 1 and 2, and a
     * fourth call finds m_adInd equal to 3, so it just resets the index to 0.
     */
    public static void catchError()
    {
        // The index is advanced before posting, so the runnable works on its own captured info.
        if(m_adInd < m_adList.size() && m_adObjs.size() <= 0)   //如果已经没有现成的广告就再加载一个
        {
            final AdInfos info = m_adList.get(m_adInd);
            m_adInd++;
            new Handler(Looper.getMainLooper()).post(new Runnable()
                                                     {
                                                         @Override
                                                         public void run()
                                                         {
                                                             // Codes are compared as strings; an unknown code
                                                             // loads nothing but still uses up its index and
                                                             // triggers the 30-second block.
                                                             if (info.m_AdPTp.equals("1")) ////脸书平台
                                                             {
                                                                 FbLaunchService.getInstance().CacheRewardAdByInfo(info);
                                                             } else if (info.m_AdPTp.equals("2")) {
                                                                 AmLaunchService.getInstance().CacheRewardAdByInfo(info,false);
                                                             } else if (info.m_AdPTp.equals("4")) {
                                                                 IrsLaunchService.getInstance().CacheRewardAdByInfo();
                                                             }
                                                         }
                                                     }
            );

            m_canLoad = false;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run()
                {
                    m_canLoad = true;
                }
            },30 * 1000);

        }
        else
        {
            m_adInd = 0;
        }
    }

    /**
     * Written only in showRwAd, on the main thread, just before the ad is shown.
     */
    public static Handler.Callback m_callBack = null;

    /**
     * With an empty queue the callback runs synchronously with what = -1 and nothing is shown;
     * otherwise the show happens later on the main looper.
     */
    public static void showRwAd(Context context, Handler.Callback callBack)
    {
        if(m_adObjs.size() <= 0) //没有准备好的视频
        {
            if(callBack != null)
            {
                Message msg = new Message();
                msg.what = -1;
                callBack.handleMessage(msg);
            }
            return;
        }

        new Handler(Looper.getMainLooper()).post(new Runnable()
                                                 {
                                                     @Override
                                                     public void run()
                                                     {
                                                         try {
                                                             m_callBack = callBack;

                                                             // The queue is checked again here because it may
                                                             // have been emptied between posting and running.
                                                             if (m_adObjs.size() > 0)
                                                             {
                                                                 RwAdObj adObj = m_adObjs.get(0);
                                                                 if (adObj != null && adObj.m_adPt == 1 && adObj.m_fbAd != null) {
                                                                     FbLaunchService.getInstance().showRwAd(adObj.m_fbAd, adObj.m_adId);
                                                                 } else if (adObj != null && adObj.m_adPt == 2 && adObj.m_admAd != null) {
                                                                     AmLaunchService.getInstance().showRwAd(adObj.m_admAd, adObj.m_adId);
                                                                 } else if (adObj != null && adObj.m_adPt == 4) {
                                                                     IrsLaunchService.getInstance().ShowRewardAdByInfo();
                                                                 }
                                                                 // Removed whichever branch ran, so an entry without
                                                                 // a matching ad object is dropped rather than
                                                                 // retried.
                                                                 m_adObjs.remove(0);
                                                             }
                                                         }catch(Throwable e)
                                                         { }
                                                     }
                                                 }
        );
        // Cleared right after posting, so the next isCacheAd call can request a replacement
        // without waiting for the 30-second delay.
        m_canLoad = true;
    }

}
