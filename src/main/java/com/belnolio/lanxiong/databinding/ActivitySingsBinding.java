/*
 * Typed access to the activity_sings layout: a RecyclerView and two plain Views, held in final
 * fields. The inflate overloads call ViewDataBinding.inflateInternal with R.layout.activity_sings,
 * and the bind overloads cast ViewDataBinding.bind on an already inflated view. Overloads without
 * a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belnolio.lanxiong.R;

public abstract class ActivitySingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View topTitle;

  @NonNull
  public final View view;

  /**
   * The RecyclerView parameter is named mRecyclerView but is stored in recyclerView. The two plain
   * View parameters share a type, so their order (topTitle, then view) decides which field each
   * view lands in.
   */
  public ActivitySingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mRecyclerView, View topTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = mRecyclerView;
    this.topTitle = topTitle;
    this.view = view;
  }

  @NonNull
  public static ActivitySingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent, detached result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false means the caller attaches the root.
    return ViewDataBinding.<ActivitySingsBinding>inflateInternal(inflater, R.layout.activity_sings, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated view joins root only when root is non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySingsBinding>inflateInternal(inflater, R.layout.activity_sings, root, attachToRoot, bindingComponent);
  }

  public static ActivitySingsBinding bind(@NonNull View view) {
    // For an existing view from activity_sings, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from R.layout.activity_sings.
    return (ActivitySingsBinding)bind(bindingComponent, view, R.layout.activity_sings);
  }
}
