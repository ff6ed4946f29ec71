/*
 * Gives typed, final references to the views of the activity_vip_benefits layout, so callers need
 * not look each one up by id. A caller gets an instance from one of the static factories. The
 * inflate variants build a new view tree from R.layout.activity_vip_benefits, and the bind
 * variants attach to a tree that already exists. Every path ends in either inflateInternal or bind
 * from ViewDataBinding, with a component that defaults to DataBindingUtil.getDefaultComponent().
 * This abstract class only stores the views; a subclass supplies them through the constructor and
 * implements the rebinding hooks.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.android.baselib.ui.widget.conner.BackgroundLinearLayout;
import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.google.android.material.tabs.TabLayout;
import com.belnolio.lanxiong.R;

/**
 * Abstract, so instances come only from the static factories, which return whatever subclass the
 * data binding library has registered for this layout.
 */
public abstract class ActivityVipBenefitsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView wxImage;

  @NonNull
  public final ImageView zfbImage;

  @NonNull
  public final ImageView topBackImage;

  @NonNull
  public final BackgroundLinearLayout hbLayout;

  @NonNull
  public final LinearLayout wxLayout;

  @NonNull
  public final LinearLayout zfbLayout;

  @NonNull
  public final RelativeLayout yjLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView noHbText;

  @NonNull
  public final TextView selHbText;

  @NonNull
  public final BackgroundTextView unselHbText;

  @NonNull
  public final TextView vipxyText;

  @NonNull
  public final BackgroundTextView goPayText;

  @NonNull
  public final BackgroundTextView monthText;

  @NonNull
  public final BackgroundTextView monthSelectedText;

  @NonNull
  public final BackgroundTextView yjText;

  @NonNull
  public final BackgroundTextView yjSelectedText;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter names follow the layout's view ids while the fields use other names, and the pairing
   * is purely by position: imgBack goes to backImage and view goes to divider, so the argument
   * order must match the subclass call exactly.
   */
  public ActivityVipBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView imgWx, ImageView imgZfb, ImageView itemTopBack,
      BackgroundLinearLayout llHb, LinearLayout llyWx, LinearLayout llyZfb, RelativeLayout rlYj,
      TabLayout tabLayout, TextView tevNoHb, TextView tevSelHb, BackgroundTextView tevUnselHb,
      TextView tevVipxy, BackgroundTextView tvGoPay, BackgroundTextView tvMonth,
      BackgroundTextView tvMonthSelected, BackgroundTextView tvYj, BackgroundTextView tvYjSelected,
      View view, ViewPager2 viewPager) {
    // The superclass is initialised first, and _localFieldCount sizes its table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = imgBack;
    this.wxImage = imgWx;
    this.zfbImage = imgZfb;
    this.topBackImage = itemTopBack;
    this.hbLayout = llHb;
    this.wxLayout = llyWx;
    this.zfbLayout = llyZfb;
    this.yjLayout = rlYj;
    this.tabLayout = tabLayout;
    this.noHbText = tevNoHb;
    this.selHbText = tevSelHb;
    this.unselHbText = tevUnselHb;
    this.vipxyText = tevVipxy;
    this.goPayText = tvGoPay;
    this.monthText = tvMonth;
    this.monthSelectedText = tvMonthSelected;
    this.yjText = tvYj;
    this.yjSelectedText = tvYjSelected;
    this.divider = view;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityVipBenefitsBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container's layout parameters are applied; use
    // inflateLayoutWithRoot when a parent is at hand.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipBenefitsBinding inflateLayoutWithRoot(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the new tree is added to root; with attachToRoot
    // false, root only supplies layout parameters for it.
    return inflateLayoutWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipBenefitsBinding inflateLayoutWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal hands the layout id to DataBindingUtil, which inflates it and returns the
    // binding class registered for that id.
    return ViewDataBinding.<ActivityVipBenefitsBinding>inflateInternal(inflater, R.layout.activity_vip_benefits, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVipBenefitsBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
                                                                      @Nullable Object component) {
    // Same as the root variant with no parent and no attach, so both deprecated overloads share
    // one inflation path.
    return ViewDataBinding.<ActivityVipBenefitsBinding>inflateInternal(inflater, R.layout.activity_vip_benefits, null, false, component);
  }

  public static ActivityVipBenefitsBinding bindView(@NonNull View view) {
    // Wraps a tree that is already inflated, such as one set as the activity content, instead of
    // creating a new one.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipBenefitsBinding bindViewWithComponent(@NonNull View view,
                                                                 @Nullable Object component) {
    // The cast relies on the lookup for R.layout.activity_vip_benefits yielding a subclass of this
    // type.
    return (ActivityVipBenefitsBinding)bind(component, view, R.layout.activity_vip_benefits);
  }
}
