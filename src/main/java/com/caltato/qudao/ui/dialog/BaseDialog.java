package com.caltato.qudao.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.caltato.qudao.R;

/**
 * Parent of the app's dialogs. Subclasses set their own content in onCreate; this class only
 * picks the window style.
 */
public class BaseDialog extends Dialog {

    /**
     * Uses the default TransparentTheme style (no title, transparent window background).
     */
    public BaseDialog(Context context) {
        this(context, R.style.TransparentTheme);
    }

    /**
     * Subclasses that need another window style pass it here, e.g. CityDialog uses
     * FullScreenDialog.
     */
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
