/*
 * Declares the binding for the real-test-room simulation layout. Its single handle is the binding
 * of an included activity_real_testing layout, not a plain view. The constructor stores that
 * nested binding. The static methods inflate R.layout.activity_realtestroomsimulationu or bind an
 * existing root view; the plain variants pass DataBindingUtil's default component to the
 * deprecated component variants.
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

public abstract class ActivityRealtestroomsimulationuBinding extends ViewDataBinding {
  @NonNull
  public final ActivityRealTestingBinding includedRealTesting;

  /**
   * The parameter llyConfirmed fills includedRealTesting; the subclass hands in the nested binding
   * built for the include.
   */
  public ActivityRealtestroomsimulationuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActivityRealTestingBinding llyConfirmed) {
    super(_bindingComponent, _root, _localFieldCount);
    // Callers reach the included layout's views through this nested binding, e.g.
    // includedRealTesting.confirmButton.
    this.includedRealTesting = llyConfirmed;
  }

  @NonNull
  public static ActivityRealtestroomsimulationuBinding inflateLayout(
      @NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRealtestroomsimulationuBinding inflateLayoutWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Under the usual LayoutInflater rule, attachToRoot true adds the view to root. With false,
    // root only supplies layout parameters.
    return inflateLayoutWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRealtestroomsimulationuBinding inflateLayoutWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityRealtestroomsimulationuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_realtestroomsimulationu, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRealtestroomsimulationuBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityRealtestroomsimulationuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_realtestroomsimulationu, null, false, component);
  }

  public static ActivityRealtestroomsimulationuBinding bindLayout(@NonNull View view) {
    return bindLayoutWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRealtestroomsimulationuBinding bindLayoutWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (ActivityRealtestroomsimulationuBinding)bind(component, view, R.layout.activity_realtestroomsimulationu);
  }
}
