/*
 * Holds typed references to the eleven views of the activity_coach_income layout and static
 * factories that inflate it or bind to an existing tree. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_coach_income. The
 * instance returned is a concrete subclass whose constructor sets every final field once.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that accept one.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.CircleImageView;
import com.android.baselib.ui.widget.conner.BackgroundButton;
import com.belnolio.lanxiong.R;

public abstract class ActivityCoachIncomeBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once, so callers read these views from the binding
   * rather than by id lookup.
   */
  @NonNull
  public final BackgroundButton btnIncomeDetail;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView itemTopBack;

  @NonNull
  public final LinearLayout llyMydata;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevPhone;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvJoinDays;

  @NonNull
  public final TextView tvThisMonthIncome;

  @NonNull
  public final TextView tvTotalIncome;

  @NonNull
  public final View backgroundView;

  /**
   * Eleven views arrive in this fixed order and are stored without change. The imgHaed argument
   * fills imgHead, and view fills backgroundView.
   */
  public ActivityCoachIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundButton btnIncomeDetail, CircleImageView imgHaed, ImageView itemTopBack,
      LinearLayout llyMydata, TextView tevName, TextView tevPhone, TextView tvBalance,
      TextView tvJoinDays, TextView tvThisMonthIncome, TextView tvTotalIncome, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIncomeDetail = btnIncomeDetail;
    this.imgHead = imgHaed;
    this.itemTopBack = itemTopBack;
    this.llyMydata = llyMydata;
    this.tevName = tevName;
    this.tevPhone = tevPhone;
    this.tvBalance = tvBalance;
    this.tvJoinDays = tvJoinDays;
    this.tvThisMonthIncome = tvThisMonthIncome;
    this.tvTotalIncome = tvTotalIncome;
    this.backgroundView = view;
  }

  @NonNull
  public static ActivityCoachIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component overload, which inflates without a parent and without attaching, so the
    // caller must place the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCoachIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root is used only for layout parameters unless attachToRoot is true,
    // in which case the inflated tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCoachIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCoachIncomeBinding>inflateInternal(inflater, R.layout.activity_coach_income, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCoachIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCoachIncomeBinding>inflateInternal(inflater, R.layout.activity_coach_income, null, false, component);
  }

  public static ActivityCoachIncomeBinding bind(@NonNull View view) {
    // Binds the root of an existing activity_coach_income tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoachIncomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCoachIncomeBinding)bind(component, view, R.layout.activity_coach_income);
  }
}
