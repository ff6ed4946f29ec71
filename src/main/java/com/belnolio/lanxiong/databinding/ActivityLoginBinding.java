/*
 * Exposes the nine views that carry ids in the activity_login layout, two EditTexts, two
 * ImageViews, three TextViews, a BackgroundTextView and a plain View, as final fields. Static
 * factories either bind an existing tree or inflate R.layout.activity_login. The ones without a
 * component argument pass DataBindingUtil.getDefaultComponent() to their deprecated WithComponent
 * twins, which call ViewDataBinding.bind or inflateInternal to get the concrete subclass.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.lanxiong.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * An EditText, so its typed text is read straight from this field.
   */
  @NonNull
  public final EditText accountET;

  @NonNull
  public final EditText codeET;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ImageView itemTopBack;

  @NonNull
  public final TextView smsTV;

  /**
   * Typed as the base library's BackgroundTextView rather than a platform TextView.
   */
  @NonNull
  public final BackgroundTextView tevLogin;

  @NonNull
  public final TextView tevYhxy;

  @NonNull
  public final TextView tevYsxy;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Stores the views in the order the subclass passes them; that super call must list its casts in
   * this parameter order.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountET, EditText codeET, ImageView imgSelect, ImageView itemTopBack,
      TextView smsTV, BackgroundTextView tevLogin, TextView tevYhxy, TextView tevYsxy, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountET = accountET;
    this.codeET = codeET;
    this.imgSelect = imgSelect;
    this.itemTopBack = itemTopBack;
    this.smsTV = smsTV;
    this.tevLogin = tevLogin;
    this.tevYhxy = tevYhxy;
    this.tevYsxy = tevYsxy;
    this.view = view;
  }

  /**
   * Binds to a view already inflated from activity_login, using the default binding component.
   */
  public static ActivityLoginBinding createFromView(@NonNull View view) {
    return ((ActivityLoginBinding)createFromViewWithComponent(view, DataBindingUtil.getDefaultComponent()));
  }

  @Deprecated
  public static ActivityLoginBinding createFromViewWithComponent(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    return (ActivityLoginBinding)ViewDataBinding.<ActivityLoginBinding>bind(dataBindingComponent, view, R.layout.activity_login);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static ActivityLoginBinding createFromInflater(@NonNull LayoutInflater inflater) {
    return ((ActivityLoginBinding)createFromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent()));
  }

  /**
   * With attach true the root is added to container; with attach false a non-null container only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityLoginBinding createFromInflaterAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attach) {
    return (ActivityLoginBinding)createFromInflaterAttachWithComponent(inflater, container, attach, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding createFromInflaterAttachWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attach,
      @Nullable Object dataBindingComponent) {
    // Both inflation paths end in inflateInternal with R.layout.activity_login; only the parent
    // and the attach flag differ.
    return (ActivityLoginBinding)ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, container, attach, dataBindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding createFromInflaterWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    return (ActivityLoginBinding)ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, dataBindingComponent);
  }
}
