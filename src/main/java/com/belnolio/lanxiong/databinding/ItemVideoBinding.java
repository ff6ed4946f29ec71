/*
 * Binds the item_video layout, exposing no view fields and only a bindable VideoListInfo variable.
 * The value is set through the abstract setVideoListInfo and read back through getVideoListInfo.
 * bind and inflate forward the item_video layout id and a binding component to ViewDataBinding and
 * cast what it returns.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;
import com.belnolio.lanxiong.model.VideoListInfo;

public abstract class ItemVideoBinding extends ViewDataBinding {
  /**
   * Holds the current VideoListInfo, which may be null.
   */
  @Bindable
  public VideoListInfo mVideoListInfo;

  /**
   * Only the common binding state is passed up, since no views are kept here.
   */
  public ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by a subclass. The argument may be null.
   */
  public abstract void setVideoListInfo(@Nullable VideoListInfo videoListInfo);

  @Nullable
  public VideoListInfo getVideoListInfo() {
    return mVideoListInfo;
  }

  public static ItemVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an item_video layout.
    return (ItemVideoBinding)bind(component, view, R.layout.item_video);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component before inflating. root and attachToRoot keep their
    // LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ItemVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root's XML layout parameters are not
    // applied.
    return (ItemVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_video, null, false, component);
  }
}
