// Stand-in for the ironSource mediation SDK, used so the project's IronSourceSDK wrapper can run.
// Plain local behaviour only: no network, no real ads.

package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

/**
 * Static facade. Everything runs synchronously on the calling thread: init with an app key makes a
 * rewarded video available, loads succeed only after init, and shows fire their callbacks at once.
 */
public class IronSource {

    public enum AD_UNIT {REWARDED_VIDEO, INTERSTITIAL, BANNER}

    private static final int ERROR_INIT_NOT_COMPLETED = 508;
    private static final int ERROR_NO_ADS_TO_SHOW = 509;
    private static final int ERROR_BANNER_DESTROYED = 602;

    private static LogListener sLogListener;
    private static LevelPlayRewardedVideoListener sRewardedVideoListener;
    private static LevelPlayInterstitialListener sInterstitialListener;
    private static boolean sInitialized;
    private static boolean sRewardedVideoAvailable;
    private static boolean sInterstitialReady;

    private IronSource() {
    }

    private static void log(String message) {
        if (sLogListener != null) {
            sLogListener.onLog(IronSourceLogger.IronSourceTag.API, "IronSource." + message, 1);
        }
    }

    public static void setLogListener(LogListener listener) {
        sLogListener = listener;
    }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        sRewardedVideoListener = listener;
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        sInterstitialListener = listener;
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
        log("shouldTrackNetworkState(" + track + ")");
    }

    public static void setMetaData(String key, String value) {
        log("setMetaData(" + key + ", " + value + ")");
    }

    public static void setUserId(String userId) {
        log("setUserId(" + userId + ")");
    }

    public static void setDynamicUserId(String userId) {
        log("setDynamicUserId(" + userId + ")");
    }

    public static void init(Activity activity, String appKey, InitializationListener listener, AD_UNIT... adUnits) {
        log("init(" + appKey + ")");
        // An empty app key fails the init: nothing loads and no ad is available.
        sInitialized = appKey != null && !appKey.isEmpty();
        sRewardedVideoAvailable = sInitialized;
        sInterstitialReady = false;
        if (!sInitialized) {
            log("init failed: no app key");
            return;
        }
        if (sRewardedVideoListener != null) {
            sRewardedVideoListener.onAdAvailable(new AdInfo(AD_UNIT.REWARDED_VIDEO.name()));
        }
        if (listener != null) {
            listener.onInitializationComplete();
        }
    }

    public static void launchTestSuite(Context context) {
        log("launchTestSuite()");
    }

    public static void loadInterstitial() {
        log("loadInterstitial()");
        if (!sInitialized) {
            if (sInterstitialListener != null) {
                sInterstitialListener.onAdLoadFailed(new IronSourceError(ERROR_INIT_NOT_COMPLETED, "init not completed"));
            }
            return;
        }
        sInterstitialReady = true;
        if (sInterstitialListener != null) {
            sInterstitialListener.onAdReady(new AdInfo(AD_UNIT.INTERSTITIAL.name()));
        }
    }

    public static boolean isInterstitialReady() {
        return sInterstitialReady;
    }

    /**
     * A ready interstitial is used up by the show; the next one needs another load.
     */
    public static void showInterstitial() {
        log("showInterstitial()");
        AdInfo adInfo = new AdInfo(AD_UNIT.INTERSTITIAL.name());
        if (!sInterstitialReady) {
            if (sInterstitialListener != null) {
                sInterstitialListener.onAdShowFailed(new IronSourceError(ERROR_NO_ADS_TO_SHOW, "no interstitial ready to show"), adInfo);
            }
            return;
        }
        sInterstitialReady = false;
        if (sInterstitialListener != null) {
            sInterstitialListener.onAdOpened(adInfo);
            sInterstitialListener.onAdShowSucceeded(adInfo);
            sInterstitialListener.onAdClosed(adInfo);
        }
    }

    public static boolean isRewardedVideoAvailable() {
        return sRewardedVideoAvailable;
    }

    /**
     * The rewarded video stays available after a show.
     */
    public static void showRewardedVideo() {
        log("showRewardedVideo()");
        AdInfo adInfo = new AdInfo(AD_UNIT.REWARDED_VIDEO.name());
        if (sRewardedVideoListener == null) {
            return;
        }
        if (!sRewardedVideoAvailable) {
            sRewardedVideoListener.onAdShowFailed(new IronSourceError(ERROR_NO_ADS_TO_SHOW, "no rewarded video available"), adInfo);
            return;
        }
        sRewardedVideoListener.onAdOpened(adInfo);
        sRewardedVideoListener.onAdRewarded(new Placement("DefaultRewardedVideo"), adInfo);
        sRewardedVideoListener.onAdClosed(adInfo);
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        log("createBanner(" + size + ")");
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        log("loadBanner()");
        if (banner == null || banner.getLevelPlayBannerListener() == null) {
            return;
        }
        if (banner.isDestroyed()) {
            banner.getLevelPlayBannerListener().onAdLoadFailed(new IronSourceError(ERROR_BANNER_DESTROYED, "banner is destroyed"));
        } else if (!sInitialized) {
            banner.getLevelPlayBannerListener().onAdLoadFailed(new IronSourceError(ERROR_INIT_NOT_COMPLETED, "init not completed"));
        } else {
            banner.getLevelPlayBannerListener().onAdLoaded(new AdInfo(AD_UNIT.BANNER.name()));
        }
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        log("destroyBanner()");
        if (banner != null) {
            banner.destroy();
        }
    }

    public static void onResume(Activity activity) {
        log("onResume()");
    }

    public static void onPause(Activity activity) {
        log("onPause()");
    }
}
