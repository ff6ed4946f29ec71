/*
 * Exposes three views from the activity_main layout, a RelativeLayout, a material TabLayout and a
 * ViewPager2, as final fields. Static factories either bind an existing tree or inflate
 * R.layout.activity_main. The ones without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated WithComponent twins, which call
 * ViewDataBinding.bind or inflateInternal to get the concrete subclass that fills the fields.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belnolio.lanxiong.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlLayout;

  /**
   * The TabLayout and the ViewPager2 below arrive together, so code that links tabs to pages can
   * take both from one binding.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the views in the order the subclass passes them; that super call must keep this
   * parameter order.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlLayout, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlLayout = rlLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Binds to a view already inflated from activity_main, using the default binding component.
   */
  public static ActivityMainBinding createFromView(@NonNull View view) {
    return ((ActivityMainBinding)createFromViewWithComponent(view, DataBindingUtil.getDefaultComponent()));
  }

  @Deprecated
  public static ActivityMainBinding createFromViewWithComponent(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    return (ActivityMainBinding)ViewDataBinding.<ActivityMainBinding>bind(dataBindingComponent, view, R.layout.activity_main);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static ActivityMainBinding createFromInflater(@NonNull LayoutInflater inflater) {
    return ((ActivityMainBinding)createFromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent()));
  }

  /**
   * With attach true the root is added to container; with attach false a non-null container only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityMainBinding createFromInflaterAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attach) {
    return (ActivityMainBinding)createFromInflaterAttachWithComponent(inflater, container, attach, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding createFromInflaterAttachWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attach,
      @Nullable Object dataBindingComponent) {
    return (ActivityMainBinding)ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, container, attach, dataBindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding createFromInflaterWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    return (ActivityMainBinding)ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, dataBindingComponent);
  }
}
