/*
 * Holds typed references to the three views of fragment_coach_income_detail: a SmartRefreshLayout,
 * a RecyclerView and a TextView, so callers can reach them without id lookups. Instances come from
 * the static inflate and bind factories. These pass R.layout.fragment_coach_income_detail and a
 * component, by default DataBindingUtil.getDefaultComponent(), to ViewDataBinding. A subclass
 * fills the fields through the constructor.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belnolio.lanxiong.R;

public abstract class FragmentCoachIncomeDetailBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvIncome;

  @NonNull
  public final TextView tvNoData;

  public FragmentCoachIncomeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvIncome,
      TextView tvNoData) {
    // _localFieldCount passes straight up, and ViewDataBinding sizes its observed-field table from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvIncome = rvIncome;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static FragmentCoachIncomeDetailBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container's layout parameters are applied to the new root.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCoachIncomeDetailBinding inflateLayoutWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the tree is added to root; otherwise root only
    // supplies layout parameters.
    return inflateLayoutWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCoachIncomeDetailBinding inflateLayoutWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal asks DataBindingUtil to inflate the layout and return the binding class
    // registered for its id.
    return ViewDataBinding.<FragmentCoachIncomeDetailBinding>inflateInternal(inflater, R.layout.fragment_coach_income_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCoachIncomeDetailBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCoachIncomeDetailBinding>inflateInternal(inflater, R.layout.fragment_coach_income_detail, null, false, component);
  }

  public static FragmentCoachIncomeDetailBinding bindView(@NonNull View view) {
    // Wraps a tree that is already inflated rather than creating a new one.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoachIncomeDetailBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup for R.layout.fragment_coach_income_detail yielding a subclass
    // of this type.
    return (FragmentCoachIncomeDetailBinding)bind(component, view, R.layout.fragment_coach_income_detail);
  }
}
