/*
 * Declares the binding for the activity_realtestroomsimulationu_b layout. That layout exposes one
 * field: the binding of an embedded activity_real_testing_b layout, which lets callers reach the
 * inner views through realTestingBinding. The static inflate and bind methods pass this layout
 * resource to ViewDataBinding, which builds the concrete subclass.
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

public abstract class ActivityRealtestroomsimulationuBBinding extends ViewDataBinding {
  /**
   * Child binding for the embedded layout. Its own fields give access to the inner views.
   */
  @NonNull
  public final ActivityRealTestingBBinding realTestingBinding;

  /**
   * The parameter is a whole child binding, not a view. The subclass passes 1 as the local field
   * count so this child can be tracked.
   */
  public ActivityRealtestroomsimulationuBBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActivityRealTestingBBinding llyConfirmed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.realTestingBinding = llyConfirmed;
  }

  @NonNull
  public static ActivityRealtestroomsimulationuBBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRealtestroomsimulationuBBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is left unattached.
    return (ActivityRealtestroomsimulationuBBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_realtestroomsimulationu_b, null, false, component);
  }

  @NonNull
  public static ActivityRealtestroomsimulationuBBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealtestroomsimulationuBBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, root must be given.
    return (ActivityRealtestroomsimulationuBBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_realtestroomsimulationu_b, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view tree. It should be the root of an activity_realtestroomsimulationu_b
   * layout.
   */
  public static ActivityRealtestroomsimulationuBBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRealtestroomsimulationuBBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRealtestroomsimulationuBBinding)bind(component, view, R.layout.activity_realtestroomsimulationu_b);
  }
}
