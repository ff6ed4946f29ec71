/*
 * Gives typed access to an ExpandableListView and a LinearLayout from fragment_testsitepractice,
 * both set once in the constructor. inflate creates a new tree from the layout and bind wraps an
 * existing one. Both go through ViewDataBinding with the default binding component, so the
 * returned object is whatever concrete class the layout id maps to.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

/**
 * Binding for fragment_testsitepractice; each field is the view of the same name in snake case.
 */
public abstract class FragmentTestsitepracticeBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView listView;

  @NonNull
  public final LinearLayout noContentLayout;

  /**
   * The list view comes first and the layout second, matching slots 1 and 2 of the subclass.
   */
  public FragmentTestsitepracticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableListView listView, LinearLayout noContentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.noContentLayout = noContentLayout;
  }

  @NonNull
  public static FragmentTestsitepracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentTestsitepracticeBinding>inflateInternal(inflater, R.layout.fragment_testsitepractice, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTestsitepracticeBinding bind(@NonNull View view) {
    return (FragmentTestsitepracticeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_testsitepractice);
  }
}
