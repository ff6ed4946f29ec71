/*
 * Declares typed handles to seven views of the activity_kemu_video_list layout: two ImageViews,
 * the root LinearLayout, a RecyclerView, two TextViews and a plain View. The static overloads
 * without a component substitute DataBindingUtil's default component. inflate then builds the
 * views from R.layout.activity_kemu_video_list through inflateInternal, and bind wraps a tree
 * already inflated from that layout. The constructor just stores the views its subclass finds.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belnolio.lanxiong.R;

public abstract class ActivityKemuVideoListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgKemu;

  @NonNull
  public final ImageView itemTopBack;

  @NonNull
  public final LinearLayout llyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView itemTitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View contentView;

  /**
   * Parameter names differ from the fields: mRecyclerView fills recyclerView, tevItemtitle fills
   * itemTitleView, tevTitle fills titleView and view fills contentView. Keep the argument order
   * when changing either side.
   */
  public ActivityKemuVideoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgKemu, ImageView itemTopBack, LinearLayout llyView,
      RecyclerView mRecyclerView, TextView tevItemtitle, TextView tevTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgKemu = imgKemu;
    this.itemTopBack = itemTopBack;
    this.llyView = llyView;
    this.recyclerView = mRecyclerView;
    this.itemTitleView = tevItemtitle;
    this.titleView = tevTitle;
    this.contentView = view;
  }

  @NonNull
  public static ActivityKemuVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityKemuVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKemuVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root lends only layout parameters.
    return ViewDataBinding.<ActivityKemuVideoListBinding>inflateInternal(inflater, R.layout.activity_kemu_video_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityKemuVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated root without parent layout parameters.
    return ViewDataBinding.<ActivityKemuVideoListBinding>inflateInternal(inflater, R.layout.activity_kemu_video_list, null, false, component);
  }

  public static ActivityKemuVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKemuVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_kemu_video_list.
    return (ActivityKemuVideoListBinding)bind(component, view, R.layout.activity_kemu_video_list);
  }
}
