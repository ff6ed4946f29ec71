/*
 * Holds the five views of activity_changephonenumber (two EditTexts, two TextViews and a plain
 * View) and the static inflate and bind entry points. inflate creates the views and their binding
 * together, and bind attaches a binding to a root that is already inflated. Both rely on
 * DataBindingUtil's default component, and the concrete subclass resolves the views and passes
 * them in.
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
 * Binding for activity_changephonenumber; each field is the view of the same name in snake case.
 */
public abstract class ActivityChangephonenumberBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final View extraView;

  @NonNull
  public final TextView smsText;

  /**
   * Arguments arrive in the order the fields are declared; the subclass casts each one from its
   * slot before passing it.
   */
  public ActivityChangephonenumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountEdit, EditText codeEdit, TextView confirmText, View extraView, TextView smsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEdit = accountEdit;
    this.codeEdit = codeEdit;
    this.confirmText = confirmText;
    this.extraView = extraView;
    this.smsText = smsText;
  }

  @NonNull
  public static ActivityChangephonenumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityChangephonenumberBinding>inflateInternal(inflater, R.layout.activity_changephonenumber, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChangephonenumberBinding bind(@NonNull View view) {
    // The cast succeeds only if view is the root of an activity_changephonenumber layout.
    return (ActivityChangephonenumberBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_changephonenumber);
  }
}
