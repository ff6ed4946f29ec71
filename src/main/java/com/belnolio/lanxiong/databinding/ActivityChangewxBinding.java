/*
 * Declares the three view fields of activity_changewx, two TextViews and a plain View, with static
 * inflate and bind methods. Both methods pass the layout id and the default component to
 * ViewDataBinding, which builds the concrete binding.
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
 * Binding for activity_changewx; each field is the view of the same name in snake case.
 */
public abstract class ActivityChangewxBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeText;

  @NonNull
  public final View extraView;

  @NonNull
  public final TextView wxText;

  /**
   * The views come in field order; the superclass call records the root and the count of observed
   * fields.
   */
  public ActivityChangewxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changeText, View extraView, TextView wxText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeText = changeText;
    this.extraView = extraView;
    this.wxText = wxText;
  }

  @NonNull
  public static ActivityChangewxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityChangewxBinding>inflateInternal(inflater, R.layout.activity_changewx, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChangewxBinding bind(@NonNull View view) {
    // The cast needs view to be the root of an activity_changewx layout.
    return (ActivityChangewxBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_changewx);
  }
}
