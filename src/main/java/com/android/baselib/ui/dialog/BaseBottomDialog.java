/*
 * Only setupWindow is overridden; the base onCreate still builds the content and clears the
 * background, then calls this version.
 */
package com.android.baselib.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 底部对话框: a {@link BaseCenterDialog} laid along the bottom edge, as wide as the screen.
 */
public abstract class BaseBottomDialog extends BaseCenterDialog {

    public BaseBottomDialog(Context context) {
        super(context);
    }

    @Override
    public void setupWindow(Window window) {
        window.setGravity(Gravity.BOTTOM);
        // Full width replaces the base's 80%.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
