/*
 * Binds the views of the item_sings_itemlist layout to typed fields: a cover image, a container
 * and a title text. The static bind and inflate methods pass the layout id and a binding component
 * to ViewDataBinding, which builds the concrete subclass, and the result is returned through a
 * cast. The overloads without a component fill in DataBindingUtil's default component.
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

public abstract class ItemSingsItemlistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  /**
   * Takes the three views the subclass has already located and keeps them in final fields.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ItemSingsItemlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCover1, LinearLayout layout, TextView tevTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = imgCover1;
    this.container = layout;
    this.titleText = tevTitle;
  }

  public static ItemSingsItemlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSingsItemlistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of an item_sings_itemlist layout, because
    // ViewDataBinding picks the binding class from that layout id.
    return (ItemSingsItemlistBinding)bind(component, view, R.layout.item_sings_itemlist);
  }

  @NonNull
  public static ItemSingsItemlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSingsItemlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSingsItemlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSingsItemlistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sings_itemlist, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSingsItemlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent. The root's XML layout parameters are therefore not resolved against
    // a container, and nothing is attached.
    return (ItemSingsItemlistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sings_itemlist, null, false, component);
  }
}
