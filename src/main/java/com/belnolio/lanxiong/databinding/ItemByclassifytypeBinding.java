/*
 * Gives typed access to the item_byclassifytype layout's container and position text, plus a
 * bindable ClassifytypeInfo item that feeds the layout's expressions. The static inflate and bind
 * overloads route to ViewDataBinding, using DataBindingUtil's default component when none is
 * given. getItem reads the item. setItem is left to the concrete subclass, which both stores the
 * item and schedules a rebind.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;
import com.belnolio.lanxiong.model.ClassifytypeInfo;

public abstract class ItemByclassifytypeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llyBg;

  @NonNull
  public final TextView tevPosition;

  /**
   * Written by setItem in the subclass; assigning the field directly sets no dirty flag, so the
   * views would not refresh.
   */
  @Bindable
  public ClassifytypeInfo mItem;

  public ItemByclassifytypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout llyBg, TextView tevPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llyBg = llyBg;
    this.tevPosition = tevPosition;
  }

  @NonNull
  public static ItemByclassifytypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemByclassifytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent means the root's layout params are not resolved against a container.
    return ViewDataBinding.<ItemByclassifytypeBinding>inflateInternal(inflater, R.layout.item_byclassifytype, null, false, _bindingComponent);
  }

  @NonNull
  public static ItemByclassifytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemByclassifytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemByclassifytypeBinding>inflateInternal(inflater, R.layout.item_byclassifytype, parent, attachToParent, _bindingComponent);
  }

  public static ItemByclassifytypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemByclassifytypeBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Wraps a view already inflated from item_byclassifytype, identified by its layout id.
    return (ItemByclassifytypeBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.item_byclassifytype);
  }

  @Nullable
  public ClassifytypeInfo getItem() {
    return mItem;
  }

  /**
   * Use this rather than the field, because the rebind is requested here.
   */
  public abstract void setItem(@Nullable ClassifytypeInfo Item);
}
