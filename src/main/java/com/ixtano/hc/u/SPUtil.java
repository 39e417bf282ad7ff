/*
 * Reads and writes string values in the SDK preferences file. The activity held by HCUtils is
 * looked up at every call, so no context is kept here. When there is no live activity, reads
 * return the default and writes are dropped.
 */
package com.ixtano.hc.u;

import android.app.Activity;

import com.ixtano.util.common.SOCommonUtil;

/**
 * Key-value access to the SDK's preferences file through the activity HCUtils holds.
 */
public class SPUtil {

    private static final SPUtil mInstance = new SPUtil();

    public static SPUtil getInstance() {
        return mInstance;
    }

    /**
     * The stored value, or defaultObject when nothing is stored or no activity is held.
     */
    public Object get(String key, Object defaultObject) {
        Activity activity = HCUtils.getActivity();
        if (!SOCommonUtil.hasContext(activity)) {
            return defaultObject;
        }
        // getAll() returns the entries as stored, so a value saved under this key with another
        // type comes back as that type.
        Object value = SharedPreferencesUtil.getInstance(activity).getAll().get(key);
        return null == value ? defaultObject : value;
    }

    public void put(String key, String value) {
        Activity activity = HCUtils.getActivity();
        if (SOCommonUtil.hasContext(activity)) {
            // apply() writes in the background, so put returns before the value reaches disk.
            SharedPreferencesUtil.getInstance(activity).edit().putString(key, value).apply();
        }
    }
}
