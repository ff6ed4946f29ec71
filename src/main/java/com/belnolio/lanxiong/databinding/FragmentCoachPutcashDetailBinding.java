/*
 * Holds typed references to the three views of fragment_coach_putcash_detail: a
 * SmartRefreshLayout, a RecyclerView and a TextView. Callers reach them without id lookups.
 * Instances come from the static inflate and bind factories, which pass
 * R.layout.fragment_coach_putcash_detail and a component, by default
 * DataBindingUtil.getDefaultComponent(), to ViewDataBinding. A subclass supplies the views through
 * the constructor.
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

public abstract class FragmentCoachPutcashDetailBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvIncome;

  @NonNull
  public final TextView tvNoData;

  public FragmentCoachPutcashDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvIncome,
      TextView tvNoData) {
    // _localFieldCount is forwarded, and ViewDataBinding sizes its table of observed fields from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvIncome = rvIncome;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static FragmentCoachPutcashDetailBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container's layout parameters reach the inflated root.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCoachPutcashDetailBinding inflateLayoutWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true receives the new tree; with attachToRoot false, root
    // only provides layout parameters.
    return inflateLayoutWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCoachPutcashDetailBinding inflateLayoutWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // DataBindingUtil inflates the layout and returns the binding class registered for its id.
    return ViewDataBinding.<FragmentCoachPutcashDetailBinding>inflateInternal(inflater, R.layout.fragment_coach_putcash_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCoachPutcashDetailBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCoachPutcashDetailBinding>inflateInternal(inflater, R.layout.fragment_coach_putcash_detail, null, false, component);
  }

  public static FragmentCoachPutcashDetailBinding bindView(@NonNull View view) {
    // Attaches to an existing tree instead of inflating a new one.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoachPutcashDetailBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup for R.layout.fragment_coach_putcash_detail yielding a subclass
    // of this type.
    return (FragmentCoachPutcashDetailBinding)bind(component, view, R.layout.fragment_coach_putcash_detail);
  }
}
