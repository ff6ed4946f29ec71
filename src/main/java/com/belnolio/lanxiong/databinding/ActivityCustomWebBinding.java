/*
 * Holds direct references to the views of the activity_custom_web layout, including a WebView, a
 * title TextView and two RelativeLayouts. Callers use the inflate overloads to build a new tree
 * from R.layout.activity_custom_web, or bind to wrap an existing one. Either way, ViewDataBinding
 * creates the concrete subclass, whose constructor passes each view in and fills the final fields
 * once.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

public abstract class ActivityCustomWebBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout webLayout;

  @NonNull
  public final View topLinear;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  /**
   * Parameters are stored under different names: rlBack goes to backLayout, rlWeb to webLayout,
   * topLin to topLinear and tvWebTitle to titleText. The subclass must pass the views in exactly
   * this order, since two Views and two RelativeLayouts could be swapped without any cast failing.
   */
  public ActivityCustomWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlBack, RelativeLayout rlWeb, View topLin, View topView,
      TextView tvWebTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = rlBack;
    this.webLayout = rlWeb;
    this.topLinear = topLin;
    this.topView = topView;
    this.titleText = tvWebTitle;
    this.webView = webView;
  }

  @NonNull
  public static ActivityCustomWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null root and attachToRoot false, so the caller must attach the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomWebBinding>inflateInternal(inflater, R.layout.activity_custom_web, null, false, component);
  }

  @NonNull
  public static ActivityCustomWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in a call like this one, with the layout id fixed. When the
    // caller gives a root, attachToRoot decides whether the new view joins it.
    return ViewDataBinding.<ActivityCustomWebBinding>inflateInternal(inflater, R.layout.activity_custom_web, root, attachToRoot, component);
  }

  public static ActivityCustomWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared ViewDataBinding.bind result, so the view should be the root of an
    // activity_custom_web tree.
    return (ActivityCustomWebBinding)ViewDataBinding.bind(component, view, R.layout.activity_custom_web);
  }
}
