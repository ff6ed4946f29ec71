/*
 * A WebView subclass with no added state or behaviour: each of the three constructors passes its
 * arguments unchanged to the matching WebView constructor, so code and XML inflation create it
 * exactly like a WebView.
 */
package com.android.baselib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the web pages (activity_web); callers use it as a plain WebView.
 */
public class VivoWebView extends WebView {
    public VivoWebView(Context context) {
        super(context);
    }

    public VivoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VivoWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
