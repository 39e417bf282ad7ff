// Stand-in for the ironSource mediation SDK, used so the project's IronSourceSDK wrapper can run.
// Plain local behaviour only: no network, no real ads.

package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

/**
 * Banner view: a solid placeholder sized to the asked dp size, converted to px.
 */
public class IronSourceBannerLayout extends FrameLayout {

    private LevelPlayBannerListener mListener;
    private boolean mDestroyed;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new FrameLayout.LayoutParams(
                Math.round(size.getWidth() * density), Math.round(size.getHeight() * density)));
        setBackgroundColor(0xFF3F51B5);
    }

    public void setLevelPlayBannerListener(LevelPlayBannerListener listener) {
        mListener = listener;
    }

    public LevelPlayBannerListener getLevelPlayBannerListener() {
        return mListener;
    }

    public boolean isDestroyed() {
        return mDestroyed;
    }

    void destroy() {
        mDestroyed = true;
        mListener = null;
        removeAllViews();
    }
}
