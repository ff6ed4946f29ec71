/*
 * Gives typed access to the nine views of the item_layout_red layout: a LinearLayout container, a
 * BackgroundLinearLayout, an ImageView and six TextViews. The layout binds no variables, so any
 * text or visibility has to be set on these fields directly. The static inflate and bind overloads
 * route to ViewDataBinding, using DataBindingUtil's default component when none is given.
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

import com.android.baselib.ui.widget.conner.BackgroundLinearLayout;
import com.belnolio.lanxiong.R;

public abstract class ItemLayoutRedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSel;

  @NonNull
  public final LinearLayout llyItem;

  @NonNull
  public final BackgroundLinearLayout llyNot;

  @NonNull
  public final TextView tevCouponMoney;

  @NonNull
  public final TextView tevCouponName;

  @NonNull
  public final TextView tevDescription;

  @NonNull
  public final TextView tevExpireTime;

  @NonNull
  public final TextView tevFuhao;

  @NonNull
  public final TextView tevLy;

  /**
   * Views arrive in the order declared here, while the concrete subclass reads them from array
   * slots in a different order, so a change to this signature has to be matched by those casts.
   */
  public ItemLayoutRedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSel, LinearLayout llyItem, BackgroundLinearLayout llyNot,
      TextView tevCouponMoney, TextView tevCouponName, TextView tevDescription,
      TextView tevExpireTime, TextView tevFuhao, TextView tevLy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSel = imgSel;
    this.llyItem = llyItem;
    this.llyNot = llyNot;
    this.tevCouponMoney = tevCouponMoney;
    this.tevCouponName = tevCouponName;
    this.tevDescription = tevDescription;
    this.tevExpireTime = tevExpireTime;
    this.tevFuhao = tevFuhao;
    this.tevLy = tevLy;
  }

  @NonNull
  public static ItemLayoutRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLayoutRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent means the root's layout params are not resolved against a container.
    return ViewDataBinding.<ItemLayoutRedBinding>inflateInternal(inflater, R.layout.item_layout_red, null, false, _bindingComponent);
  }

  @NonNull
  public static ItemLayoutRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLayoutRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    // With attachToParent true the root is added to parent at once; with false, parent only
    // supplies the layout params.
    return ViewDataBinding.<ItemLayoutRedBinding>inflateInternal(inflater, R.layout.item_layout_red, parent, attachToParent, _bindingComponent);
  }

  public static ItemLayoutRedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutRedBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Wraps a view already inflated from item_layout_red, identified by its layout id.
    return (ItemLayoutRedBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.item_layout_red);
  }
}
