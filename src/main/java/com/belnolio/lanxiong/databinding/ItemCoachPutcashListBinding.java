/*
 * Holds the four text views of a coach cash-out list row: progress, amount, cash-out time and
 * receive time. The constructor only stores them. Every inflate or bind overload ends in one call
 * naming the item_coach_putcash_list layout, and the short forms supply the default component.
 * With no data setter declared, callers fill the rows by writing to these view fields.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

public abstract class ItemCoachPutcashListBinding extends ViewDataBinding {
  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView putcashTimeText;

  @NonNull
  public final TextView receiveTimeText;

  /**
   * Arguments come in field order, and the concrete subclass maps each slot to the right
   * parameter.
   */
  public ItemCoachPutcashListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView progressText, TextView moneyText, TextView putcashTimeText,
      TextView receiveTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressText = progressText;
    this.moneyText = moneyText;
    this.putcashTimeText = putcashTimeText;
    this.receiveTimeText = receiveTimeText;
  }

  @NonNull
  public static ItemCoachPutcashListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCoachPutcashListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false uses it only for layout parameters; true also adds
    // the row to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCoachPutcashListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned row.
    return (ItemCoachPutcashListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_coach_putcash_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemCoachPutcashListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemCoachPutcashListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_coach_putcash_list, root, attachToRoot, component);
  }

  public static ItemCoachPutcashListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCoachPutcashListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting to this type relies on the view having come from item_coach_putcash_list.
    return (ItemCoachPutcashListBinding)ViewDataBinding.bind(component, view, R.layout.item_coach_putcash_list);
  }
}
