/*
 * Holds seven views of activity_errorcollec and offers static ways to create or attach a binding.
 * The inflate and bind overloads without a component pass DataBindingUtil's default component on
 * to the deprecated overloads that take one. Those overloads call inflateInternal or
 * ViewDataBinding.bind with the layout id. The concrete subclass resolves each view by slot and
 * hands it to the constructor.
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

/**
 * The views of the 错题/收藏 entry page (activity_errorcollec): back, and one row with its count for
 * the wrong and one for the collected questions.
 */
public abstract class ActivityErrorcollecBinding extends ViewDataBinding {
  /**
   * Filled from the view with id item_top_back; field names do not follow the ids (errorLayout
   * comes from ll_error, errorCountText from tv_error_count).
   */
  @NonNull
  public final ImageView topBack;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorCountText;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final TextView collectCountText;

  @NonNull
  public final TextView errorClearText;

  @NonNull
  public final TextView collectClearText;

  /**
   * The views come in the same order as ActivityErrorcollecBindingImpl casts slots 1 to 7.
   */
  public ActivityErrorcollecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView topBack, LinearLayout errorLayout, TextView errorCountText,
      LinearLayout collectLayout, TextView collectCountText, TextView errorClearText,
      TextView collectClearText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBack = topBack;
    this.errorLayout = errorLayout;
    this.errorCountText = errorCountText;
    this.collectLayout = collectLayout;
    this.collectCountText = collectCountText;
    this.errorClearText = errorClearText;
    this.collectClearText = collectClearText;
  }

  @NonNull
  public static ActivityErrorcollecBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, the same as calling the four-argument form with null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityErrorcollecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityErrorcollecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only matters when root is not null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_errorcollec, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityErrorcollecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_errorcollec, null, false, component);
  }

  public static ActivityErrorcollecBinding bind(@NonNull View view) {
    // Passes the default component on to the deprecated bind overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityErrorcollecBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_errorcollec layout.
    return (ActivityErrorcollecBinding)bind(component, view, R.layout.activity_errorcollec);
  }
}
