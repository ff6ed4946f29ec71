/*
 * Makes a BaseCenterDialog fill the screen: the setupWindow override sizes the dialog window to
 * MATCH_PARENT in width and height, and the class, being abstract, is only shown through
 * subclasses.
 */
package com.android.baselib.ui.dialog;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * 全屏对话框 for viewing a photo: a {@link BaseCenterDialog} that fills the screen.
 */
public abstract class CheckPhotoBaseCenterDialog extends BaseCenterDialog {

    public CheckPhotoBaseCenterDialog(Context context) {
        super(context);
    }

    @Override
    public void setupWindow(Window window) {
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}
