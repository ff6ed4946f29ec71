/*
 * Gives typed access to four views of the activity_code layout: a button, an edit field, a back
 * image and a divider view. It also offers static ways to inflate or bind that layout. Factories
 * without a component supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads, which call inflateInternal or bind with R.layout.activity_exchange_code. A concrete
 * subclass passes the views to the constructor, and each is kept in a final field.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundButton;
import com.android.baselib.ui.widget.conner.BackgroundEditText;
import com.belnolio.lanxiong.R;

public abstract class ActivityExchangeCodeBinding extends ViewDataBinding {
  @NonNull
  public final BackgroundButton exchangeButton;

  @NonNull
  public final BackgroundEditText exchangeCodeInput;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View dividerView;

  /**
   * A concrete subclass passes views in this order. Fields are set by the assignments below, not
   * by parameter names; for example, btnExchange becomes exchangeButton.
   */
  public ActivityExchangeCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundButton btnExchange, BackgroundEditText etExchangeCode, ImageView itemTopBack,
      View view) {
    // _localFieldCount sets how many observable fields the superclass tracks. The concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.exchangeButton = btnExchange;
    this.exchangeCodeInput = etExchangeCode;
    this.backButton = itemTopBack;
    this.dividerView = view;
  }

  @NonNull
  public static ActivityExchangeCodeBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExchangeCodeBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null component means inflateInternal binds without a custom DataBindingComponent.
    return ViewDataBinding.<ActivityExchangeCodeBinding>inflateInternal(inflater, R.layout.activity_exchange_code, null, false, component);
  }

  @NonNull
  public static ActivityExchangeCodeBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayoutAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExchangeCodeBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExchangeCodeBinding>inflateInternal(inflater, R.layout.activity_exchange_code, root, attachToRoot, component);
  }

  public static ActivityExchangeCodeBinding bindView(@NonNull View view) {
    // Wraps a view already inflated from this layout. The cast in bindViewWithComponent fails if
    // bind returns another binding type.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExchangeCodeBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityExchangeCodeBinding)bind(component, view, R.layout.activity_exchange_code);
  }
}
