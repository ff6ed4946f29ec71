/*
 * Binds the views of the item_sings_list layout to typed fields: four cover images, a container,
 * and size and title texts. Callers get an instance from bind on an existing view or from an
 * inflate overload. Each of these forwards the layout id and a binding component to
 * ViewDataBinding and casts the result. The overloads without a component use DataBindingUtil's
 * default, so only the deprecated ones let a caller pass their own.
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

import com.belnolio.lanxiong.R;

public abstract class ItemSingsListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage1;

  @NonNull
  public final ImageView coverImage2;

  @NonNull
  public final ImageView coverImage3;

  @NonNull
  public final ImageView coverImage4;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView titleText;

  /**
   * Receives the seven views the subclass has mapped and keeps them in final fields. The argument
   * order here, not the order in the layout, decides which view lands in which field.
   */
  public ItemSingsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCover1, ImageView imgCover2, ImageView imgCover3, ImageView imgCover4,
      LinearLayout layout, TextView tevSize, TextView tevTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage1 = imgCover1;
    this.coverImage2 = imgCover2;
    this.coverImage3 = imgCover3;
    this.coverImage4 = imgCover4;
    this.container = layout;
    this.sizeText = tevSize;
    this.titleText = tevTitle;
  }

  public static ItemSingsListBinding bind(@NonNull View view) {
    // Delegates with the default component, so it behaves exactly like the two-argument form
    // called with that component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSingsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an item_sings_list layout, because
    // ViewDataBinding chooses the binding class from the layout id.
    return (ItemSingsListBinding)bind(component, view, R.layout.item_sings_list);
  }

  @NonNull
  public static ItemSingsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSingsListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sings_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and no attaching.
    return (ItemSingsListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sings_list, null, false, component);
  }
}
