/*
 * Holds typed references to the views of the activity_test_site_practice layout: a title text, a
 * progress bar, three number texts, a tab layout, a view pager and a content view. A subclass
 * fills each final field once through the constructor, and every static inflate or bind overload
 * resolves to ViewDataBinding's inflateInternal or bind with this layout id.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belnolio.lanxiong.R;

public abstract class ActivityTestSitePracticeBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView wlxNumberText;

  @NonNull
  public final TextView wzwNumberText;

  @NonNull
  public final TextView zwNumberText;

  @NonNull
  public final View contentView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters map to fields by position, and several names differ from their fields, for example
   * customProgressBar fills progressBar and tevWlxnumber fills wlxNumberText; the three number
   * TextViews share a type, so swapping their order still compiles but misroutes them.
   */
  public ActivityTestSitePracticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar customProgressBar, TabLayout tabLayout, TextView tevTitle,
      TextView tevWlxnumber, TextView tevWzwnumber, TextView tevZwnumber, View view,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = customProgressBar;
    this.tabLayout = tabLayout;
    this.titleText = tevTitle;
    this.wlxNumberText = tevWlxnumber;
    this.wzwNumberText = tevWzwnumber;
    this.zwNumberText = tevZwnumber;
    this.contentView = view;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityTestSitePracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestSitePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestSitePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root, if given, only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityTestSitePracticeBinding>inflateInternal(inflater, R.layout.activity_test_site_practice, root, attachToRoot, component);
  }

  public static ActivityTestSitePracticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestSitePracticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_test_site_practice.
    return (ActivityTestSitePracticeBinding)bind(component, view, R.layout.activity_test_site_practice);
  }

  @Deprecated
  @NonNull
  public static ActivityTestSitePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityTestSitePracticeBinding)ViewDataBinding.<ActivityTestSitePracticeBinding>inflateInternal(inflater, R.layout.activity_test_site_practice, null, false, component);
  }
}
