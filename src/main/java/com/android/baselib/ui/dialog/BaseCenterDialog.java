/*
 * onCreate runs a fixed order: it drops the title, sets the subclass's content view, then makes
 * the background transparent and sizes the window through setupWindow, which subclasses may
 * override.
 */
package com.android.baselib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 居中对话框: the content comes from {@link #createContentView()} and sits in the middle of the
 * screen over a dimmed page.
 */
public abstract class BaseCenterDialog extends Dialog {

    public BaseCenterDialog(Context context) {
        super(context);
    }

    public abstract View createContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createContentView());
        Window window = getWindow();
        if (window != null) {
            // A transparent background lets the content's own shape and corners show instead of
            // the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setupWindow(window);
        }
    }

    /**
     * Size and place of the dialog window: centred, 80% of the screen width, as tall as its content.
     */
    public void setupWindow(Window window) {
        window.setGravity(Gravity.CENTER);
        // E.g. a screen 1080 px wide gives a dialog 864 px wide.
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
