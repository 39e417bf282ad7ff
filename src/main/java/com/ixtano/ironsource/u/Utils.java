/*
 * Reads ad settings from the app manifest's meta-data through a lazily created singleton. Each
 * getter looks the values up again with PackageManager, stores the result in a field and returns
 * that field. If a lookup fails, the getter returns whatever the last successful call cached.
 */
package com.ixtano.ironsource.u;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class Utils {
    private static Utils mInstance;
    /**
     * Cached results. Each starts at false or 0 until its getter succeeds once, and each is
     * overwritten on every successful read.
     */
    private boolean mIsShowIronSourceDev = false;
    private int mBannerSize = 0;
    private int mBannerWidth;
    private int mBannerHeight;

    public static Utils getInstance() {
        if (mInstance == null) {
            synchronized (Utils.class) {
                if (mInstance == null) {
                    mInstance = new Utils();
                }
            }
        }
        return mInstance;
    }

    public boolean getIsShowIronSourceDev(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing key gives false and overwrites the cache. If the app has no meta-data
            // bundle, the read throws, the exception is swallowed and the cached value stays as it
            // was.
            mIsShowIronSourceDev = appInfo.metaData.getBoolean("hc_ironSource_dev",false);
        } catch (Exception ignored) {
        }
        return mIsShowIronSourceDev;
    }

    public int getBannerSize(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // getInt falls back to 0 for a missing key. The width and height getters below follow
            // the same pattern, each with its own key.
            mBannerSize = appInfo.metaData.getInt("hc_ironSource_banner_size", 0);
        } catch (Exception ignored) {
        }
        return mBannerSize;
    }

    public int getBannerWidth(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            mBannerWidth = appInfo.metaData.getInt("hc_ironSource_banner_width", 0);
        } catch (Exception ignored) {
        }
        return mBannerWidth;
    }

    public int getBannerHeight(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            mBannerHeight = appInfo.metaData.getInt("hc_ironSource_banner_height", 0);
        } catch (Exception ignored) {
        }
        return mBannerHeight;
    }
}
