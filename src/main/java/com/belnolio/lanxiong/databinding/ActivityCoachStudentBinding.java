/*
 * Gives typed access to the views of the activity_coach_student layout: three CheckBoxes (all,
 * paid, unpaid), a search EditText with a BackgroundTextView search action, a RecyclerView, a
 * SmartRefreshLayout, a no-data TextView, a back ImageView and a status View. Instances come from
 * inflateView or inflateViewWithRoot, which inflate the layout, or from bindView, which wraps an
 * existing view tree. Every path ends in a base-class call keyed by
 * R.layout.activity_coach_student that returns the concrete subclass, and that subclass sets each
 * final field once in the constructor.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belnolio.lanxiong.R;

public abstract class ActivityCoachStudentBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox allCheckBox;

  @NonNull
  public final CheckBox paidCheckBox;

  @NonNull
  public final CheckBox unpaidCheckBox;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final BackgroundTextView searchText;

  @NonNull
  public final View statusView;

  /**
   * Ten views arrive in this fixed order; the three CheckBoxes share a type, so swapping them
   * compiles but binds the wrong box.
   */
  public ActivityCoachStudentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox allCheckBox, CheckBox paidCheckBox, CheckBox unpaidCheckBox, EditText searchEdit,
      ImageView backButton, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView noDataText, BackgroundTextView searchText, View statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allCheckBox = allCheckBox;
    this.paidCheckBox = paidCheckBox;
    this.unpaidCheckBox = unpaidCheckBox;
    this.searchEdit = searchEdit;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.noDataText = noDataText;
    this.searchText = searchText;
    this.statusView = statusView;
  }

  @NonNull
  public static ActivityCoachStudentBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCoachStudentBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters, and attachToRoot true adds the view to it.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCoachStudentBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCoachStudentBinding>inflateInternal(inflater, R.layout.activity_coach_student, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCoachStudentBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Matches the root variant with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityCoachStudentBinding>inflateInternal(inflater, R.layout.activity_coach_student, null, false, component);
  }

  public static ActivityCoachStudentBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoachStudentBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds for views inflated from activity_coach_student, the id that bind uses to find
    // the binding.
    return (ActivityCoachStudentBinding)bind(component, view, R.layout.activity_coach_student);
  }
}
