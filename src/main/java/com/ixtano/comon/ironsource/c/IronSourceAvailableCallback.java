/*
 * Reports, for one ad type at a time, whether that ad can be shown.
 */
package com.ixtano.comon.ironsource.c;

/**
 * Answer to IronSourceSDK.isAvailable(adType, callback).
 */
public interface IronSourceAvailableCallback {

    void onAvailable(String adType, boolean available);
}
