/*
 * Exposes the two views that carry ids in the activity_launch layout, an ImageView and a
 * FrameLayout, as final fields, and offers static factories that either bind an existing view tree
 * or inflate the layout. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated WithComponent twin. That twin calls
 * ViewDataBinding.bind or inflateInternal with R.layout.activity_launch, which produce the
 * concrete subclass that fills the fields.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

public abstract class ActivityLaunchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final FrameLayout splashContainer;

  /**
   * Only stores the views it is given; the subclass decides which mapped view goes into which
   * parameter, so this parameter order must match the order of its super call.
   */
  public ActivityLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, FrameLayout splashContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.splashContainer = splashContainer;
  }

  /**
   * Binds to a view that was already inflated from activity_launch, using the default binding
   * component.
   */
  public static ActivityLaunchBinding createFromView(@NonNull View view) {
    return ((ActivityLaunchBinding)createFromViewWithComponent(view, DataBindingUtil.getDefaultComponent()));
  }

  @Deprecated
  public static ActivityLaunchBinding createFromViewWithComponent(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    return (ActivityLaunchBinding)ViewDataBinding.<ActivityLaunchBinding>bind(dataBindingComponent, view, R.layout.activity_launch);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityLaunchBinding createFromInflater(@NonNull LayoutInflater inflater) {
    return ((ActivityLaunchBinding)createFromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent()));
  }

  /**
   * With attach true the inflated root is added to container; with attach false a non-null
   * container only supplies layout parameters for the root.
   */
  @NonNull
  public static ActivityLaunchBinding createFromInflaterAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attach) {
    return (ActivityLaunchBinding)createFromInflaterAttachWithComponent(inflater, container, attach, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLaunchBinding createFromInflaterAttachWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attach,
      @Nullable Object dataBindingComponent) {
    return (ActivityLaunchBinding)ViewDataBinding.<ActivityLaunchBinding>inflateInternal(inflater, R.layout.activity_launch, container, attach, dataBindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityLaunchBinding createFromInflaterWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    return (ActivityLaunchBinding)ViewDataBinding.<ActivityLaunchBinding>inflateInternal(inflater, R.layout.activity_launch, null, false, dataBindingComponent);
  }
}
