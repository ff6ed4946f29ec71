/*
 * Declares typed handles for the views of the activity_web layout: a progress bar, two relative
 * layouts, two plain views, a title text and the web view. It also declares the static entry
 * points that inflate that layout or bind it to an existing view. Each inflate and bind overload
 * without a component falls through to a deprecated overload, which passes DataBindingUtil's
 * default component on to ViewDataBinding.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.VivoWebView;
import com.belnolio.lanxiong.R;

public abstract class ActivityWebBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout backLayout;
    @NonNull
    public final RelativeLayout webLayout;
    @NonNull
    public final View topLine;
    @NonNull
    public final View topView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final VivoWebView webView;

    /**
     * Parameters keep the layout id names while the fields are renamed. For example, rlBack fills
     * backLayout and topLin fills topLine, so look up the id, not the field name, in the layout.
     */
    public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar pbProgress
        , RelativeLayout rlBack
        , RelativeLayout rlWeb
        , View topLin
        , View topView
        , TextView tvWebTitle
        , VivoWebView wbView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = pbProgress;
        this.backLayout = rlBack;
        this.webLayout = rlWeb;
        this.topLine = topLin;
        this.topView = topView;
        this.titleText = tvWebTitle;
        this.webView = wbView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
      // Ends in inflateInternal with a null parent and attachToRoot false, so the returned tree is
      // detached.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      // With a non-null root, LayoutInflater takes the layout params from root even when
      // attachToRoot is false.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot,
       @Nullable Object bindingComponent) {
      return (ActivityWebBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object bindingComponent) {
      return (ActivityWebBinding)ViewDataBinding.inflateInternal(inflater,
          R.layout.activity_web, null, false, bindingComponent);
    }
    /**
     * Used when the activity_web tree is already inflated; nothing new is created.
     */
    public static ActivityWebBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWebBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
      // The view must be the root of an inflated activity_web layout for this cast to hold.
      return (ActivityWebBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_web);
    }
}
