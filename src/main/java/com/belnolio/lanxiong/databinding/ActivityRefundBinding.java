/*
 * Holds typed references to the four views of the activity_refund layout and offers static ways to
 * inflate it or wrap an existing view of it. Every inflate variant ends in inflateInternal and
 * every bind variant in bind, both keyed by R.layout.activity_refund. The result is cast to this
 * type, and variants without a component use DataBindingUtil.getDefaultComponent().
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

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.lanxiong.R;

public abstract class ActivityRefundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView topBackImage;

  @NonNull
  public final TextView applicationRecordingText;

  /**
   * logoText is a BackgroundTextView from com.android.baselib, not a plain TextView, so the view
   * passed for it must be that class.
   */
  @NonNull
  public final BackgroundTextView logoText;

  @NonNull
  public final View contentView;

  /**
   * Assignment is positional, not by name (tevlogo becomes logoText, tevApplicationRecording
   * becomes applicationRecordingText). Callers must pass views in exactly this order.
   */
  public ActivityRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemTopBack, TextView tevApplicationRecording, BackgroundTextView tevlogo,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBackImage = itemTopBack;
    this.applicationRecordingText = tevApplicationRecording;
    this.logoText = tevlogo;
    this.contentView = view;
  }

  @NonNull
  public static ActivityRefundBinding inflateView(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent and attachToRoot false.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRefundBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityRefundBinding)inflateInternal(inflater, R.layout.activity_refund, null, false, component);
  }

  @NonNull
  public static ActivityRefundBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root before the
    // binding is returned.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRefundBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityRefundBinding)inflateInternal(inflater, R.layout.activity_refund, root, attachToRoot, component);
  }

  public static ActivityRefundBinding bindView(@NonNull View view) {
    // Binds a view already inflated from activity_refund, using the default component.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefundBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRefundBinding)bind(component, view, R.layout.activity_refund);
  }
}
