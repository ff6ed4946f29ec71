/*
 * Gives typed access to the views of the activity_coach_info_modify layout: three EditText fields
 * with their RelativeLayout rows, a BackgroundButton, a back ImageView and a status View.
 * inflateView and inflateViewWithRoot inflate the layout anew, and bindView wraps an existing view
 * tree. Every path ends in a base-class call keyed by that layout id, which returns the concrete
 * subclass that sets the final fields once.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundButton;
import com.belnolio.lanxiong.R;

public abstract class ActivityCoachInfoModifyBinding extends ViewDataBinding {
  @NonNull
  public final BackgroundButton btnSave;

  @NonNull
  public final EditText etCoachName;

  @NonNull
  public final EditText etCoachPhone;

  @NonNull
  public final EditText etCoachSchool;

  @NonNull
  public final ImageView itemTopBack;

  @NonNull
  public final RelativeLayout rlCoachName;

  @NonNull
  public final RelativeLayout rlCoachPhone;

  @NonNull
  public final RelativeLayout rlCoachSchool;

  @NonNull
  public final View statusView;

  /**
   * Subclasses must pass the views in this exact order; swapping two of the EditText arguments
   * would still compile but point the fields at the wrong views.
   */
  public ActivityCoachInfoModifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundButton btnSave, EditText etCoachName, EditText etCoachPhone, EditText etCoachSchool,
      ImageView itemTopBack, RelativeLayout rlCoachName, RelativeLayout rlCoachPhone,
      RelativeLayout rlCoachSchool, View statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etCoachName = etCoachName;
    this.etCoachPhone = etCoachPhone;
    this.etCoachSchool = etCoachSchool;
    this.itemTopBack = itemTopBack;
    this.rlCoachName = rlCoachName;
    this.rlCoachPhone = rlCoachPhone;
    this.rlCoachSchool = rlCoachSchool;
    this.statusView = statusView;
  }

  @NonNull
  public static ActivityCoachInfoModifyBinding inflateView(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new root stays detached and takes no layout parameters from a
    // parent.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCoachInfoModifyBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters, and attachToRoot true also adds the inflated
    // view to it.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCoachInfoModifyBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCoachInfoModifyBinding>inflateInternal(inflater, R.layout.activity_coach_info_modify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCoachInfoModifyBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the root variant called with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityCoachInfoModifyBinding>inflateInternal(inflater, R.layout.activity_coach_info_modify, null, false, component);
  }

  public static ActivityCoachInfoModifyBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoachInfoModifyBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from activity_coach_info_modify, the layout id that bind
    // resolves the binding by.
    return (ActivityCoachInfoModifyBinding)bind(component, view, R.layout.activity_coach_info_modify);
  }
}
