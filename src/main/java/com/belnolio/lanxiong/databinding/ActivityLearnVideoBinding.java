/*
 * Exposes the back image, the VideoPlayer and the divider view of the activity_learn_video layout,
 * plus static factories. Each overload without a component supplies
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one. That
 * overload inflates the layout with inflateInternal or binds an existing view with bind. A
 * concrete subclass gives the constructor its views, and they stay fixed in final fields.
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

import com.android.iplayer.widget.VideoPlayer;
import com.belnolio.lanxiong.R;

public abstract class ActivityLearnVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final VideoPlayer videoPlayer;

  @NonNull
  public final View dividerView;

  /**
   * Views arrive in this positional order from a concrete subclass. itemTopBack is stored as
   * backButton and view as dividerView.
   */
  public ActivityLearnVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemTopBack, VideoPlayer videoPlayer, View view) {
    // The subclass passes 0 for _localFieldCount, so the superclass tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = itemTopBack;
    this.videoPlayer = videoPlayer;
    this.dividerView = view;
  }

  @NonNull
  public static ActivityLearnVideoBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLearnVideoBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_learn_video and returns its binding. A null
    // component means no custom DataBindingComponent.
    return ViewDataBinding.<ActivityLearnVideoBinding>inflateInternal(inflater, R.layout.activity_learn_video, null, false, component);
  }

  @NonNull
  public static ActivityLearnVideoBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the view is added to root. Otherwise root only supplies layout
    // parameters.
    return inflateLayoutAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLearnVideoBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLearnVideoBinding>inflateInternal(inflater, R.layout.activity_learn_video, root, attachToRoot, component);
  }

  public static ActivityLearnVideoBinding bindView(@NonNull View view) {
    // Binds a view already inflated from this layout. The cast in bindViewWithComponent fails if
    // bind returns another binding type.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLearnVideoBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityLearnVideoBinding)bind(component, view, R.layout.activity_learn_video);
  }
}
