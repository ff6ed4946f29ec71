/*
 * Gives typed access to the single TextView of the item_layouttrue1 layout, and static factories
 * that inflate that layout or wrap a view already inflated from it. The one-argument factories
 * fill in DataBindingUtil's default component and forward to the deprecated overloads. Those
 * overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id.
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

public abstract class ItemLayouttrue1Binding extends ViewDataBinding {
  @NonNull
  public final TextView tevString;

  public ItemLayouttrue1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tevString) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tevString = tevString;
  }

  @NonNull
  public static ItemLayouttrue1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLayouttrue1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent means the root's layout params are not resolved against a container.
    return ViewDataBinding.<ItemLayouttrue1Binding>inflateInternal(inflater, R.layout.item_layouttrue1, null, false, _bindingComponent);
  }

  @NonNull
  public static ItemLayouttrue1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLayouttrue1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    // attachToParent true adds the root to parent right away; false uses parent only for its
    // layout params.
    return ViewDataBinding.<ItemLayouttrue1Binding>inflateInternal(inflater, R.layout.item_layouttrue1, parent, attachToParent, _bindingComponent);
  }

  public static ItemLayouttrue1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayouttrue1Binding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // ViewDataBinding.bind receives this layout id, so the view is bound as item_layouttrue1.
    return (ItemLayouttrue1Binding)ViewDataBinding.bind(_bindingComponent, view, R.layout.item_layouttrue1);
  }
}
