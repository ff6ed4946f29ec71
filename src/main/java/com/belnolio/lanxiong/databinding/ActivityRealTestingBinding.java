/*
 * Typed handles for the real-testing layout: a confirm button, a confirmed LinearLayout and four
 * TextViews for back, name, string and title. The constructor copies the views passed by the
 * concrete subclass into final fields. The static methods inflate R.layout.activity_real_testing
 * or bind an existing view. The plain methods pass DataBindingUtil's default component to the
 * deprecated component variants.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

public abstract class ActivityRealTestingBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout confirmedLayout;

  @NonNull
  public final TextView textBack;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textString;

  @NonNull
  public final TextView textTitle;

  /**
   * Parameter names differ from the fields they fill; for example, itemLlyConfirmed fills
   * confirmedLayout and bttConfirm fills confirmButton. Four TextView parameters sit side by side,
   * so the caller's order must match exactly.
   */
  public ActivityRealTestingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bttConfirm, LinearLayout itemLlyConfirmed, TextView tevBack, TextView tevName,
      TextView tevString, TextView tevTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = bttConfirm;
    this.confirmedLayout = itemLlyConfirmed;
    this.textBack = tevBack;
    this.textName = tevName;
    this.textString = tevString;
    this.textTitle = tevTitle;
  }

  @NonNull
  public static ActivityRealTestingBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRealTestingBinding inflateLayoutWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Under the usual LayoutInflater rule, attachToRoot true adds the view to root. With false,
    // root only supplies layout parameters.
    return inflateLayoutWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRealTestingBinding inflateLayoutWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityRealTestingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_real_testing, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRealTestingBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root view.
    return (ActivityRealTestingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_real_testing, null, false, component);
  }

  public static ActivityRealTestingBinding bindLayout(@NonNull View view) {
    return bindLayoutWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRealTestingBinding bindLayoutWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of an activity_real_testing layout.
    return (ActivityRealTestingBinding)bind(component, view, R.layout.activity_real_testing);
  }
}
