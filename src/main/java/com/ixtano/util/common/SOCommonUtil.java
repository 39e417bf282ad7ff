/*
 * Small context helpers: a liveness test that SPUtil runs before it touches preferences, and a
 * lookup from a colour name to its resource id.
 */
package com.ixtano.util.common;

import android.app.Activity;
import android.content.Context;

public class SOCommonUtil {

    /**
     * False for a null context and for an activity that is finishing.
     */
    public static boolean hasContext(Context context) {
        if (null == context) {
            return false;
        }
        // A context that is not an activity, such as the application context, always counts as
        // present; only an activity is checked for finishing.
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    /**
     * Id of the colour resource with this name in the app's package, 0 when there is none.
     */
    public static int getRes4Col(Context context, String name) {
        return context.getResources().getIdentifier(name, "color", context.getPackageName());
    }
}
