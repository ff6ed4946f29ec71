/*
 * Exposes the fragment_vip_benefits layout as typed fields. Six of the seven fields hold objects
 * of other binding classes rather than views, and the remaining one is a LinearLayout. Through
 * those nested objects a caller reaches the views of each part, for example via llBgbt's own
 * fields. Instances come from the static inflate and bind factories. These pass
 * R.layout.fragment_vip_benefits and a component, defaulting to
 * DataBindingUtil.getDefaultComponent(), to ViewDataBinding.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

public abstract class FragmentVipBenefitsBinding extends ViewDataBinding {
  /**
   * Holds a whole child binding, so its views are reached through that object's fields rather than
   * directly from this class.
   */
  @NonNull
  public final ItemVipBenefitsBgbtBinding llBgbt;

  @NonNull
  public final ItemVipBenefitsKqmjBinding llKqmj;

  @NonNull
  public final ItemVipBenefitsNtgkBinding llNtgk;

  @NonNull
  public final ItemVipBenefitsSimplify500Binding llSimplify500;

  @NonNull
  public final ItemVipBenefitsSjscBinding llSjsc;

  /**
   * The only field here that is a plain view rather than another binding.
   */
  @NonNull
  public final LinearLayout llVipBenefits;

  @NonNull
  public final ItemVipBenefitsZskcmnBinding llZskcmn;

  public FragmentVipBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemVipBenefitsBgbtBinding llBgbt, ItemVipBenefitsKqmjBinding llKqmj,
      ItemVipBenefitsNtgkBinding llNtgk, ItemVipBenefitsSimplify500Binding llSimplify500,
      ItemVipBenefitsSjscBinding llSjsc, LinearLayout llVipBenefits,
      ItemVipBenefitsZskcmnBinding llZskcmn) {
    // _localFieldCount goes to ViewDataBinding, which sizes its observed-field table from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.llBgbt = llBgbt;
    this.llKqmj = llKqmj;
    this.llNtgk = llNtgk;
    this.llSimplify500 = llSimplify500;
    this.llSjsc = llSjsc;
    this.llVipBenefits = llVipBenefits;
    this.llZskcmn = llZskcmn;
  }

  @NonNull
  public static FragmentVipBenefitsBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container's layout parameters are applied.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVipBenefitsBinding inflateLayoutWithRoot(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the tree is added to root; otherwise root only
    // lends layout parameters.
    return inflateLayoutWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVipBenefitsBinding inflateLayoutWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal asks DataBindingUtil to inflate R.layout.fragment_vip_benefits and return
    // the binding class registered for it.
    return ViewDataBinding.<FragmentVipBenefitsBinding>inflateInternal(inflater, R.layout.fragment_vip_benefits, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVipBenefitsBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentVipBenefitsBinding>inflateInternal(inflater, R.layout.fragment_vip_benefits, null, false, component);
  }

  public static FragmentVipBenefitsBinding bindView(@NonNull View view) {
    // Wraps an existing tree instead of inflating a new one.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipBenefitsBinding bindViewWithComponent(@NonNull View view,
                                                                 @Nullable Object component) {
    // The cast relies on the lookup for R.layout.fragment_vip_benefits yielding a subclass of this
    // type.
    return (FragmentVipBenefitsBinding)bind(component, view, R.layout.fragment_vip_benefits);
  }
}
