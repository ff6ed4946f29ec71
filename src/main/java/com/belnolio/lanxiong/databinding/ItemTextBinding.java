/*
 * Binds the item_text layout to a single TextView and a bindable TextItem variable. setTextItem is
 * left to the subclass so that storing the item also schedules a rebind. getTextItem returns the
 * stored field. The bind and inflate methods forward the item_text layout id and a binding
 * component to ViewDataBinding and cast the result.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;
import com.belnolio.lanxiong.model.TextItem;

public abstract class ItemTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * This field is read at click time as well as during binding. Write it through setTextItem so
   * that the text is refreshed.
   */
  @Bindable
  public TextItem mTextItem;

  /**
   * Keeps the text view passed in by the subclass.
   */
  public ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = text;
  }

  /**
   * Implementations store the item, which may be null, and request a rebind.
   */
  public abstract void setTextItem(@Nullable TextItem textItem);

  @Nullable
  public TextItem getTextItem() {
    return mTextItem;
  }

  public static ItemTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view whose layout is item_text. The cast depends on that layout
    // id.
    return (ItemTextBinding)bind(component, view, R.layout.item_text);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component. root and attachToRoot keep their LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ItemTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_text, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root's XML layout parameters are not
    // applied.
    return (ItemTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_text, null, false, component);
  }
}
