/*
 * Drives IronSourceSDK against the IronSource classes on the test classpath and records every
 * callback as a short string in one events list, so tests can check which events fire and in what
 * order. init schedules the ad loads two seconds later on the main looper, so most tests go
 * through initAndLoad, which moves the looper clock on by that much. The banner is expected as the
 * last child of the Activity's content view, which bannerFrame reads back.
 */
package com.ixtano.ironsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ixtano.comon.ironsource.c.IronSourceAvailableCallback;
import com.ixtano.comon.ironsource.c.IronSourceBannerCallback;
import com.ixtano.comon.ironsource.c.IronSourceCallback;
import com.ixtano.comon.ironsource.c.IronSourceInterstitialCallback;
import com.ixtano.comon.ironsource.m.IronSourceBannerModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IronSourceSDKTest {

    /**
     * Shared by all four callbacks; JUnit makes a new instance for each test, so every test starts
     * with an empty list.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private Bundle metaData;
    private final IronSourceSDK sdk = new IronSourceSDK();

    private final IronSourceCallback rewarded = new IronSourceCallback() {
        public void onAdOpened() { events.add("opened"); }
        public void onAdShowFailed(int code, String message) { events.add("failed " + code); }
        public void onAdClicked() { events.add("clicked"); }
        public void onAdRewarded() { events.add("rewarded"); }
        public void onAdClosed() { events.add("closed"); }
    };

    private final IronSourceInterstitialCallback interstitial = new IronSourceInterstitialCallback() {
        public void onAdLoadFailed(int code, String message) { events.add("load failed"); }
        public void onAdOpened() { events.add("opened"); }
        public void onAdShowSucceeded() { events.add("succeeded"); }
        public void onAdShowFailed(int code, String message) { events.add("failed"); }
        public void onAdClicked() { events.add("clicked"); }
        public void onAdClosed() { events.add("closed"); }
    };

    private final IronSourceAvailableCallback available = new IronSourceAvailableCallback() {
        public void onAvailable(String adType, boolean isAvailable) { events.add(adType + " " + isAvailable); }
    };

    private final IronSourceBannerCallback banner = new IronSourceBannerCallback() {
        public void onAdShowFailed(int code, String message) { events.add("banner failed"); }
        public void onAdClicked() { }
        public void onAdScreenPresented() { }
        public void onAdScreenDismissed() { }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        metaData = new Bundle();
        // An empty meta-data bundle leaves the SDK on its defaults; a test may fill it before init
        // to set the banner size or the dev flag.
        shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = metaData;
    }

    private void initAndLoad() {
        sdk.init(activity, "open-1", "app-key");
        // Moves the looper clock on two seconds so the ad loads scheduled by init run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private FrameLayout bannerFrame() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner frame is expected to be the newest child added to the content view.
        return (FrameLayout) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void initLoadsAdsTwoSecondsLaterWithManifestBannerSize() {
        // Size 4 with a width of 300 and a height of 60 asks for a banner sized from the manifest,
        // and the dev flag makes init log a launchTestSuite call.
        metaData.putInt("hc_ironSource_banner_size", 4);
        metaData.putInt("hc_ironSource_banner_width", 300);
        metaData.putInt("hc_ironSource_banner_height", 60);
        metaData.putBoolean("hc_ironSource_dev", true);
        sdk.init(activity, "open-1", "app-key");
        // isAvailable answers true at once after init with a key, but the interstitial is loaded
        // only after two seconds of looper time.
        assertTrue(sdk.isAvailable());
        assertFalse(IronSource.isInterstitialReady());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(IronSource.isInterstitialReady());
        sdk.isAvailable("BANNER", available);
        assertEquals(List.of("BANNER true"), events);
        assertTrue(ShadowLog.getLogsForTag(IronSourceSDK.class.getName()).stream()
                .anyMatch(log -> log.msg.contains("launchTestSuite")));

        sdk.showBannerVideo(activity, null, banner);
        shadowOf(Looper.getMainLooper()).idle();
        View bannerView = bannerFrame().getChildAt(0);
        float density = activity.getResources().getDisplayMetrics().density;
        // The manifest size is in dp: at density 2 the 300 by 60 banner becomes 600 by 120 pixels,
        // rounded.
        assertEquals(Math.round(300 * density), bannerView.getLayoutParams().width);
        assertEquals(Math.round(60 * density), bannerView.getLayoutParams().height);
    }

    @Test
    public void rewardedVideoEventsReachTheCallback() {
        initAndLoad();
        // Rewarded events arrive synchronously in the order opened, rewarded, closed.
        sdk.showRewardedVideo(rewarded);
        assertEquals(List.of("opened", "rewarded", "closed"), events);

        events.clear();
        // Running init again with an empty app key makes isAvailable false and makes a show report
        // exactly one failure.
        sdk.init(activity, "open-1", "");
        assertFalse(sdk.isAvailable());
        sdk.showRewardedVideo(rewarded);
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("failed "));
    }

    @Test
    public void interstitialAvailabilityIsAnsweredNowOrAfterALoad() {
        initAndLoad();
        sdk.isAvailable("INTERSTITIAL", available);
        assertEquals(List.of("INTERSTITIAL true"), events);

        events.clear();
        // A shown interstitial is used up, so the second show reports a failure, yet availability
        // is answered true again afterwards without any idling.
        sdk.showInterstitialVideo(interstitial);
        assertEquals(List.of("opened", "succeeded", "closed"), events);
        events.clear();
        sdk.showInterstitialVideo(interstitial);
        assertEquals(List.of("failed"), events);

        events.clear();
        sdk.isAvailable("INTERSTITIAL", available);
        assertEquals(List.of("INTERSTITIAL true"), events);

        events.clear();
        // With an empty key, the availability query first sees a load fail, reported through the
        // interstitial callback, and only then is availability answered false.
        sdk.init(activity, "open-1", "");
        sdk.isAvailable("INTERSTITIAL", available);
        assertEquals(List.of("load failed", "INTERSTITIAL false"), events);
    }

    @Test
    public void bannerIsPlacedHiddenAndReset() {
        initAndLoad();
        // X and Y become the frame's left and top margins, and the gravity is copied onto its
        // layout params.
        IronSourceBannerModel model = new IronSourceBannerModel.Builder()
                .setX(10).setY(20).setGravity(Gravity.BOTTOM).build();
        sdk.showBannerVideo(activity, model, banner);
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout frame = bannerFrame();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frame.getLayoutParams();
        assertEquals(10, params.leftMargin);
        assertEquals(20, params.topMargin);
        assertEquals(Gravity.BOTTOM, params.gravity);
        IronSourceBannerLayout bannerView = (IronSourceBannerLayout) frame.getChildAt(0);

        // Hiding sets the frame to GONE; showing again reuses the same frame instead of adding
        // another.
        sdk.hideBannerVideo();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, frame.getVisibility());
        sdk.showBannerVideo(activity, model, banner);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertSame(frame, bannerFrame());

        // A null model leaves the banner untouched, while a model of type 2 destroys the old
        // banner layout; availability is still reported true.
        sdk.resetBannerVideo(activity, null);
        assertFalse(bannerView.isDestroyed());
        sdk.resetBannerVideo(activity, new IronSourceBannerModel.Builder().setType(2).build());
        assertTrue(bannerView.isDestroyed());
        sdk.isAvailable("BANNER", available);
        assertEquals(List.of("BANNER true"), events);
        // shown again, the frame holds the recreated banner
        sdk.showBannerVideo(activity, model, banner);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((IronSourceBannerLayout) frame.getChildAt(0)).isDestroyed());
    }

    @Test
    public void destroyRemovesTheFrameAndDropsCallbacks() {
        initAndLoad();
        sdk.showBannerVideo(activity, null, banner);
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout frame = bannerFrame();
        sdk.showRewardedVideo(rewarded);
        // Cleared after the show so that only events fired after onDestroy count.
        events.clear();

        // onDestroy detaches the banner frame and drops the listeners, so direct IronSource calls
        // afterwards reach none of the callbacks.
        sdk.onDestroy();
        assertNull(frame.getParent());
        IronSource.showRewardedVideo();
        IronSource.loadInterstitial();
        assertTrue(events.isEmpty());
    }
}
