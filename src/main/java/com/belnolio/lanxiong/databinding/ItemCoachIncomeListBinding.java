/*
 * Holds the eight views of a coach income list row: avatar, data container, name, phone, type
 * badge, open time, VIP type and income text. The constructor only stores them. Each static
 * inflate or bind overload leads to one call naming the item_coach_income_list layout, with the
 * short forms supplying the default component. No setter for binding data is declared here, so
 * callers write to the public view fields directly.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.CircleImageView;
import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.lanxiong.R;

public abstract class ItemCoachIncomeListBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView incomeText;

  @NonNull
  public final TextView openTimeText;

  @NonNull
  public final BackgroundTextView typeView;

  @NonNull
  public final TextView vipTypeText;

  /**
   * Arguments come in field order, not slot order; the concrete subclass casts each slot into the
   * right parameter.
   */
  public ItemCoachIncomeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImage, LinearLayout dataLayout, TextView nameText, TextView phoneText,
      TextView incomeText, TextView openTimeText, BackgroundTextView typeView,
      TextView vipTypeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.dataLayout = dataLayout;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.incomeText = incomeText;
    this.openTimeText = openTimeText;
    this.typeView = typeView;
    this.vipTypeText = vipTypeText;
  }

  @NonNull
  public static ItemCoachIncomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCoachIncomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A given parent supplies layout parameters; attachToRoot true also adds the row to it
    // immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCoachIncomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach: the row is inflated on its own and must be added to a container
    // by the caller.
    return (ItemCoachIncomeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_coach_income_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemCoachIncomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ItemCoachIncomeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_coach_income_list, root, attachToRoot, component);
  }

  public static ItemCoachIncomeListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCoachIncomeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting to this type relies on the view having come from item_coach_income_list.
    return (ItemCoachIncomeListBinding)ViewDataBinding.bind(component, view, R.layout.item_coach_income_list);
  }
}
