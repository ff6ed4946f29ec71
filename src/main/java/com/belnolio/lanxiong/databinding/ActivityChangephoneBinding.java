/*
 * Declares the three view fields of the activity_changephone layout and two ways to get them.
 * inflate builds the view tree and its binding in one step through inflateInternal, while bind
 * wraps a view that is already inflated. Both use the default DataBindingComponent, and a concrete
 * subclass supplies the views to the constructor.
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
 * Binding for activity_changephone; each field is the view of the same name in snake case.
 */
public abstract class ActivityChangephoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeText;

  @NonNull
  public final View extraView;

  @NonNull
  public final TextView phoneText;

  /**
   * _localFieldCount is the number of observed fields; ActivityChangephoneBindingImpl passes 0.
   */
  public ActivityChangephoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changeText, View extraView, TextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeText = changeText;
    this.extraView = extraView;
    this.phoneText = phoneText;
  }

  @NonNull
  public static ActivityChangephoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityChangephoneBinding>inflateInternal(inflater, R.layout.activity_changephone, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChangephoneBinding bind(@NonNull View view) {
    // The cast holds only when view is the root of an activity_changephone layout.
    return (ActivityChangephoneBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_changephone);
  }
}
