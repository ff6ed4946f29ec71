/*
 * Gives typed access to the item_layoutselect layout: a LinearLayout container, an ImageView and a
 * TextView. No variables are declared, so the fields serve as plain view references. Static
 * inflate overloads wrap ViewDataBinding.inflateInternal and bind overloads wrap
 * ViewDataBinding.bind, using DataBindingUtil's default component when none is passed.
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

public abstract class ItemLayoutselectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llyContext;

  @NonNull
  public final TextView tevString;

  /**
   * _localFieldCount is handed to the superclass to size its observed-field slots; the views come
   * already located by the subclass.
   */
  public ItemLayoutselectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, LinearLayout llyContext, TextView tevString) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.llyContext = llyContext;
    this.tevString = tevString;
  }

  @NonNull
  public static ItemLayoutselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLayoutselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent means the root's layout params are not resolved against a container.
    return ViewDataBinding.<ItemLayoutselectBinding>inflateInternal(inflater, R.layout.item_layoutselect, null, false, _bindingComponent);
  }

  @NonNull
  public static ItemLayoutselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLayoutselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    // attachToParent true adds the root to parent right away; false uses parent only for its
    // layout params.
    return ViewDataBinding.<ItemLayoutselectBinding>inflateInternal(inflater, R.layout.item_layoutselect, parent, attachToParent, _bindingComponent);
  }

  public static ItemLayoutselectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutselectBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Wraps a view already inflated from item_layoutselect.
    return (ItemLayoutselectBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.item_layoutselect);
  }
}
