/*
 * Exposes the views of the activity_coach layout as final fields and offers static factories that
 * inflate that layout or bind to a view tree already built from it. The public no-component
 * factories pass DataBindingUtil.getDefaultComponent() to deprecated overloads that take a
 * component. Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_coach. That returns a concrete subclass instance whose constructor assigns
 * every field exactly once.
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

import com.android.baselib.ui.widget.conner.BackgroundLinearLayout;
import com.belnolio.lanxiong.R;

public abstract class ActivityCoachBinding extends ViewDataBinding {
  /**
   * Each field is set once by the constructor and never reassigned, so callers use it in place of
   * a lookup by id.
   */
  @NonNull
  public final ImageView imgCoachBanner;

  @NonNull
  public final ImageView itemTopBack;

  @NonNull
  public final BackgroundLinearLayout llIncome;

  @NonNull
  public final BackgroundLinearLayout llMyStudent;

  @NonNull
  public final BackgroundLinearLayout llQrcode;

  @NonNull
  public final BackgroundLinearLayout llTixian;

  @NonNull
  public final LinearLayout llyRewardRegular;

  @NonNull
  public final LinearLayout llyTuijian;

  @NonNull
  public final View backgroundView;

  /**
   * Positional: a subclass must supply the nine views in this order, with the final plain View
   * stored as backgroundView.
   */
  public ActivityCoachBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCoachBanner, ImageView itemTopBack, BackgroundLinearLayout llIncome,
      BackgroundLinearLayout llMyStudent, BackgroundLinearLayout llQrcode,
      BackgroundLinearLayout llTixian, LinearLayout llyRewardRegular, LinearLayout llyTuijian,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCoachBanner = imgCoachBanner;
    this.itemTopBack = itemTopBack;
    this.llIncome = llIncome;
    this.llMyStudent = llMyStudent;
    this.llQrcode = llQrcode;
    this.llTixian = llTixian;
    this.llyRewardRegular = llyRewardRegular;
    this.llyTuijian = llyTuijian;
    this.backgroundView = view;
  }

  @NonNull
  public static ActivityCoachBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller is responsible for placing the
    // returned root view, for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only provides
    // layout parameters, following LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCoachBinding>inflateInternal(inflater, R.layout.activity_coach, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCoachBinding>inflateInternal(inflater, R.layout.activity_coach, null, false, component);
  }

  public static ActivityCoachBinding bind(@NonNull View view) {
    // Binds an existing view tree inflated from activity_coach, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoachBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCoachBinding)bind(component, view, R.layout.activity_coach);
  }
}
