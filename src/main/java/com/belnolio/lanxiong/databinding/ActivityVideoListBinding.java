/*
 * Gives typed access to the activity_video_list layout and exposes a back ImageView, a
 * RecyclerView and a plain View as public final fields. A subclass locates those views and passes
 * them to the constructor in a fixed order, where they are stored unchanged. Every bind and
 * inflate overload ends in the data binding library with R.layout.activity_video_list. The
 * overloads use DataBindingUtil's default component when the caller supplies none, and the result
 * is cast to this type.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belnolio.lanxiong.R;

public abstract class ActivityVideoListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemTopBack;

  /**
   * Filled from the constructor parameter mRecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the constructor parameter view.
   */
  @NonNull
  public final View contentView;

  /**
   * Positional order is ImageView, RecyclerView, View; a subclass must pass its bindings slots in
   * exactly this order.
   */
  public ActivityVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemTopBack, RecyclerView mRecyclerView, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTopBack = itemTopBack;
    this.recyclerView = mRecyclerView;
    this.contentView = view;
  }

  public static ActivityVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding class selection is keyed by layout id, so the cast holds only for a view inflated
    // from activity_video_list.
    return (ActivityVideoListBinding)bind(component, view, R.layout.activity_video_list);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityVideoListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout params come from a container.
    return (ActivityVideoListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_list, null, false, component);
  }
}
