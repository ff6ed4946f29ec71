/*
 * Keeps the content text, image and title text views of fragment_sins_detalis in final fields set
 * once by the constructor. inflate builds a new tree from that layout and bind wraps an existing
 * one, both with the default binding component. Each returns this abstract type, while the
 * concrete class is picked by the layout id.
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

import com.belnolio.lanxiong.R;

/**
 * Binding for fragment_sins_detalis; each field is the view of the same name in snake case.
 */
public abstract class FragmentSinsDetalisBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are taken by position: content, then image, then title, matching slots 1 to 3 of the
   * subclass.
   */
  public FragmentSinsDetalisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, ImageView imageView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentSinsDetalisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentSinsDetalisBinding>inflateInternal(inflater, R.layout.fragment_sins_detalis, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSinsDetalisBinding bind(@NonNull View view) {
    return (FragmentSinsDetalisBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sins_detalis);
  }
}
