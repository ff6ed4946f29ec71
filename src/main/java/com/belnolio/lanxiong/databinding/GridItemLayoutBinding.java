/*
 * Holds the three text views of a grid_item_layout cell, for the item, the position and the
 * question count, in final fields set once by the constructor. inflate builds a new cell tree from
 * the layout and bind wraps one already inflated, both through the default binding component.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

/**
 * Binding for grid_item_layout; each field is the view of the same name in snake case.
 */
public abstract class GridItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView questionCountText;

  /**
   * Arguments are taken by position: item, then position, then question count, the same order as
   * slots 1 to 3 in the subclass.
   */
  public GridItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemText, TextView positionText, TextView questionCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemText = itemText;
    this.positionText = positionText;
    this.questionCountText = questionCountText;
  }

  /**
   * Passing the parent as root with attachToRoot false still applies root's layout parameters, but
   * leaves adding the view to the caller.
   */
  @NonNull
  public static GridItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<GridItemLayoutBinding>inflateInternal(inflater, R.layout.grid_item_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static GridItemLayoutBinding bind(@NonNull View view) {
    return (GridItemLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.grid_item_layout);
  }
}
