/*
 * Exposes the views of the activity_open_vip layout as typed final fields, one for each of the
 * slots 1 to 60 that ActivityOpenVipBindingImpl's id table fills. That subclass's constructor
 * casts each slot of its bindings array and passes it to the constructor here, so every field is
 * set once and never changes. The inflate overloads all end in ViewDataBinding.inflateInternal
 * with R.layout.activity_open_vip, and the bind overloads end in ViewDataBinding.bind with the
 * same resource. Overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * on.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.CircleImageView;
import com.android.baselib.ui.widget.conner.BackgroundLinearLayout;
import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.lanxiong.R;

public abstract class ActivityOpenVipBinding extends ViewDataBinding {
  /**
   * Filled from slot 52 of the subclass's bindings array, the slot that R.id.Y8 maps to; being
   * final, it keeps pointing at the view found when the binding was built.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDay1;

  @NonNull
  public final ImageView imgDay2;

  /**
   * A CircleImageView from the base library rather than a plain ImageView, filled from slot 13
   * (R.id.r9), so callers get that widget's own methods without a cast.
   */
  @NonNull
  public final CircleImageView imgHaed;

  @NonNull
  public final ImageView imgWx;

  /**
   * imgYj1 to imgYj7 take the odd slots 23 to 35, and tevYj1 to tevYj7 take the even slots 24 to
   * 36, so each image's slot is directly followed by the slot of the text view with the same
   * number.
   */
  @NonNull
  public final ImageView imgYj1;

  @NonNull
  public final ImageView imgYj2;

  @NonNull
  public final ImageView imgYj3;

  @NonNull
  public final ImageView imgYj4;

  @NonNull
  public final ImageView imgYj5;

  @NonNull
  public final ImageView imgYj6;

  @NonNull
  public final ImageView imgYj7;

  @NonNull
  public final ImageView imgZfb;

  @NonNull
  public final ImageView itemBack;

  @NonNull
  public final LinearLayout llyData;

  @NonNull
  public final LinearLayout llyDay;

  /**
   * A BackgroundLinearLayout filled from slot 48 (R.id.bp); the next two slots, 49 and 50, hold
   * tevUnselHb and tevSelHb.
   */
  @NonNull
  public final BackgroundLinearLayout llyHb;

  @NonNull
  public final LinearLayout llyItemYj;

  @NonNull
  public final LinearLayout llyWx;

  /**
   * Typed as RelativeLayout and filled from slot 17 (R.id.Wp); the subclass's cast must match the
   * view class in the layout, or building the binding throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llyYj;

  @NonNull
  public final LinearLayout llyZfb;

  @NonNull
  public final RelativeLayout rlyYj;

  @NonNull
  public final TextView tevAlltui;

  @NonNull
  public final TextView tevDay1;

  @NonNull
  public final TextView tevDay2;

  @NonNull
  public final TextView tevMonthType;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevNoHb;

  /**
   * A BackgroundTextView filled from the last slot, 60 (R.id.Ty).
   */
  @NonNull
  public final BackgroundTextView tevPay;

  @NonNull
  public final TextView tevPhone;

  @NonNull
  public final TextView tevRealPrice;

  @NonNull
  public final TextView tevSelHb;

  @NonNull
  public final TextView tevSubmitOriginalPrice;

  @NonNull
  public final TextView tevSubmitRealPrice;

  @NonNull
  public final BackgroundTextView tevUnselHb;

  @NonNull
  public final TextView tevVipxy;

  @NonNull
  public final TextView tevYj1;

  @NonNull
  public final TextView tevYj2;

  @NonNull
  public final TextView tevYj3;

  @NonNull
  public final TextView tevYj4;

  @NonNull
  public final TextView tevYj5;

  @NonNull
  public final TextView tevYj6;

  @NonNull
  public final TextView tevYj7;

  @NonNull
  public final TextView tevYjRealPrice;

  @NonNull
  public final TextView tevYjType;

  /**
   * Filled from slot 2 (R.id.MB); ActivityPreciseBinding maps the same id to its own topTitle but
   * types it as a plain View.
   */
  @NonNull
  public final RelativeLayout topTitle;

  @NonNull
  public final TextView tvForeverMoneySymbol;

  @NonNull
  public final TextView tvForeverSeparator;

  @NonNull
  public final TextView tvMonthMoneySymbol;

  @NonNull
  public final TextView tvMonthSeparator;

  /**
   * tvVfItem1 to tvVfItem8 take the consecutive slots 5 to 12, right after vfTest in slot 4.
   */
  @NonNull
  public final TextView tvVfItem1;

  @NonNull
  public final TextView tvVfItem2;

  @NonNull
  public final TextView tvVfItem3;

  @NonNull
  public final TextView tvVfItem4;

  @NonNull
  public final TextView tvVfItem5;

  @NonNull
  public final TextView tvVfItem6;

  @NonNull
  public final TextView tvVfItem7;

  @NonNull
  public final TextView tvVfItem8;

  @NonNull
  public final ViewFlipper vfTest;

  /**
   * A bare View filled from slot 1 (R.id.tE), the first slot after the root; the same id fills the
   * view field of ActivityPreciseBinding from its slot 2.
   */
  @NonNull
  public final View view;

  /**
   * The views must arrive in exactly this order. Many parameters share a type, so swapping two
   * TextViews would still compile but would wire the fields to the wrong views.
   */
  public ActivityOpenVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView imgDay1, ImageView imgDay2, CircleImageView imgHaed,
      ImageView imgWx, ImageView imgYj1, ImageView imgYj2, ImageView imgYj3, ImageView imgYj4,
      ImageView imgYj5, ImageView imgYj6, ImageView imgYj7, ImageView imgZfb, ImageView itemBack,
      LinearLayout llyData, LinearLayout llyDay, BackgroundLinearLayout llyHb,
      LinearLayout llyItemYj, LinearLayout llyWx, RelativeLayout llyYj, LinearLayout llyZfb,
      RelativeLayout rlyYj, TextView tevAlltui, TextView tevDay1, TextView tevDay2,
      TextView tevMonthType, TextView tevName, TextView tevNoHb,
      BackgroundTextView tevPay, TextView tevPhone, TextView tevRealPrice, TextView tevSelHb,
      TextView tevSubmitOriginalPrice, TextView tevSubmitRealPrice,
      BackgroundTextView tevUnselHb, TextView tevVipxy, TextView tevYj1, TextView tevYj2,
      TextView tevYj3, TextView tevYj4, TextView tevYj5, TextView tevYj6, TextView tevYj7,
      TextView tevYjRealPrice, TextView tevYjType, RelativeLayout topTitle,
      TextView tvForeverMoneySymbol, TextView tvForeverSeparator, TextView tvMonthMoneySymbol,
      TextView tvMonthSeparator, TextView tvVfItem1, TextView tvVfItem2, TextView tvVfItem3,
      TextView tvVfItem4, TextView tvVfItem5, TextView tvVfItem6, TextView tvVfItem7,
      TextView tvVfItem8, ViewFlipper vfTest, View view) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgDay1 = imgDay1;
    this.imgDay2 = imgDay2;
    this.imgHaed = imgHaed;
    this.imgWx = imgWx;
    this.imgYj1 = imgYj1;
    this.imgYj2 = imgYj2;
    this.imgYj3 = imgYj3;
    this.imgYj4 = imgYj4;
    this.imgYj5 = imgYj5;
    this.imgYj6 = imgYj6;
    this.imgYj7 = imgYj7;
    this.imgZfb = imgZfb;
    this.itemBack = itemBack;
    this.llyData = llyData;
    this.llyDay = llyDay;
    this.llyHb = llyHb;
    this.llyItemYj = llyItemYj;
    this.llyWx = llyWx;
    this.llyYj = llyYj;
    this.llyZfb = llyZfb;
    this.rlyYj = rlyYj;
    this.tevAlltui = tevAlltui;
    this.tevDay1 = tevDay1;
    this.tevDay2 = tevDay2;
    this.tevMonthType = tevMonthType;
    this.tevName = tevName;
    this.tevNoHb = tevNoHb;
    this.tevPay = tevPay;
    this.tevPhone = tevPhone;
    this.tevRealPrice = tevRealPrice;
    this.tevSelHb = tevSelHb;
    this.tevSubmitOriginalPrice = tevSubmitOriginalPrice;
    this.tevSubmitRealPrice = tevSubmitRealPrice;
    this.tevUnselHb = tevUnselHb;
    this.tevVipxy = tevVipxy;
    this.tevYj1 = tevYj1;
    this.tevYj2 = tevYj2;
    this.tevYj3 = tevYj3;
    this.tevYj4 = tevYj4;
    this.tevYj5 = tevYj5;
    this.tevYj6 = tevYj6;
    this.tevYj7 = tevYj7;
    this.tevYjRealPrice = tevYjRealPrice;
    this.tevYjType = tevYjType;
    this.topTitle = topTitle;
    this.tvForeverMoneySymbol = tvForeverMoneySymbol;
    this.tvForeverSeparator = tvForeverSeparator;
    this.tvMonthMoneySymbol = tvMonthMoneySymbol;
    this.tvMonthSeparator = tvMonthSeparator;
    this.tvVfItem1 = tvVfItem1;
    this.tvVfItem2 = tvVfItem2;
    this.tvVfItem3 = tvVfItem3;
    this.tvVfItem4 = tvVfItem4;
    this.tvVfItem5 = tvVfItem5;
    this.tvVfItem6 = tvVfItem6;
    this.tvVfItem7 = tvVfItem7;
    this.tvVfItem8 = tvVfItem8;
    this.vfTest = vfTest;
    this.view = view;
  }

  /**
   * Inflates with no parent and attachToRoot false through the two-argument overload, so no parent
   * layout params are applied to the root.
   */
  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root at once; with false, root only
   * supplies layout params and the caller must add the view.
   */
  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding built for this layout id, typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_open_vip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_open_vip, null, false, component);
  }

  /**
   * For a view already inflated from activity_open_vip, such as the content of an activity; the
   * default component is passed on.
   */
  public static ActivityOpenVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOpenVipBinding)bind(component, view, R.layout.activity_open_vip);
  }
}
