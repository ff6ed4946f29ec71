/*
 * Exposes typed references to the seven views of the activity_refundstart layout and static
 * factories that inflate it or bind an existing view of it. Inflate variants end in
 * inflateInternal and bind variants in bind, each with R.layout.activity_refundstart. The default
 * component is filled in where none is passed. The returned object is cast to this type and
 * carries the views given to the constructor.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.lanxiong.R;

public abstract class ActivityRefundstartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final ImageView topBackImage;

  @NonNull
  public final TextView updateText;

  /**
   * returnButton is a BackgroundTextView from com.android.baselib, so the view passed for it must
   * be that class.
   */
  @NonNull
  public final BackgroundTextView returnButton;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final View contentView;

  /**
   * Assignment is positional. Names differ from the fields (tevOpdate becomes updateText, imgState
   * becomes stateImage), so callers must follow this parameter order.
   */
  public ActivityRefundstartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgState, ImageView itemTopBack, TextView tevOpdate,
      BackgroundTextView tevReturn, TextView tevState, TextView tevTip, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateImage = imgState;
    this.topBackImage = itemTopBack;
    this.updateText = tevOpdate;
    this.returnButton = tevReturn;
    this.stateText = tevState;
    this.tipText = tevTip;
    this.contentView = view;
  }

  @NonNull
  public static ActivityRefundstartBinding inflateView(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent and attachToRoot false.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRefundstartBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityRefundstartBinding)inflateInternal(inflater, R.layout.activity_refundstart, null, false, component);
  }

  @NonNull
  public static ActivityRefundstartBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; only a non-null root with attachToRoot true receives the inflated layout.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRefundstartBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityRefundstartBinding)inflateInternal(inflater, R.layout.activity_refundstart, root, attachToRoot, component);
  }

  public static ActivityRefundstartBinding bindView(@NonNull View view) {
    // Wraps a view inflated from activity_refundstart, using the default component.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefundstartBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRefundstartBinding)bind(component, view, R.layout.activity_refundstart);
  }
}
