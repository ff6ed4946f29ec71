/*
 * Gives typed access to the activity_transparent layout through the androidx data binding library.
 * Every bind and inflate overload ends in either the library's bind lookup or
 * ViewDataBinding.inflateInternal with R.layout.activity_transparent. When the caller gives no
 * component, DataBindingUtil's default one is filled in. No view fields are declared, so a caller
 * gets only the root view and the ViewDataBinding lifecycle.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

public abstract class ActivityTransparentBinding extends ViewDataBinding {
  /**
   * Passes everything to ViewDataBinding unchanged; _localFieldCount is how many observable fields
   * the binding tracks, and the subclass shown here passes 0.
   */
  public ActivityTransparentBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityTransparentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransparentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_transparent, because the
    // library chooses the binding class from the layout id given here.
    return (ActivityTransparentBinding)bind(component, view, R.layout.activity_transparent);
  }

  @NonNull
  public static ActivityTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransparentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, LayoutInflater uses root only to build layout
    // params and returns the view unattached.
    return (ActivityTransparentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_transparent, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the inflated view gets no parent and no layout params
    // from one.
    return (ActivityTransparentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_transparent, null, false, component);
  }
}
