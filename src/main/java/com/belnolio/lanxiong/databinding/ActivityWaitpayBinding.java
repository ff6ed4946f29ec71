/*
 * Gives typed access to the activity_waitpay layout and holds twenty views as public final fields.
 * These are images, two kinds of linear layout, text views, two BackgroundTextView buttons and a
 * plain View. The constructor receives the views from a subclass in a fixed positional order and
 * copies each into a field whose name often differs from its parameter. The static bind and
 * inflate overloads resolve through the data binding library with R.layout.activity_waitpay, use
 * the default component when none is passed and cast the result to this type.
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

import com.android.baselib.ui.widget.conner.BackgroundLinearLayout;
import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.lanxiong.R;

public abstract class ActivityWaitpayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final ImageView imgWx;

  @NonNull
  public final ImageView imgZfb;

  @NonNull
  public final ImageView itemTopBack;

  /**
   * Set from the constructor parameter lly1.
   */
  @NonNull
  public final BackgroundLinearLayout balanceLayout;

  /**
   * Set from the constructor parameter llyHb.
   */
  @NonNull
  public final BackgroundLinearLayout hbLayout;

  /**
   * Set from llyWx; zfbLayout below is set from llyZfb.
   */
  @NonNull
  public final LinearLayout wxLayout;

  @NonNull
  public final LinearLayout zfbLayout;

  /**
   * Set from tevNoHb, while selectedHbText and unselectedHbButton come from tevSelHb and
   * tevUnselHb.
   */
  @NonNull
  public final TextView noHbText;

  /**
   * A BackgroundTextView, not a plain TextView, set from tevPay.
   */
  @NonNull
  public final BackgroundTextView payButton;

  @NonNull
  public final TextView selectedHbText;

  @NonNull
  public final TextView sjjText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final BackgroundTextView unselectedHbButton;

  @NonNull
  public final TextView vipMessageText;

  /**
   * Set from tevVipMessage1 and is a separate view from vipMessageText.
   */
  @NonNull
  public final TextView vipMessageText1;

  @NonNull
  public final TextView yhjText;

  @NonNull
  public final TextView yjText;

  /**
   * Set from the constructor parameter view.
   */
  @NonNull
  public final View contentView;

  /**
   * The twenty views are matched purely by position, and many share a type: five ImageViews, eight
   * TextViews, two of each layout type and two BackgroundTextViews. Passing two of them in the
   * wrong order still compiles but assigns the wrong view to a field.
   */
  public ActivityWaitpayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView imgVip, ImageView imgWx, ImageView imgZfb, ImageView itemTopBack,
      BackgroundLinearLayout lly1, BackgroundLinearLayout llyHb,
      LinearLayout llyWx, LinearLayout llyZfb, TextView tevNoHb, BackgroundTextView tevPay,
      TextView tevSelHb, TextView tevSjj, TextView tevTime,
      BackgroundTextView tevUnselHb, TextView tevVipMessage, TextView tevVipMessage1,
      TextView tevYhj, TextView tevYj, View view) {
    // _localFieldCount goes to ViewDataBinding unchanged; the fields below are set only after the
    // parent constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgVip = imgVip;
    this.imgWx = imgWx;
    this.imgZfb = imgZfb;
    this.itemTopBack = itemTopBack;
    // Parameter names and field names differ from here on, so a rename must keep this one-to-one
    // mapping intact.
    this.balanceLayout = lly1;
    this.hbLayout = llyHb;
    this.wxLayout = llyWx;
    this.zfbLayout = llyZfb;
    this.noHbText = tevNoHb;
    this.payButton = tevPay;
    this.selectedHbText = tevSelHb;
    this.sjjText = tevSjj;
    this.timeText = tevTime;
    this.unselectedHbButton = tevUnselHb;
    this.vipMessageText = tevVipMessage;
    this.vipMessageText1 = tevVipMessage1;
    this.yhjText = tevYhj;
    this.yjText = tevYj;
    // The last parameter, view, is stored as contentView; it is typed only as View.
    this.contentView = view;
  }

  public static ActivityWaitpayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWaitpayBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class by layout id, so the cast holds only for views
    // inflated from activity_waitpay.
    return (ActivityWaitpayBinding)bind(component, view, R.layout.activity_waitpay);
  }

  @NonNull
  public static ActivityWaitpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWaitpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWaitpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout params and the returned view stays
    // detached.
    return (ActivityWaitpayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_waitpay, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWaitpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout params are derived for the inflated root.
    return (ActivityWaitpayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_waitpay, null, false, component);
  }
}
