/*
 * Exposes three views of the activity_account layout, including a BackgroundTextView, as final
 * fields and provides static helpers that inflate the layout or bind an existing view of it. All
 * helpers pass R.layout.activity_account to ViewDataBinding.inflateInternal or bind. The
 * deprecated forms take an explicit binding component, and the others supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.lanxiong.R;

public abstract class ActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView topBack;

  @NonNull
  public final BackgroundTextView logoText;

  @NonNull
  public final View bottomView;

  /**
   * Stores the views in parameter order, so tevlogo becomes logoText; subclasses must keep that
   * order.
   */
  public ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemTopBack, BackgroundTextView tevlogo, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBack = itemTopBack;
    this.logoText = tevlogo;
    this.bottomView = view;
  }

  @NonNull
  public static ActivityAccountBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root; false uses root only to size the new views.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountBinding inflateFrom(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAccountBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached here, so the caller places the returned root view itself.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
  }

  public static ActivityAccountBinding bindFromView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Casts the result, so the view must be the root of an activity_account layout.
    return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
  }
}
