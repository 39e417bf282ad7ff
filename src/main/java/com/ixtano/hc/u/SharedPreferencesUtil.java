/*
 * Opens the single private preferences file that SPUtil reads and writes, asking the context for
 * it again at every call.
 */
package com.ixtano.hc.u;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's one preferences file.
 */
public class SharedPreferencesUtil {

    private static final String SP_NAME = "hc_sdk_sp";

    public static SharedPreferences getInstance(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
