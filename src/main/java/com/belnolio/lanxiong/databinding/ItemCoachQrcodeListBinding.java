/*
 * Holds the single image view of a coach QR code list row, the poster, and offers static ways to
 * inflate the item_coach_qrcode_list layout or bind a view already inflated from it. Each overload
 * leads to one inflateInternal or bind call, and the shorter forms pass the default component.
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

import com.belnolio.lanxiong.R;

public abstract class ItemCoachQrcodeListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView posterImage;

  /**
   * Stores the poster view that the concrete subclass looked up.
   */
  public ItemCoachQrcodeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView posterImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.posterImage = posterImage;
  }

  @NonNull
  public static ItemCoachQrcodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCoachQrcodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, attachToRoot true adds the row to it at once; false only uses it for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCoachQrcodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned row must be added to a container by the caller.
    return (ItemCoachQrcodeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_coach_qrcode_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemCoachQrcodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemCoachQrcodeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_coach_qrcode_list, root, attachToRoot, component);
  }

  public static ItemCoachQrcodeListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCoachQrcodeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting to this type relies on the view having come from item_coach_qrcode_list.
    return (ItemCoachQrcodeListBinding)ViewDataBinding.bind(component, view, R.layout.item_coach_qrcode_list);
  }
}
