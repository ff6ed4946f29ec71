/*
 * Holds three views of the activity_account_security layout as final fields and offers static
 * helpers that inflate the layout or bind a view already inflated from it. Every helper ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_account_security. The deprecated
 * variants take a binding component, and the rest supply DataBindingUtil.getDefaultComponent().
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView topBack;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final View bottomView;

  /**
   * The views are assigned in parameter order, lyAccount to accountLayout, so the subclass's
   * arguments must follow that order.
   */
  public ActivityAccountSecurityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemTopBack, LinearLayout lyAccount, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBack = itemTopBack;
    this.accountLayout = lyAccount;
    this.bottomView = view;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like LayoutInflater: attachToRoot true adds the layout to root, false only borrows
    // root's layout parameters.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflateFrom(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSecurityBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSecurityBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach the returned root view.
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, null, false, component);
  }

  public static ActivityAccountSecurityBinding bindFromView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSecurityBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The given view must be the root of this layout, because the result is cast to this type.
    return (ActivityAccountSecurityBinding)bind(component, view, R.layout.activity_account_security);
  }
}
