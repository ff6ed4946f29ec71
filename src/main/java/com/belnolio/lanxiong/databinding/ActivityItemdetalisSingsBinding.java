/*
 * Declares typed handles to a WebView, a ViewPager2 and a plain View from the
 * activity_itemdetalis_sings layout, with static ways to obtain them. inflate creates the views
 * from the layout resource, and bind wraps a view tree that is already built. Overloads without a
 * component fetch DataBindingUtil's default component and forward it. Every path reaches
 * inflateInternal or the inherited bind with R.layout.activity_itemdetalis_sings.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.belnolio.lanxiong.R;

public abstract class ActivityItemdetalisSingsBinding extends ViewDataBinding {
  @NonNull
  public final WebView content;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View contentView;

  /**
   * Parameter names differ from the fields: mViewPager fills viewPager and view fills contentView.
   * Callers pass WebView, ViewPager2, View in that order.
   */
  public ActivityItemdetalisSingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView content, ViewPager2 mViewPager, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.viewPager = mViewPager;
    this.contentView = view;
  }

  @NonNull
  public static ActivityItemdetalisSingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityItemdetalisSingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityItemdetalisSingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root lends only layout parameters, and the new view stays detached.
    return ViewDataBinding.<ActivityItemdetalisSingsBinding>inflateInternal(inflater, R.layout.activity_itemdetalis_sings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityItemdetalisSingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent gives the inflated root no parent layout parameters.
    return ViewDataBinding.<ActivityItemdetalisSingsBinding>inflateInternal(inflater, R.layout.activity_itemdetalis_sings, null, false, component);
  }

  public static ActivityItemdetalisSingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityItemdetalisSingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_itemdetalis_sings.
    return (ActivityItemdetalisSingsBinding)bind(component, view, R.layout.activity_itemdetalis_sings);
  }
}
