/*
 * Holds the feedback screen's bottom view, text input and two text views as final fields that the
 * constructor sets once. It gives two entry points: inflate creates a fresh view tree from
 * activity_feedback, while bind wraps a tree that is already inflated. Both routes use the default
 * binding component from DataBindingUtil.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

/**
 * Binding for activity_feedback; each field is the view of the same name in snake case.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView lengthText;

  @NonNull
  public final TextView submitText;

  /**
   * The subclass in this package finds the views first and passes 0 for _localFieldCount, since
   * the layout has no observed fields.
   */
  public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomView, EditText editText, TextView lengthText, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.editText = editText;
    this.lengthText = lengthText;
    this.submitText = submitText;
  }

  /**
   * When attachToRoot is false, root only lends layout parameters and the new tree is not added to
   * it.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return (ActivityFeedbackBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_feedback);
  }
}
