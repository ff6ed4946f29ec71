/*
 * Gives typed access to the activity_tutorial layout and exposes its back ImageView and a plain
 * View as public final fields. The constructor receives views that a subclass has already located
 * and stores them as they are. The static bind and inflate overloads all resolve through the data
 * binding library with R.layout.activity_tutorial. They use DataBindingUtil's default component
 * when none is passed and cast the result to this type.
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

import com.belnolio.lanxiong.R;

public abstract class ActivityTutorialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemTopBack;

  /**
   * Set from the constructor's parameter named view, not from a parameter named contentView.
   */
  @NonNull
  public final View contentView;

  /**
   * The views arrive positionally: the ImageView first, then the View, each already cast by the
   * subclass from its bindings array.
   */
  public ActivityTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemTopBack, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTopBack = itemTopBack;
    this.contentView = view;
  }

  public static ActivityTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding class by layout id, so the cast fails if the view came from
    // a different layout.
    return (ActivityTutorialBinding)bind(component, view, R.layout.activity_tutorial);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the returned view is left
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityTutorialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_tutorial, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout params are derived for the inflated root.
    return (ActivityTutorialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_tutorial, null, false, component);
  }
}
