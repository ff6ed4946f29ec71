/*
 * Declares typed references to the eleven views of the activity_redpacke layout, plus static
 * factories that either inflate that layout or wrap a view already inflated from it. Each inflate
 * variant ends in inflateInternal with R.layout.activity_redpacke, and each bind variant ends in
 * bind with the same id. The result is cast to this type. Variants without a component argument
 * supply DataBindingUtil.getDefaultComponent(), so every path meets the same two base-class calls.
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
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.lanxiong.R;

public abstract class ActivityRedpackeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView topRightImage;

  @NonNull
  public final ImageView topBackImage;

  @NonNull
  public final TextView topRightText;

  @NonNull
  public final TextView topTitleText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as BackgroundTextView from com.android.baselib rather than a plain TextView, so the view
   * handed in for confirmButton must be of that class.
   */
  @NonNull
  public final BackgroundTextView confirmButton;

  @NonNull
  public final TextView fuhaoText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView unselectedText;

  @NonNull
  public final View contentView;

  /**
   * Fields are filled by position, not by name: tevUnsel becomes unselectedText and imageTopRight
   * becomes topRightImage. Six neighbouring parameters are TextViews, so swapping two arguments
   * still compiles and silently swaps the fields. _localFieldCount tells the base class how many
   * observed fields to track.
   */
  public ActivityRedpackeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageTopRight, ImageView itemTopBack, TextView itemTopRight, TextView itemTopTitle,
      RecyclerView mRecyclerView, BackgroundTextView tevConfirm, TextView tevFuhao,
      TextView tevMoney, TextView tevNumber, TextView tevUnsel, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topRightImage = imageTopRight;
    this.topBackImage = itemTopBack;
    this.topRightText = itemTopRight;
    this.topTitleText = itemTopTitle;
    // The RecyclerView arrives as a bare view; no adapter or layout manager is attached here.
    this.recyclerView = mRecyclerView;
    this.confirmButton = tevConfirm;
    this.fuhaoText = tevFuhao;
    this.moneyText = tevMoney;
    this.numberText = tevNumber;
    this.unselectedText = tevUnsel;
    this.contentView = view;
  }

  @NonNull
  public static ActivityRedpackeBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller decides where the returned
    // root goes.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRedpackeBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast relies on inflateInternal returning the binding the library registers for
    // R.layout.activity_redpacke; component may be null.
    return (ActivityRedpackeBinding)inflateInternal(inflater, R.layout.activity_redpacke, null, false, component);
  }

  @NonNull
  public static ActivityRedpackeBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root; with a
    // null root nothing is attached.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRedpackeBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityRedpackeBinding)inflateInternal(inflater, R.layout.activity_redpacke, root, attachToRoot, component);
  }

  public static ActivityRedpackeBinding bindView(@NonNull View view) {
    // For a view already inflated from activity_redpacke; bind uses the layout id to pick the
    // binding class, with the default component.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedpackeBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRedpackeBinding)bind(component, view, R.layout.activity_redpacke);
  }
}
