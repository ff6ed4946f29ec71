/*
 * Declares the typed view holder for the activity_precise_b layout, with one final field per view
 * that has an id in that layout. Callers get an instance from one of the static inflate or bind
 * methods, which pass the layout resource to ViewDataBinding. ViewDataBinding then creates the
 * concrete subclass, which finds each view and hands them to the constructor. After that, the
 * fields are read-only references that callers use to reach the views directly.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundLinearLayout;
import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.lanxiong.R;

/**
 * Abstract, so every instance comes back from inflate or bind, typed to this class even though the
 * object is a subclass.
 */
public abstract class ActivityPreciseBBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout maskLayout;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final ImageView topBackImage;

  @NonNull
  public final BackgroundLinearLayout bgbtLayout;

  @NonNull
  public final BackgroundLinearLayout goGetLayout;

  @NonNull
  public final BackgroundLinearLayout kqmjLayout;

  @NonNull
  public final BackgroundLinearLayout ntgkLayout;

  @NonNull
  public final LinearLayout qy1Layout;

  @NonNull
  public final LinearLayout qy2Layout;

  @NonNull
  public final BackgroundLinearLayout simplify500Layout;

  @NonNull
  public final BackgroundLinearLayout sjscLayout;

  @NonNull
  public final BackgroundLinearLayout zskcmnLayout;

  @NonNull
  public final BackgroundTextView openVipText;

  @NonNull
  public final TextView replayText;

  @NonNull
  public final View contentView;

  /**
   * Parameter names follow the layout ids and the fields use other names. Seven parameters share
   * the type BackgroundLinearLayout and two share LinearLayout, so swapping two of them still
   * compiles but wires the wrong view to a field. Callers must keep this exact order.
   */
  public ActivityPreciseBBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMsak, FrameLayout flPlayerContainer, ImageView itemTopBack,
      BackgroundLinearLayout llBgbt, BackgroundLinearLayout llGoGet, BackgroundLinearLayout llKqmj,
      BackgroundLinearLayout llNtgk, LinearLayout llQy1, LinearLayout llQy2,
      BackgroundLinearLayout llSimplify500, BackgroundLinearLayout llSjsc,
      BackgroundLinearLayout llZskcmn, BackgroundTextView tvOpenVip, TextView tvReplay,
      View view) {
    // The local field count tells ViewDataBinding how many observed objects to track. The subclass
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.maskLayout = flMsak;
    this.playerContainer = flPlayerContainer;
    this.topBackImage = itemTopBack;
    this.bgbtLayout = llBgbt;
    this.goGetLayout = llGoGet;
    this.kqmjLayout = llKqmj;
    this.ntgkLayout = llNtgk;
    this.qy1Layout = llQy1;
    this.qy2Layout = llQy2;
    this.simplify500Layout = llSimplify500;
    this.sjscLayout = llSjsc;
    this.zskcmnLayout = llZskcmn;
    this.openVipText = tvOpenVip;
    this.replayText = tvReplay;
    this.contentView = view;
  }

  /**
   * Uses the default binding component and, through the next overload, a null parent. The inflated
   * root is not attached to any parent.
   */
  @NonNull
  public static ActivityPreciseBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreciseBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent layout params are applied to the root.
    return (ActivityPreciseBBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_precise_b, null,
        false, component);
  }

  /**
   * When attachToRoot is true, root must be non-null for the new views to be added to it.
   */
  @NonNull
  public static ActivityPreciseBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreciseBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPreciseBBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_precise_b, root,
        attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The view passed in
   * should be the root of an activity_precise_b layout.
   */
  public static ActivityPreciseBBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreciseBBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the library can match the view to this binding class.
    return (ActivityPreciseBBinding)bind(component, view, R.layout.activity_precise_b);
  }
}
