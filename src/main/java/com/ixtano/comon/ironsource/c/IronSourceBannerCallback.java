/*
 * Listener a game implements to hear of banner errors and clicks, and of an ad screen being
 * presented and dismissed.
 */
package com.ixtano.comon.ironsource.c;

/**
 * Banner events forwarded by IronSourceSDK. A banner load failure arrives as onAdShowFailed.
 */
public interface IronSourceBannerCallback {

    void onAdShowFailed(int code, String message);

    void onAdClicked();

    void onAdScreenPresented();

    void onAdScreenDismissed();
}
