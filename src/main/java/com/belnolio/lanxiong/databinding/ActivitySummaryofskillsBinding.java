/*
 * Typed access to the activity_summaryofskills layout: a TabLayout, a plain View and a ViewPager2,
 * each a final field set once in the constructor. The inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.activity_summaryofskills. The bind overloads cast
 * ViewDataBinding.bind on an existing view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belnolio.lanxiong.R;

public abstract class ActivitySummaryofskillsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The three parameters have distinct types, so a subclass cannot pass them in the wrong order
   * and still compile. _localFieldCount goes straight to the superclass.
   */
  public ActivitySummaryofskillsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, View view, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.view = view;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySummaryofskillsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and the default component, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySummaryofskillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the caller must add the root to a container.
    return ViewDataBinding.<ActivitySummaryofskillsBinding>inflateInternal(inflater, R.layout.activity_summaryofskills, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySummaryofskillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the view to root only when root is non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySummaryofskillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySummaryofskillsBinding>inflateInternal(inflater, R.layout.activity_summaryofskills, root, attachToRoot, bindingComponent);
  }

  public static ActivitySummaryofskillsBinding bind(@NonNull View view) {
    // For a view already inflated from activity_summaryofskills, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySummaryofskillsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes R.layout.activity_summaryofskills to the library lookup, and the cast assumes the
    // view came from that layout.
    return (ActivitySummaryofskillsBinding)bind(bindingComponent, view, R.layout.activity_summaryofskills);
  }
}
