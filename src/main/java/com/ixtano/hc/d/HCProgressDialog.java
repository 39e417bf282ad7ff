/*
 * A dialog with no title whose only content is a default ProgressBar, so it shows a bare spinner.
 */
package com.ixtano.hc.d;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A dialog showing a spinning progress indicator.
 */
public class HCProgressDialog extends Dialog {

    public HCProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        // getWindow() is checked for null before its background is made transparent, which leaves
        // only the spinner visible over the screen.
        if (null != getWindow()) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
