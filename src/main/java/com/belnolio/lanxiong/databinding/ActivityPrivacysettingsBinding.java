/*
 * Exposes three views of activity_privacysettings (an ImageView, a LinearLayout and a plain View)
 * as final fields set once by the constructor. The inflate and bind overloads all resolve to that
 * layout through ViewDataBinding.inflateInternal or ViewDataBinding.bind. They supply
 * DataBindingUtil.getDefaultComponent() when no component is passed.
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

public abstract class ActivityPrivacysettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemTopBack;

  @NonNull
  public final LinearLayout llyPrivacy;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view;

  /**
   * The views must be passed in declaration order; _localFieldCount goes to ViewDataBinding to
   * size its tracking of observable fields.
   */
  public ActivityPrivacysettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemTopBack, LinearLayout llyPrivacy, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTopBack = itemTopBack;
    this.llyPrivacy = llyPrivacy;
    this.view = view;
  }

  /**
   * Inflates with no parent and attachToRoot false, using the default component.
   */
  @NonNull
  public static ActivityPrivacysettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the view is added to root at once; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static ActivityPrivacysettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every factory resolves R.layout.activity_privacysettings, and they must stay on the same resource for bind to find
   * the matching binding.
   */
  @Deprecated
  @NonNull
  public static ActivityPrivacysettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_privacysettings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacysettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_privacysettings, null, false, component);
  }

  /**
   * For a view already inflated from activity_privacysettings; the default component is passed on.
   */
  public static ActivityPrivacysettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacysettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id to this class.
    return (ActivityPrivacysettingsBinding)bind(component, view, R.layout.activity_privacysettings);
  }
}
