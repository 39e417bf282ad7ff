/*
 * Listener for the interstitial's life; unlike the rewarded one, it reports load failures apart
 * from show failures and confirms a successful show.
 */
package com.ixtano.comon.ironsource.c;

/**
 * Interstitial events forwarded by IronSourceSDK.
 */
public interface IronSourceInterstitialCallback {

    void onAdLoadFailed(int code, String message);

    void onAdOpened();

    void onAdShowSucceeded();

    void onAdShowFailed(int code, String message);

    void onAdClicked();

    void onAdClosed();
}
