/*
 * Wraps the IronSource mediation SDK to serve rewarded video, interstitial and banner ads for one
 * activity, and forwards SDK events to caller-supplied callbacks. init registers the log, rewarded
 * and interstitial listeners, creates a banner and starts the SDK, then schedules the first
 * interstitial and banner loads two seconds later. It must run before the other methods, which
 * rely on mActivity and mBanner. The show methods store their callback in a static field before
 * asking the SDK to show, so events reach whichever callback was given last. isAvailable(String,
 * ...) records the ad type being checked, and the interstitial and banner load listeners answer
 * that check when a load finishes.
 */
package com.ixtano.ironsource;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ixtano.comon.ironsource.c.IronSourceAvailableCallback;
import com.ixtano.comon.ironsource.c.IronSourceBannerCallback;
import com.ixtano.comon.ironsource.c.IronSourceCallback;
import com.ixtano.comon.ironsource.c.IronSourceInterstitialCallback;
import com.ixtano.comon.ironsource.m.IronSourceBannerModel;
import com.ixtano.ironsource.u.Utils;
import com.ixtano.util.log.SOLogUtil;

public class IronSourceSDK {

    private static final String TAG = IronSourceSDK.class.getName();

    /**
     * Current banner layout, replaced each time initBanner runs after the previous one is
     * destroyed; showBannerVideo compares it with the frame's child to pick up a recreated banner.
     */
    private IronSourceBannerLayout mBanner;

    /**
     * Activity passed to init; hideBannerVideo and the BANNER branch of isAvailable use it, so
     * both need init to have run first.
     */
    private Activity mActivity;

    /**
     * This and the other callback fields are static, so all instances share them; each holds the
     * callback from the latest call that set it, and onDestroy clears them.
     */
    private static IronSourceInterstitialCallback mIronSourceInterstitialCallback;

    private static IronSourceBannerCallback mIronSourceBannerCallback;

    private static IronSourceCallback mIronSourceCallback;

    /**
     * The activity's android.R.id.content view, looked up again on each showBannerVideo call;
     * onDestroy removes mAdLayout from it.
     */
    private ViewGroup mAdContainerView;

    /**
     * Frame that holds the banner inside the content view; null until the first showBannerVideo
     * call.
     */
    private FrameLayout mAdLayout;

    private static IronSourceAvailableCallback mIronSourceAvailableCallback;

    /**
     * True after the current banner reports a load, false after a failed load or when initBanner
     * destroys the banner; the BANNER check reads it to choose between answering now and
     * reloading.
     */
    private boolean mIsBannerAvailable;

    public void init(Activity activity, final String openID, String appKey) {
        Log.d(TAG, "init() openID: " + openID + " appKey: " + appKey);
        mActivity = activity;
        // Sends every SDK log line to logcat, prefixed with its numeric level.
        IronSource.setLogListener(new LogListener() {
            @Override
            public void onLog(IronSourceLogger.IronSourceTag ironSourceTag, String message, int logLevel) {
                Log.d(TAG, logLevel + ": " + message);
            }
        });
        // Rewarded events are forwarded to mIronSourceCallback when one is set; availability
        // changes are only logged, because isAvailable polls the SDK instead.
        IronSource.setLevelPlayRewardedVideoListener(new LevelPlayRewardedVideoListener() {
            @Override
            public void onAdAvailable(AdInfo adInfo) {
                Log.d(TAG, "onAdAvailable() " + adInfo);
            }

            @Override
            public void onAdUnavailable() {
                Log.d(TAG, "onAdUnavailable()");
            }

            @Override
            public void onAdOpened(AdInfo adInfo) {
                Log.d(TAG, "onAdOpened()");
                if (mIronSourceCallback != null) {
                    mIronSourceCallback.onAdOpened();
                }
            }

            @Override
            public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
                Log.d(TAG, "onAdShowFailed() code: " + ironSourceError.getErrorCode() + ";message: " + ironSourceError.getErrorMessage());
                if (mIronSourceCallback != null) {
                    mIronSourceCallback.onAdShowFailed(ironSourceError.getErrorCode(), ironSourceError.getErrorMessage());
                }
            }

            @Override
            public void onAdClicked(Placement placement, AdInfo adInfo) {
                Log.d(TAG, "onAdClicked()");
                if (mIronSourceCallback != null) {
                    mIronSourceCallback.onAdClicked();
                }
            }

            @Override
            public void onAdRewarded(Placement placement, AdInfo adInfo) {
                Log.d(TAG, "onAdRewarded()");
                if (mIronSourceCallback != null) {
                    mIronSourceCallback.onAdRewarded();
                }
            }

            @Override
            public void onAdClosed(AdInfo adInfo) {
                Log.d(TAG, "onAdClosed()");
                if (mIronSourceCallback != null) {
                    mIronSourceCallback.onAdClosed();
                }
            }
        });
        // Load results answer a pending INTERSTITIAL availability check; show, click and close
        // events go to mIronSourceInterstitialCallback.
        IronSource.setLevelPlayInterstitialListener(new LevelPlayInterstitialListener() {
            @Override
            public void onAdReady(AdInfo adInfo) {
                Log.d(TAG, "onAdReady()");
                // Answers only if the latest isAvailable call asked about INTERSTITIAL; the
                // callback stays stored, so any later successful load, including the delayed one
                // from init, also reports to it.
                if (mCheckAvailableAdType.equals("INTERSTITIAL") && mIronSourceAvailableCallback != null) {
                    mIronSourceAvailableCallback.onAvailable(mCheckAvailableAdType, true);
                }
            }

            @Override
            public void onAdLoadFailed(IronSourceError ironSourceError) {
                Log.d(TAG, "onAdLoadFailed() code: " + ironSourceError.getErrorCode() + ";message: " + ironSourceError.getErrorMessage());
                // A load failure reaches both the interstitial callback and, when an INTERSTITIAL
                // check is pending, the availability callback with false.
                if (mIronSourceInterstitialCallback != null) {
                    mIronSourceInterstitialCallback.onAdLoadFailed(ironSourceError.getErrorCode(), ironSourceError.getErrorMessage());
                }
                if (mCheckAvailableAdType.equals("INTERSTITIAL") && mIronSourceAvailableCallback != null) {
                    mIronSourceAvailableCallback.onAvailable(mCheckAvailableAdType, false);
                }
            }

            @Override
            public void onAdOpened(AdInfo adInfo) {
                Log.d(TAG, "onAdOpened()");
                if (mIronSourceInterstitialCallback != null) {
                    mIronSourceInterstitialCallback.onAdOpened();
                }
            }

            @Override
            public void onAdShowSucceeded(AdInfo adInfo) {
                Log.d(TAG, "onAdShowSucceeded()");
                if (mIronSourceInterstitialCallback != null) {
                    mIronSourceInterstitialCallback.onAdShowSucceeded();
                }
            }

            @Override
            public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
                Log.d(TAG, "onAdShowFailed() code: " + ironSourceError.getErrorCode() + ";message: " + ironSourceError.getErrorMessage());
                if (mIronSourceInterstitialCallback != null) {
                    mIronSourceInterstitialCallback.onAdShowFailed(ironSourceError.getErrorCode(), ironSourceError.getErrorMessage());
                }
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {
                Log.d(TAG, "onAdClicked()");
                if (mIronSourceInterstitialCallback != null) {
                    mIronSourceInterstitialCallback.onAdClicked();
                }
            }

            @Override
            public void onAdClosed(AdInfo adInfo) {
                Log.d(TAG, "onAdClosed()");
                if (mIronSourceInterstitialCallback != null) {
                    mIronSourceInterstitialCallback.onAdClosed();
                }
            }
        });
        // The banner is only created here; its first load comes from the delayed runnable below.
        IronSourceBannerModel bannerModel = initBannerConfig(activity);
        initBanner(activity, bannerModel, false);
        IronSource.shouldTrackNetworkState(activity, true);
        // With the test-suite flag set, the metadata is set before IronSource.init and the suite
        // is launched from the completion listener, once the SDK has finished initializing.
        final boolean isShowIronSourceDev = Utils.getInstance().getIsShowIronSourceDev(activity);
        Log.d(TAG, "isShowIronSourceDev: " + isShowIronSourceDev);
        if (isShowIronSourceDev) {
            IronSource.setMetaData("is_test_suite", "enable");
        }
        // The user id is set before IronSource.init is called.
        IronSource.setUserId(openID);
        // Initializes the SDK for all three ad units this class serves.
        IronSource.init(activity, appKey, new InitializationListener() {
            @Override
            public void onInitializationComplete() {
                if (isShowIronSourceDev) {
                    IronSource.launchTestSuite(activity);
                }
            }
        }, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER);
        // new Handler() binds to the calling thread's Looper, so init must run on a thread that
        // has one, normally the main thread. After 2000 ms it starts the first interstitial load
        // and loads whatever banner mBanner holds at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                IronSource.loadInterstitial();
                IronSource.loadBanner(mBanner);
            }
        }, 2000);
    }

    public void setDynamicUserId(String userId) {
        Log.d(TAG, "setDynamicUserId() " + userId);
        IronSource.setDynamicUserId(userId);
    }

    /**
     * Stores the callback before showing, so events from this show reach it; it replaces any
     * earlier rewarded callback.
     */
    public void showRewardedVideo(IronSourceCallback ironSourceCallback) {
        Log.d(TAG, "showRewardedVideo()");
        mIronSourceCallback = ironSourceCallback;
        IronSource.showRewardedVideo();
    }

    /**
     * Polls the SDK directly; no field tracks rewarded availability.
     */
    public boolean isAvailable() {
        final boolean isAvailable = IronSource.isRewardedVideoAvailable();
        Log.d(TAG, "isAvailable(): " + isAvailable);
        return isAvailable;
    }

    /**
     * Same pattern as the rewarded show: the stored callback replaces the previous one and
     * receives every later interstitial event.
     */
    public void showInterstitialVideo(IronSourceInterstitialCallback ironSourceInterstitialCallback) {
        Log.d(TAG, "showInterstitialVideo()");
        mIronSourceInterstitialCallback = ironSourceInterstitialCallback;
        IronSource.showInterstitial();
    }

    /**
     * Rebuilds the banner from the given model and loads it at once; a null model leaves the
     * current banner untouched. A banner already on screen keeps the old view in mAdLayout until
     * showBannerVideo runs again.
     */
    public void resetBannerVideo(Activity activity, IronSourceBannerModel bannerModel) {
        if (null == bannerModel) {
            SOLogUtil.d(TAG, "resetBanner() bannerModel is null");
            return;
        }
        SOLogUtil.d(TAG, "resetBannerVideo() bannerModel: " + bannerModel.toString());
        initBanner(activity, bannerModel, true);
    }

    /**
     * Builds the banner model from the type, width and height that Utils reads for the activity;
     * no position is set here.
     */
    private IronSourceBannerModel initBannerConfig(Activity activity) {
        return new IronSourceBannerModel.Builder()
                .setType(Utils.getInstance().getBannerSize(activity))
                .setWidth(Utils.getInstance().getBannerWidth(activity))
                .setHeight(Utils.getInstance().getBannerHeight(activity))
                .build();
    }

    /**
     * Any existing banner is destroyed and marked unavailable before a new one is created. With
     * isLoad false the banner is only created, which init uses because it loads later.
     */
    private void initBanner(Activity activity, IronSourceBannerModel bannerModel, boolean isLoad) {
        SOLogUtil.d(TAG, "initBanner() bannerModel: " + bannerModel.toString() + ";isLoad: " + isLoad);
        if (null != mBanner) {
            mIsBannerAvailable = false;
            IronSource.destroyBanner(mBanner);
        }
        // 1: large, 2: rectangle, 3: smart, 4: custom size, anything else: standard banner
        switch (bannerModel.getType()) {
            case 1:
                mBanner = IronSource.createBanner(activity, ISBannerSize.LARGE);
                break;
            case 2:
                mBanner = IronSource.createBanner(activity, ISBannerSize.RECTANGLE);
                break;
            case 3:
                mBanner = IronSource.createBanner(activity, ISBannerSize.SMART);
                break;
            case 4:
                // Custom size takes width and height from the model, so type 4 with width 320 and
                // height 50 gives a 320 by 50 banner.
                mBanner = IronSource.createBanner(activity, new ISBannerSize(bannerModel.getWidth(), bannerModel.getHeight()));
                break;
            default:
                mBanner = IronSource.createBanner(activity, ISBannerSize.BANNER);
                break;
        }
        // The single mLevelPlayBannerListener is attached to each new banner, so its state and
        // callbacks serve whichever banner is current.
        mBanner.setLevelPlayBannerListener(mLevelPlayBannerListener);
        if (isLoad) {
            IronSource.loadBanner(mBanner);
        }
    }

    /**
     * All view work runs on the UI thread, and the callback is stored inside that runnable, so it
     * takes effect only once the runnable runs. mBanner must already exist, which means init must
     * have been called.
     */
    public void showBannerVideo(Activity activity, IronSourceBannerModel bannerModel, IronSourceBannerCallback ironSourceBannerCallback) {
        Log.d(TAG, "showBannerVideo(): " + bannerModel + " activity: " + activity);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdContainerView = activity.findViewById(android.R.id.content);
                mIronSourceBannerCallback = ironSourceBannerCallback;
                // Margins are in pixels; with a null model they stay zero and gravity keeps its
                // default. For x 20, y 40 and gravity TOP|LEFT the frame sits 20 px from the left
                // and 40 px from the top.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                if (null != bannerModel) {
                    layoutParams.leftMargin = bannerModel.getX();
                    layoutParams.topMargin = bannerModel.getY();
                    layoutParams.gravity = bannerModel.getGravity();
                }
                // The frame is created and added once. Later calls put the current banner in it (it
                // may have been recreated since), reposition the frame and make it visible again.
                if (mAdLayout == null) {
                    mAdLayout = new FrameLayout(activity);
                    mAdLayout.addView(mBanner);
                    mAdContainerView.addView(mAdLayout, layoutParams);
                } else {
                    // Reference comparison: after resetBannerVideo or a BANNER check creates a new
                    // banner, the stale view is removed and the current one is added.
                    if (mAdLayout.getChildAt(0) != mBanner) {
                        mAdLayout.removeAllViews();
                        mAdLayout.addView(mBanner);
                    }
                    mAdLayout.setVisibility(View.VISIBLE);
                    // Applies the new margins and gravity on every later call, so the same frame
                    // can be moved.
                    mAdLayout.setLayoutParams(layoutParams);
                }
            }
        });
    }

    /**
     * Only hides the frame; the banner stays inside with its load state, so showBannerVideo can
     * make it visible again. It uses mActivity, so init must run first.
     */
    public void hideBannerVideo() {
        Log.d(TAG, "hideBannerVideo()");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdLayout != null) {
                    mAdLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Ad type of the latest isAvailable call, static and read by the listeners to decide whether a
     * load result answers that check. It starts as REWARDED_VIDEO, so load results are not
     * reported as availability until a check asks about INTERSTITIAL or BANNER.
     */
    private static String mCheckAvailableAdType = "REWARDED_VIDEO";

    /**
     * Answers at once when the ad is already loaded. Otherwise it starts a load and the listener
     * answers later, with true on success or false on failure. Any adType other than INTERSTITIAL
     * or BANNER is treated as rewarded video and answered at once. A null adType throws
     * NullPointerException at the switch.
     */
    public void isAvailable(String adType, IronSourceAvailableCallback availableCallback) {
        mCheckAvailableAdType = adType;
        mIronSourceAvailableCallback = availableCallback;
        switch (adType) {
            case "INTERSTITIAL":
                boolean isInterstitialAvailable = IronSource.isInterstitialReady();
                if (!isInterstitialAvailable) {
                    IronSource.loadInterstitial();
                } else if (null != mIronSourceAvailableCallback) {
                    mIronSourceAvailableCallback.onAvailable(mCheckAvailableAdType, true);
                }
                break;
            case "BANNER":
                // Not loaded yet: a fresh banner is built from the stored config and loaded, which
                // destroys the current one; onAdLoaded or onAdLoadFailed then answers.
                if (!mIsBannerAvailable) {
                    IronSourceBannerModel bannerModel = initBannerConfig(mActivity);
                    initBanner(mActivity, bannerModel, true);
                } else if (null != mIronSourceAvailableCallback) {
                    mIronSourceAvailableCallback.onAvailable(mCheckAvailableAdType, true);
                }
                break;
            default:
                boolean isRewardVideoAvailable = IronSource.isRewardedVideoAvailable();
                if (null != mIronSourceAvailableCallback) {
                    mIronSourceAvailableCallback.onAvailable(mCheckAvailableAdType, isRewardVideoAvailable);
                }
                break;
        }
    }

    /**
     * Forwards the activity lifecycle to the SDK; the host activity should call this and onPause
     * from its matching callbacks.
     */
    public void onResume(Activity activity) {
        IronSource.onResume(activity);
    }

    public void onPause(Activity activity) {
        IronSource.onPause(activity);
    }

    /**
     * Clears all static callbacks so later SDK events reach no caller, then destroys the banner
     * and detaches its frame from the content view.
     */
    public void onDestroy() {
        mIronSourceCallback = null;
        mIronSourceBannerCallback = null;
        mIronSourceInterstitialCallback = null;
        mIronSourceAvailableCallback = null;
        IronSource.destroyBanner(mBanner);
        mBanner = null;
        if (null != mAdContainerView && null != mAdLayout) {
            mAdContainerView.removeView(mAdLayout);
        }
    }

    /**
     * One listener shared by every banner that initBanner creates. Load results update
     * mIsBannerAvailable and answer a pending BANNER check, and the other events go to
     * mIronSourceBannerCallback.
     */
    private LevelPlayBannerListener mLevelPlayBannerListener = new LevelPlayBannerListener() {
        @Override
        public void onAdLoaded(AdInfo adInfo) {
            Log.d(TAG, "onAdLoaded()");
            // Set before answering, so a BANNER check made from inside the callback answers at
            // once instead of reloading.
            mIsBannerAvailable = true;
            if (mCheckAvailableAdType.equals("BANNER") && mIronSourceAvailableCallback != null) {
                mIronSourceAvailableCallback.onAvailable(mCheckAvailableAdType, true);
            }
        }

        @Override
        public void onAdLoadFailed(IronSourceError ironSourceError) {
            mIsBannerAvailable = false;
            Log.d(TAG, "onAdLoadFailed() code: " + ironSourceError.getErrorCode() + ";message: " + ironSourceError.getErrorMessage());
            if (mIronSourceBannerCallback != null) {
                // A banner load failure is reported to the banner callback as a show failure, and
                // to a pending BANNER check as false.
                mIronSourceBannerCallback.onAdShowFailed(ironSourceError.getErrorCode(), ironSourceError.getErrorMessage());
            }
            if (mCheckAvailableAdType.equals("BANNER") && mIronSourceAvailableCallback != null) {
                mIronSourceAvailableCallback.onAvailable(mCheckAvailableAdType, false);
            }
        }

        @Override
        public void onAdClicked(AdInfo adInfo) {
            Log.d(TAG, "onAdClicked()");
            if (mIronSourceBannerCallback != null) {
                mIronSourceBannerCallback.onAdClicked();
            }
        }

        @Override
        public void onAdLeftApplication(AdInfo adInfo) {
            // Leaving the application is only logged and is not forwarded to any callback.
            Log.d(TAG, "onAdLeftApplication()");
        }

        @Override
        public void onAdScreenPresented(AdInfo adInfo) {
            Log.d(TAG, "onAdScreenPresented()");
            if (mIronSourceBannerCallback != null) {
                mIronSourceBannerCallback.onAdScreenPresented();
            }
        }

        @Override
        public void onAdScreenDismissed(AdInfo adInfo) {
            Log.d(TAG, "onAdScreenDismissed()");
            if (mIronSourceBannerCallback != null) {
                mIronSourceBannerCallback.onAdScreenDismissed();
            }
        }
    };
}
