/*
 * Holds four views of activity_precise as typed final fields, filled once by the concrete
 * binding's constructor. The inflate overloads route to ViewDataBinding.inflateInternal and the
 * bind overloads route to ViewDataBinding.bind, each with R.layout.activity_precise. Those without
 * a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.lanxiong.R;

public abstract class ActivityPreciseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlyBg;

  @NonNull
  public final BackgroundTextView tevOpen;

  /**
   * topTitle and view are typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View topTitle;

  @NonNull
  public final View view;

  /**
   * Arguments are stored in declaration order; topTitle and view are both View, so swapping them
   * would compile but cross the two fields.
   */
  public ActivityPreciseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlyBg, BackgroundTextView tevOpen, View topTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlyBg = rlyBg;
    this.tevOpen = tevOpen;
    this.topTitle = topTitle;
    this.view = view;
  }

  /**
   * Inflates with no parent and attachToRoot false, through the two-argument overload.
   */
  @NonNull
  public static ActivityPreciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPreciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate and bind paths use R.layout.activity_precise, and they must stay on the same resource.
   */
  @Deprecated
  @NonNull
  public static ActivityPreciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_precise, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPreciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_precise, null, false, component);
  }

  /**
   * For a view already inflated from activity_precise; the default component is passed on.
   */
  public static ActivityPreciseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreciseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPreciseBinding)bind(component, view, R.layout.activity_precise);
  }
}
