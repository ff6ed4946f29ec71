/*
 * Exposes the activity_itemrealtestroomsimulationu layout through one handle: the nested
 * ActivityDoingTestingBinding of the layout it includes. The static inflate and bind overloads
 * fill in DataBindingUtil's default component when none is given. Each of them ends in
 * inflateInternal or the inherited bind with R.layout.activity_itemrealtestroomsimulationu. The
 * constructor stores the child binding that its subclass finds.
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

public abstract class ActivityItemrealtestroomsimulationuBinding extends ViewDataBinding {
  @NonNull
  public final ActivityDoingTestingBinding doingTestingBinding;

  public ActivityItemrealtestroomsimulationuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActivityDoingTestingBinding conllyStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doingTestingBinding = conllyStart;
  }

  @NonNull
  public static ActivityItemrealtestroomsimulationuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityItemrealtestroomsimulationuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityItemrealtestroomsimulationuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root lends only layout parameters.
    return ViewDataBinding.<ActivityItemrealtestroomsimulationuBinding>inflateInternal(inflater, R.layout.activity_itemrealtestroomsimulationu, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityItemrealtestroomsimulationuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityItemrealtestroomsimulationuBinding>inflateInternal(inflater, R.layout.activity_itemrealtestroomsimulationu, null, false, component);
  }

  public static ActivityItemrealtestroomsimulationuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityItemrealtestroomsimulationuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_itemrealtestroomsimulationu.
    return (ActivityItemrealtestroomsimulationuBinding)bind(component, view, R.layout.activity_itemrealtestroomsimulationu);
  }
}
