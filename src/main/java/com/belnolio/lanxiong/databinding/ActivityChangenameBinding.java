/*
 * Holds typed references to the four views of the activity_changename layout and provides the
 * inflate and bind factories for it. The constructor takes the views by position as etName,
 * itemTopBack, tevConfirm and view and stores them under other field names. A subclass must
 * therefore pass them in that order.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.lanxiong.R;

public abstract class ActivityChangenameBinding extends ViewDataBinding {
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final BackgroundTextView confirmButton;

  @NonNull
  public final View rootPlaceholder;

  public ActivityChangenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, ImageView itemTopBack, BackgroundTextView tevConfirm,
      View view) {
    // _localFieldCount sizes the library's tracking of observed fields, and the fields are
    // assigned only after this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = etName;
    this.backButton = itemTopBack;
    this.confirmButton = tevConfirm;
    this.rootPlaceholder = view;
  }

  @NonNull
  public static ActivityChangenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component and no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with R.layout.activity_changename.
    return ViewDataBinding.<ActivityChangenameBinding>inflateInternal(inflater, R.layout.activity_changename, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChangenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangenameBinding>inflateInternal(inflater, R.layout.activity_changename, null, false, component);
  }

  public static ActivityChangenameBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangenameBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with the layout id and casts the result to this type.
    return (ActivityChangenameBinding)bind(component, view, R.layout.activity_changename);
  }
}
