/*
 * Gives typed access to a RecyclerView and two plain views of activity_item_sings, with the
 * constructor setting each final field once. Instances come from either inflate overload, which
 * builds a new tree, or from bind, which wraps a tree already inflated from that layout. All three
 * go through the default binding component.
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

/**
 * Binding for activity_item_sings; recyclerView comes from id mRecyclerView and bottomView from
 * id view.
 */
public abstract class ActivityItemSingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View topView;

  @NonNull
  public final View bottomView;

  /**
   * Parameter names differ from field names: mRecyclerView goes into recyclerView and view goes
   * into bottomView, so argument order decides which view fills which field.
   */
  public ActivityItemSingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mRecyclerView, View topView, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = mRecyclerView;
    this.topView = topView;
    this.bottomView = view;
  }

  @NonNull
  public static ActivityItemSingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityItemSingsBinding>inflateInternal(inflater, R.layout.activity_item_sings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityItemSingsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityItemSingsBinding>inflateInternal(inflater, R.layout.activity_item_sings, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityItemSingsBinding bind(@NonNull View view) {
    return (ActivityItemSingsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_item_sings);
  }
}
