/*
 * Gives typed access to the views of the activity_coach_in_out_detail layout and static factories
 * that produce it by inflation or by binding to an inflated tree. All factories resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_coach_in_out_detail. Those calls create the concrete subclass, which fills the
 * five final fields in its constructor. The overloads that omit a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundButton;
import com.belnolio.lanxiong.R;

public abstract class ActivityCoachInOutDetailBinding extends ViewDataBinding {
  @NonNull
  public final BackgroundButton btnIncome;

  @NonNull
  public final BackgroundButton btnPutCash;

  @NonNull
  public final ImageView itemTopBack;

  @NonNull
  public final FrameLayout tabContent;

  @NonNull
  public final View backgroundView;

  /**
   * Order matters: subclasses pass the two buttons, the back image, the FrameLayout and the plain
   * View by position. The tabcontent argument is stored as tabContent, and view is stored as
   * backgroundView.
   */
  public ActivityCoachInOutDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BackgroundButton btnIncome, BackgroundButton btnPutCash,
      ImageView itemTopBack, FrameLayout tabcontent, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIncome = btnIncome;
    this.btnPutCash = btnPutCash;
    this.itemTopBack = itemTopBack;
    this.tabContent = tabcontent;
    this.backgroundView = view;
  }

  @NonNull
  public static ActivityCoachInOutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching by going through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCoachInOutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root; otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCoachInOutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCoachInOutDetailBinding>inflateInternal(inflater, R.layout.activity_coach_in_out_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCoachInOutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCoachInOutDetailBinding>inflateInternal(inflater, R.layout.activity_coach_in_out_detail, null, false, component);
  }

  public static ActivityCoachInOutDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoachInOutDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of a tree inflated from activity_coach_in_out_detail and returns the
    // binding for it.
    return (ActivityCoachInOutDetailBinding)bind(component, view, R.layout.activity_coach_in_out_detail);
  }
}
