/*
 * Gives typed access to the activity_video_play layout and exposes two ImageViews for the
 * background and replay, a title TextView, a title back ImageView and a VideoPlayer as public
 * final fields. The constructor stores the views a subclass passes in, matched purely by position.
 * The bind and inflate overloads route through the data binding library with
 * R.layout.activity_video_play. They fall back to DataBindingUtil's default component when none is
 * given and cast the result to this type.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.iplayer.widget.VideoPlayer;
import com.belnolio.lanxiong.R;

public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView imgReplay;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  /**
   * The VideoPlayer widget is a library view type; this class only holds the reference and does
   * not configure it.
   */
  @NonNull
  public final VideoPlayer videoPlayer;

  /**
   * Three parameters share the ImageView type, so backgroundImage, imgReplay and titleBack depend
   * on argument order alone; swapping them compiles but would bind the wrong view.
   */
  public ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, ImageView imgReplay, TextView title, ImageView titleBack,
      VideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.imgReplay = imgReplay;
    this.title = title;
    this.titleBack = titleBack;
    this.videoPlayer = videoPlayer;
  }

  public static ActivityVideoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the layout id, so this cast holds only for
    // activity_video_play views.
    return (ActivityVideoPlayBinding)bind(component, view, R.layout.activity_video_play);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only contributes layout params when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityVideoPlayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_play, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated root without parent-derived layout params.
    return (ActivityVideoPlayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_play, null, false, component);
  }
}
