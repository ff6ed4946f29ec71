/*
 * Typed binding for item_vip_benefits_ntgk that declares no views or variables of its own; the
 * Impl subclass holds all state.
 */
package com.belnolio.lanxiong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

/**
 * Binding for item_vip_benefits_ntgk, one benefit card included in fragment_vip_benefits; the fragment shows or hides
 * it by the include's id.
 */
public abstract class ItemVipBenefitsNtgkBinding extends ViewDataBinding {
  public ItemVipBenefitsNtgkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Resolves the binding by this layout's id with the default component, so the view must come
   * from item_vip_benefits_ntgk.
   */
  public static ItemVipBenefitsNtgkBinding bind(@NonNull View view) {
    return (ItemVipBenefitsNtgkBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_vip_benefits_ntgk);
  }
}
