/*
 * Gives typed access to the three views of the item_bsnkexrclses layout, and static factories that
 * inflate that layout or wrap a view already inflated from it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind. The shorter
 * forms fill in DataBindingUtil's default component. The view fields are final and set only
 * through the constructor, so they cannot be swapped once the binding exists.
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

import com.belnolio.lanxiong.R;

public abstract class ItemBsnkexrclsesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final LinearLayout llyBg;

  @NonNull
  public final TextView tevAoption;

  /**
   * Stores views the caller has already located; _localFieldCount goes to the superclass, which
   * uses it to size the slots it keeps for observed fields.
   */
  public ItemBsnkexrclsesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSelect, LinearLayout llyBg, TextView tevAoption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelect = imgSelect;
    this.llyBg = llyBg;
    this.tevAoption = tevAoption;
  }

  @NonNull
  public static ItemBsnkexrclsesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBsnkexrclsesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent with attach false returns a detached root whose layout params are not resolved
    // against any container.
    return ViewDataBinding.<ItemBsnkexrclsesBinding>inflateInternal(inflater, R.layout.item_bsnkexrclses, null, false, _bindingComponent);
  }

  @NonNull
  public static ItemBsnkexrclsesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBsnkexrclsesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    // With attachToParent true the inflated root is added to parent at once; with false, parent
    // only supplies the layout params.
    return ViewDataBinding.<ItemBsnkexrclsesBinding>inflateInternal(inflater, R.layout.item_bsnkexrclses, parent, attachToParent, _bindingComponent);
  }

  public static ItemBsnkexrclsesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBsnkexrclsesBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (ItemBsnkexrclsesBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.item_bsnkexrclses);
  }
}
