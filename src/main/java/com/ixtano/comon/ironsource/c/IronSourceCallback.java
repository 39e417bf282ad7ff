/*
 * Listener for the rewarded video from opening through the reward to closing, with show failures
 * carrying a code and message.
 */
package com.ixtano.comon.ironsource.c;

/**
 * Rewarded video events forwarded by IronSourceSDK.
 */
public interface IronSourceCallback {

    void onAdOpened();

    void onAdShowFailed(int code, String message);

    void onAdClicked();

    void onAdRewarded();

    void onAdClosed();
}
