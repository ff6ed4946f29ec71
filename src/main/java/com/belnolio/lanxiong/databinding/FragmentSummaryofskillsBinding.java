/*
 * Exposes the named views of fragment_summaryofskills, two LinearLayouts, an ImageView, three
 * TextViews and a RecyclerView, as final fields that the constructor fills once. A caller gets an
 * instance either through inflate, which builds a new view tree from the layout, or through bind,
 * which wraps a tree already inflated from it. Both use DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.belnolio.lanxiong.R;

/**
 * Binding for fragment_summaryofskills; each field is the view of the same name in snake case.
 */
public abstract class FragmentSummaryofskillsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout noContentLayout;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView topTitleText;

  /**
   * Views arrive in slot order, background layout first and top title last. Each goes straight
   * into the field of the same name, with no null check.
   */
  public FragmentSummaryofskillsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backgroundLayout, ImageView imageView, TextView nameText, LinearLayout noContentLayout, TextView numberText, RecyclerView recyclerView, TextView topTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLayout = backgroundLayout;
    this.imageView = imageView;
    this.nameText = nameText;
    this.noContentLayout = noContentLayout;
    this.numberText = numberText;
    this.recyclerView = recyclerView;
    this.topTitleText = topTitleText;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentSummaryofskillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentSummaryofskillsBinding>inflateInternal(inflater, R.layout.fragment_summaryofskills, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSummaryofskillsBinding bind(@NonNull View view) {
    return (FragmentSummaryofskillsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_summaryofskills);
  }
}
