/*
 * Binds the item_tablayout layout to an icon image, a label text and a bindable TabInfo variable.
 * The variable is written through the abstract setTabInfo, which the subclass implements so that
 * it also flags a rebind. getTabInfo simply returns the field. Instances come from bind or
 * inflate, which forward the layout id and a binding component to ViewDataBinding and cast the
 * result.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;
import com.belnolio.lanxiong.model.TabInfo;

public abstract class ItemTablayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Holds the last TabInfo set. Assign it through setTabInfo: a direct write does not mark the
   * binding dirty, so the label would keep its old text.
   */
  @Bindable
  public TabInfo mTabInfo;

  /**
   * Keeps the icon and label views handed in by the subclass.
   */
  public ItemTablayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageview, TextView textview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = imageview;
    this.label = textview;
  }

  /**
   * Subclasses store the value, which may be null, and schedule a rebind.
   */
  public abstract void setTabInfo(@Nullable TabInfo tabInfo);

  @Nullable
  public TabInfo getTabInfo() {
    return mTabInfo;
  }

  public static ItemTablayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTablayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that is already the root of an item_tablayout layout. The
    // cast depends on that layout id.
    return (ItemTablayoutBinding)bind(component, view, R.layout.item_tablayout);
  }

  @NonNull
  public static ItemTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTablayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component. root and attachToRoot keep their LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTablayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_tablayout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the view is returned detached and its XML layout
    // parameters are not applied.
    return (ItemTablayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_tablayout, null, false, component);
  }
}
