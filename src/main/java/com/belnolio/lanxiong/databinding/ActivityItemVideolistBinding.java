/*
 * Declares typed handles to three views of the activity_item_videolist layout and the static ways
 * to obtain them. inflate builds the views from the layout resource, and bind wraps a view tree
 * that already exists. The overloads without a component fetch DataBindingUtil's default component
 * and forward it. Every path therefore ends in inflateInternal or the inherited bind with
 * R.layout.activity_item_videolist. The constructor only stores the views that its subclass finds
 * in the tree.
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

public abstract class ActivityItemVideolistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemTopBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View contentView;

  /**
   * Parameter names differ from the fields they fill: mRecyclerView lands in recyclerView and view
   * in contentView. Callers must keep the order ImageView, RecyclerView, View.
   */
  public ActivityItemVideolistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemTopBack, RecyclerView mRecyclerView, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTopBack = itemTopBack;
    this.recyclerView = mRecyclerView;
    this.contentView = view;
  }

  @NonNull
  public static ActivityItemVideolistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityItemVideolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityItemVideolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the new view is not added
    // to it.
    return ViewDataBinding.<ActivityItemVideolistBinding>inflateInternal(inflater, R.layout.activity_item_videolist, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityItemVideolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityItemVideolistBinding>inflateInternal(inflater, R.layout.activity_item_videolist, null, false, component);
  }

  public static ActivityItemVideolistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityItemVideolistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_item_videolist.
    return (ActivityItemVideolistBinding)bind(component, view, R.layout.activity_item_videolist);
  }
}
